/*
 * Holds one goods record, and its list field holds more records of the same type, so one instance
 * can act as a container, an item, or both.
 */
package com.quatatec.app.bean;

import java.util.List;

public class ShopMallGoodsBean {
    public List<ShopMallGoodsBean> list;
    public String group_name;
    public String inventory;
    public String goods_code;
    public String tmp_img;
    public String clicknum;
    public String custom_time;
    public List<String> banner;
    public String cat_id;
    public String description;
    /**
     * price, old_price, inventory and sales_volume are strings; parse them before comparing.
     */
    public String price;
    public String give_point;
    public String brand_id;
    public String goods_name;
    public String img;
    public String old_price;
    public String goods_id;
    public String is_gift_goods;
    public String createtime;
    public String sales_volume;
}
