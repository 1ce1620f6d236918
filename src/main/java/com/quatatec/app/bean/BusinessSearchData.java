/*
 * Holds a search result as code, msg and a data payload whose list carries article entries; the
 * classes are plain field holders.
 */
package com.quatatec.app.bean;

import java.util.List;

public class BusinessSearchData {
    public int code;
    public String msg;
    public DataBean data;
    public static class DataBean {
        public List<ListBean> list;
        /**
         * Same article field set as the article classes in BusineschoolsData, declared again as
         * its own type; description and author are Object and need a type check before casting.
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
