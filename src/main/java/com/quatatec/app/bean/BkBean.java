/*
 * Wraps a list of goods items that can travel through Java serialization; the list is reachable
 * both as a public field and through its getter and setter.
 */
package com.quatatec.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and any field
 * change breaks reading earlier serialized copies.
 */
public class BkBean implements Serializable {
    public List<BKItem> list;

    public List<BKItem> getList() {
        return list;
    }

    public void setList(List<BKItem> list) {
        this.list = list;
    }

    /**
     * Must stay Serializable itself, as must the List implementation placed in list, or
     * serializing the outer bean fails with NotSerializableException.
     */
    public static class BKItem implements Serializable {
        public String goods_id;
        public String goods_name;
        /**
         * Prices, rates, counts and amounts are all kept as strings here, so callers parse them
         * before doing arithmetic.
         */
        public String zk_final_price;
        public String pict_url;
        public List<String> small_images;
        public String description;
        public String commission_rate;
        public String coupon_amount;
        public String volume;
        public String create_time;

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public void setSmall_images(List<String> small_images) {
            this.small_images = small_images;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
