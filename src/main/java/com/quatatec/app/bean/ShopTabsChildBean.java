package com.quatatec.app.bean;

/**
 * One Taobao top category (a home tab and a cell of the "more" grid).
 */
public class ShopTabsChildBean {
    private String id;
    private String name;
    private String icon;
    private String pid;

    public ShopTabsChildBean(String id, String name, String icon, String pid) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.pid = pid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
