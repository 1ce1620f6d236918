/*
 * Groups a category type that holds a nested list of article types. Neither has a constructor or
 * setters, so every field keeps its default (null or 0) unless it is filled by reflection. The
 * outer class has no members of its own.
 */
package com.quatatec.app.bean;

import java.util.List;

/**
 * A business-school category with its articles, as XueYuanAdapter and XueyuanChildAdapter show it.
 */
public class XuanYuanBean {

    public static class XueyuanDataBean {
        private String cat_name;
        private String description;
        /**
         * An int at both the category and the article level, so callers compare it as a number.
         */
        private int is_jiesuo;
        private String exp_no_text;
        /**
         * Null when never filled, so callers must check before iterating.
         */
        private List<ArticleListBean> article_list;

        public String getCat_name() {
            return cat_name;
        }

        public String getDescription() {
            return description;
        }

        public int getIs_jiesuo() {
            return is_jiesuo;
        }

        public String getExp_no_text() {
            return exp_no_text;
        }

        public List<ArticleListBean> getArticle_list() {
            return article_list;
        }

        public static class ArticleListBean {
            private String article_id;
            private String title;
            private String lit_pic;
            private int is_jiesuo;
            /**
             * Kept as text; a caller that needs a number must parse it.
             */
            private String clicknum;

            public String getArticle_id() {
                return article_id;
            }

            public String getTitle() {
                return title;
            }

            public String getLit_pic() {
                return lit_pic;
            }

            public int getIs_jiesuo() {
                return is_jiesuo;
            }

            public String getClicknum() {
                return clicknum;
            }
        }
    }
}
