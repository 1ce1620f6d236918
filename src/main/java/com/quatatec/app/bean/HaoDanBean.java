package com.quatatec.app.bean;

import java.io.Serializable;

/**
 * A Haodanku goods (home feed, flash sale, recommendations); the "bean" extra of
 * PromotionDetailsActivity.
 */
public class HaoDanBean implements Serializable {
    public String itemid;
    public String itempic;
    public String itemtitle;
    public String itemshorttitle;
    public String itemsale;
    public String itemprice;
    public String itemendprice;
    public String couponmoney;
    public String tkrates;
    public String tkmoney;
    /** "B" = Tmall. */
    public String shoptype;
}
