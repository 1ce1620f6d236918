/*
 * Holds a list of all-String Item entries; Item is non-static, so creating one needs an enclosing
 * instance.
 */
package com.quatatec.app.bean;

import java.util.List;

public class GoodsSmoke {

    public List<Item> list;

    public class Item {
        public String action;
        public String action_id;
        public String phone;
        public String avatar;
        public String smoke;
        public String time;
    }
}
