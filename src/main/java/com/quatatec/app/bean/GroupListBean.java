/*
 * Holds a list of Item entries, each an id, exp, title and fee_user string.
 */
package com.quatatec.app.bean;

import java.util.List;

public class GroupListBean {

    public List<Item> list;

    public class Item {
        public String id;
        public String exp;
        public String title;
        public String fee_user;
    }
}
