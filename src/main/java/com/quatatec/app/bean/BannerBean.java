package com.quatatec.app.bean;

import java.util.List;

/**
 * The reply of Banner getBannerList ("list"), and one banner of it: its image, what a tap does
 * ("type" with "type_value"), and an optional web page ("href") under "title".
 */
public class BannerBean {
    private List<BannerBean> list;
    private String id;
    private String img;
    private String type;
    private String type_value;
    private String href;
    private String title;
    private String color;

    public List<BannerBean> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getType_value() {
        return type_value;
    }

    public String getHref() {
        return href;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
