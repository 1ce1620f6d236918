/*
 * Holds one cart line as strings, including price and goods_num, plus a selection flag; it can be
 * passed through Java serialization.
 */
package com.quatatec.app.bean;

import java.io.Serializable;

public class MallGoodsCarListBean implements Serializable {

    /**
     * Starts unchecked; the explicit false matches the default a boolean field gets anyway.
     */
    public boolean ischeck = false;
    public String id;
    public String goods_name;
    public String img;
    public String goods_num;
    public String merchant_id;
    public String old_price;
    public String sales_volume;
    public String clicknum;
    public String virtual_volume;
    public String goods_sku;
    public String goods_id;
    public String inventory;
    public String tmp_img;
    public String deduction_point;
    public String postage;
    public String sku_str;
    public String sku_arr;
    public String price;
    public String user_id;
}
