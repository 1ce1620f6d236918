/*
 * Holds a code, a msg and a data payload that carries a category list and a goods list; the
 * classes are plain field holders with no behaviour.
 */
package com.quatatec.app.bean;

import java.util.List;

public class BangdanData {

    public int code;
    public String msg;
    public DataBean data;
    public static class DataBean {
        public List<CatListBean> cat_list;
        public List<GoodsListBean> goods_list;
        public static class CatListBean {
            public String cat_name;
            public int cat_id;
        }
        public static class GoodsListBean {
            public String goods_id;
            public int coupon_amount;
            public int volume;
            public double commission_rate;
            public String pict_url;
            /**
             * Declared as Object, so whatever value the filler puts here must be type-checked and
             * cast before use.
             */
            public Object small_images;
            public String goods_name;
            public String description;
            public double goods_price;
            public double sales_price;
            public double commission;
            public String create_time;
            public int sort;
            public int goods_type;
            public int is_pingtai;
        }
    }
}
