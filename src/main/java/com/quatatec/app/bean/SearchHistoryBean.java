package com.quatatec.app.bean;

import java.io.Serializable;

/**
 * One searched keyword of the search history (kept in ACache "HISTORICAL_RECORDS").
 */
public class SearchHistoryBean implements Serializable {
    private String content;

    public SearchHistoryBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
