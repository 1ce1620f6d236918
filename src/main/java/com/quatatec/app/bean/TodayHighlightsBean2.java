package com.quatatec.app.bean;

import java.util.List;

/**
 * One row of the home feed: a title over a grid of Haodanku goods.
 */
public class TodayHighlightsBean2 {
    private String title;
    private List<HaoDanBean> list;

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HaoDanBean> getList() {
        return list;
    }

    public void setList(List<HaoDanBean> list) {
        this.list = list;
    }
}
