package com.quatatec.app.bean;

import java.util.List;

/**
 * A brand of the brand list; list holds the brands of one page.
 */
public class BrandBean {
    public String id;
    public String name;
    public String logo;
    public List<BrandBean> list;
}
