/*
 * Holds code, msg and a data payload with two parallel lists: category entries in catList and
 * article entries in list. The classes only carry fields.
 */
package com.quatatec.app.bean;

import java.util.List;

public class MoreBangData {

    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean {
        public List<CatListBean> catList;
        public List<ListBean> list;

        /**
         * Category fields match those of the category nodes in BusineschoolsData, but without an
         * attached article list; img is Object.
         */
        public static class CatListBean {
            public String cat_id;
            public String cat_level;
            public String parent_id;
            public String cat_name;
            public String content;
            public Object img;
            public String sort;
            public String is_show;
            public String create_time;
            public String read_level;
            public String read_val;
            public String read_condition_desc;
        }

        /**
         * Same article field set as elsewhere in these classes, as a separate type; sort and
         * click_num are text, so "10" sorts before "9" unless parsed first.
         */
        public static class ListBean {
            public String article_id;
            public String one_cat_id;
            public String two_cat_id;
            public String three_cat_id;
            public String title;
            public String sort;
            public String img;
            public String content;
            public String click_num;
            public String share_num;
            public String pubtime;
            public String is_recomm;
            public String recomm_top;
            public String recomm_sort;
            public String is_show;
            public String is_top;
            public Object description;
            public String media_url;
            public Object author;
            public String article_type;
            public String is_jiesuo;
            public String read_condition_desc;
        }
    }
}
