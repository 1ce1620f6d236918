/*
 * Holds one page of Taobao goods as a list of child rows; each row keeps its prices, rates and
 * counts as text, so a screen must parse them before any arithmetic.
 */
package com.quatatec.app.bean;

import java.util.List;

/**
 * A page of Taobao goods (the "data" of the Taobao goods lists).
 */
public class TaobaoGuestBean {
    /**
     * No default: getList returns null when the reply has no list.
     */
    private List<TaobaoGuesChildtBean> list;

    public List<TaobaoGuesChildtBean> getList() {
        return list;
    }

    /**
     * One Taobao goods: prices in yuan, commission_rate in 1/100 of a percent, user_type "1" Tmall.
     */
    public static class TaobaoGuesChildtBean {
        private String num_iid;
        private String title;
        private String pict_url;
        private String user_type;
        private String zk_final_price;
        private String coupon_amount;
        /**
         * With the unit given above, "1500" means 15%, so a 100 yuan price earns 15 yuan at that
         * rate.
         */
        private String commission_rate;
        private String commission;
        private String volume;
        /**
         * The only boolean: false when the reply omits it; user_type is a separate text field that
         * also carries the Tmall mark.
         */
        private boolean is_tmall;

        public String getNum_iid() {
            return num_iid;
        }

        public String getTitle() {
            return title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getCommission_rate() {
            return commission_rate;
        }

        public String getCommission() {
            return commission;
        }

        public String getVolume() {
            return volume;
        }

        public boolean isIs_tmall() {
            return is_tmall;
        }
    }
}
