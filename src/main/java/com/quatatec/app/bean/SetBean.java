/*
 * Holds a list of module entries, each with display data and three flag fields.
 */
package com.quatatec.app.bean;

import java.util.List;

public class SetBean {
    public List<Item> moduleList;

    public class Item {
        public String id;
        public String name;
        public String icon;
        public String type;
        public String link;
        /**
         * An int flag, unlike the two String flags below, so tests on it are written differently
         * from tests on them.
         */
        public int is_devlop;   //0 开启 1关闭
        public String is_index_show;  //0：不展示  非0：展示序号
        public String is_link;   //0不跳转 1 跳转
    }
}
