/*
 * Holds one goods record from the reply: ids, title, prices, coupon amounts and links, pictures,
 * sales, shop data and coupon dates. Every field is text except small_images, and only getters
 * exist, so the values come from the reply and are only read afterwards.
 */
package com.quatatec.app.bean;

/**
 * A Taobao goods as Tbk getGoodsMsg returns it.
 */
public class PromotionDetailsBean {
    private String num_iid;
    private String commission;
    private String title;
    /**
     * Prices, commission and volume are text; a caller must parse them before any arithmetic, and
     * a missing value is null.
     */
    private String zk_final_price;
    private String coupon_amount;
    private String pict_url;
    private String coupon_click_url;
    private String coupon_click_url_r;
    /**
     * Wraps a second small_images key, so this part of the JSON nests one level deeper than the
     * other fields.
     */
    private SmallImagesBean small_images;
    private String volume;
    /** "1" = Tmall. */
    private String user_type;
    private String shop_title;
    private String provcity;
    private String coupon_start_time;
    private String coupon_end_time;

    public String getNum_iid() {
        return num_iid;
    }

    public String getCommission() {
        return commission;
    }

    public String getTitle() {
        return title;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getCoupon_click_url_r() {
        return coupon_click_url_r;
    }

    public SmallImagesBean getSmall_images() {
        return small_images;
    }

    public String getVolume() {
        return volume;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getProvcity() {
        return provcity;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    /** "small_images":{"small_images":[...]} or, for one picture, {"small_images":"..."}. */
    public static class SmallImagesBean {
        /**
         * Typed Object because the reply sends either a list of picture URLs or a single string; a
         * reader must check which one it got before use.
         */
        private Object small_images;

        public Object getSmall_images() {
            return small_images;
        }
    }
}
