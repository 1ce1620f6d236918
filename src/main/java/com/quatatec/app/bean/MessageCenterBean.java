/*
 * Carries one reply page of articles as a list of child rows; each row has its id, title, image,
 * time and click count as text, plus is_jiesuo as an int and exp_no_text.
 */
package com.quatatec.app.bean;

import java.util.List;

/**
 * The reply of Article getArticleList ("list"): the articles of the message centre and of the
 * home announcements.
 */
public class MessageCenterBean {
    private List<MessageCenterChildBean> list;

    /**
     * Can return null when the reply has no list, as the field has no default.
     */
    public List<MessageCenterChildBean> getList() {
        return list;
    }

    public static class MessageCenterChildBean {
        private String article_id;
        private String title;
        private String img;
        private String pubtime;
        private String clicknum;
        /**
         * The only int field: it reads 0 when the reply leaves it out, while the text fields stay
         * null.
         */
        private int is_jiesuo;
        private String exp_no_text;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getPubtime() {
            return pubtime;
        }

        public String getClicknum() {
            return clicknum;
        }

        public int getIs_jiesuo() {
            return is_jiesuo;
        }

        public String getExp_no_text() {
            return exp_no_text;
        }
    }
}
