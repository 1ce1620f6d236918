package com.quatatec.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A Pinduoduo goods as the PDD open API sends it (prices and commission in cents); the "goods"
 * extra of PddDetailsActivity. The detail reply (pdd.goods.detail.get) adds the gallery, the
 * description, the shop and its three scores.
 */
public class PDDBean implements Serializable {
    private String goods_id;
    private String goods_name;
    private String goods_thumbnail_url;
    private String min_group_price;
    private String coupon_discount;
    private String commission;
    private String sales_tip;
    private List<String> goods_gallery_urls;
    private String goods_desc;
    private String mall_name;
    private String desc_txt;
    private String serv_txt;
    private String lgst_txt;

    public String getGoods_id() {
        return goods_id;
    }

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

    public List<String> getGoods_gallery_urls() {
        return goods_gallery_urls;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getMall_name() {
        return mall_name;
    }

    public String getDesc_txt() {
        return desc_txt;
    }

    public String getServ_txt() {
        return serv_txt;
    }

    public String getLgst_txt() {
        return lgst_txt;
    }
}
