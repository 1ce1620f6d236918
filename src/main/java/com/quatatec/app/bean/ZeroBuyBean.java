package com.quatatec.app.bean;

import java.util.List;

/**
 * A page of the zero-buy goods (0元购): the coupon price is paid back as a subsidy.
 */
public class ZeroBuyBean {
    public List<Item> list;

    public static class Item {
        public String num_iid;
        public String pict_url;
        public String goods_name;
        public String zk_final_price;
        public String coupon_amount;
        public String volume;
        public String subsidy_amount;
    }
}
