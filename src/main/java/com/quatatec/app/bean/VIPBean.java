/*
 * Holds one goods row as plain strings plus an optional nested list of rows of the same type.
 * Fields are set only by the seven-argument constructor and read through getters, with no setters.
 * Serializable lets a whole row travel as one extra.
 */
package com.quatatec.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A VIP goods (Vip getKeywordGoods rows, the "goods" extra of VipDetailsActivity). The PDD and JD
 * detail screens, which share VipDetailsActivity's screen, show their goods through one too.
 */
public class VIPBean implements Serializable {
    private String goodsId;
    private String goodsName;
    private String goodsThumbUrl;
    /**
     * Prices, commission and discount are kept as the text received; nothing here parses or checks
     * them.
     */
    private String marketPrice;
    private String vipPrice;
    private String commission;
    private String discount;
    /**
     * Neither constructor assigns this, so getList returns null for any object built here.
     */
    private List<VIPBean> list;

    public VIPBean() {
    }

    public VIPBean(String goodsId, String goodsName, String goodsThumbUrl, String marketPrice, String vipPrice,
                   String commission, String discount) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsThumbUrl = goodsThumbUrl;
        this.marketPrice = marketPrice;
        this.vipPrice = vipPrice;
        this.commission = commission;
        this.discount = discount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsThumbUrl() {
        return goodsThumbUrl;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getCommission() {
        return commission;
    }

    public String getDiscount() {
        return discount;
    }

    public List<VIPBean> getList() {
        return list;
    }
}
