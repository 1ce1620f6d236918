/*
 * Holds code, msg and a data payload whose list carries all-String entries; counters such as
 * clicknum and share_num need parsing before arithmetic.
 */
package com.quatatec.app.bean;

import java.util.List;

public class SucaiData {
    public int code;
    public String msg;
    public DataBean data;
    public static class DataBean {
        public List<ListBean> list;
        public static class ListBean {
            public String id;
            public String uid;
            public String img;
            public String mob_img;
            public String mob_text;
            public String keyword;
            public String description;
            public String clicknum;
            public String share_num;
            public String pubtime;
            public String title;
            public String board_id;
            public String nickname;
        }
    }
}
