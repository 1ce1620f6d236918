package com.quatatec.app.bean;

/**
 * A sub-category of a Taobao top category: its icon and name.
 */
public class SubListByParentChildBean {
    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
