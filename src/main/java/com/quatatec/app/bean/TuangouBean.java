/*
 * Holds one ranking page as goods_list; each row names its goods and the platform it comes from
 * through goods_type, with every value kept as text.
 */
package com.quatatec.app.bean;

import java.util.List;

/**
 * A page of the ranking list (榜单): the goods of BangdanData, read as texts.
 */
public class TuangouBean {
    /**
     * No default: getGoods_list returns null when the reply has no list.
     */
    private List<TuanGoodsListBean> goods_list;

    public List<TuanGoodsListBean> getGoods_list() {
        return goods_list;
    }

    /** One goods; goods_type 1 Taobao, 2 JD, 3 PDD, 4 VIP, 10 Tmall. */
    public static class TuanGoodsListBean {
        private String goods_id;
        private String goods_name;
        private String pict_url;
        /**
         * A text code, so it must be compared as a string: "10" for Tmall, not the number 10.
         */
        private String goods_type;
        private String sales_price;
        private String goods_price;
        private String coupon_amount;
        private String commission;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getSales_price() {
            return sales_price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getCommission() {
            return commission;
        }
    }
}
