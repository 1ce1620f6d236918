package com.quatatec.app.bean;

import java.util.List;

/**
 * One goods line of a mall order (BuyGoodsAdapter): image path on the backend, name, count, prices
 * and the chosen attributes.
 */
public class BuyCarBean {
    public String img;
    public String goods_name;
    public String num;
    public String price;
    public String old_price;
    public List<Selectbean> selectbeans;

    public String getImg() {
        return img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }

    public List<Selectbean> getSelectbeans() {
        return selectbeans;
    }
}
