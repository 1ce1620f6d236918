package com.quatatec.app.bean;

import java.io.Serializable;

/**
 * A Pinduoduo goods as the PDD open API sends it (prices and commission in cents); it travels to
 * PddDetailsActivity as the "goods" extra.
 */
public class PDDBean implements Serializable {
    private String goods_id;
    private String goods_name;
    private String goods_thumbnail_url;
    private String min_group_price;
    private String coupon_discount;
    private String commission;
    private String sales_tip;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }

    public String getMin_group_price() {
        return min_group_price;
    }

    public String getCoupon_discount() {
        return coupon_discount;
    }

    public String getCommission() {
        return commission;
    }

    public String getSales_tip() {
        return sales_tip;
    }
}
