/*
 * Holds code, msg and a data payload whose cat_list pairs category names with an int dtk_cat_id.
 */
package com.quatatec.app.bean;

import java.util.List;

public class CainilikeData {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<CatListBean> cat_list;

        public static class CatListBean {
            public String cat_name;
            public int dtk_cat_id;
        }
    }
}
