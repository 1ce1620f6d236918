package com.quatatec.app.bean;

/**
 * Taobao goods rows (search results, the Taobao lists, the Taobao collection).
 */
public class TaobaoGuestBean {

    public static class TaobaoGuesChildtBean {
        private String pict_url;
        private String title;
        /** "1" = Tmall. */
        private String user_type;
        private String zk_final_price;
        private String coupon_amount;
        private String commission;
        private String commission_rate;
        private String volume;
        private boolean is_tmall;

        public String getPict_url() {
            return pict_url;
        }

        public String getTitle() {
            return title;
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

        public String getCommission() {
            return commission;
        }

        public String getCommission_rate() {
            return commission_rate;
        }

        public String getVolume() {
            return volume;
        }

        public boolean isIs_tmall() {
            return is_tmall;
        }
    }
}
