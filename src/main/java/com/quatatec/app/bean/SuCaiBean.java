/*
 * Serves as both the reply and each post: the reply's object fills list, and every post in that
 * list fills the other fields, such as its images, text, author and share count.
 */
package com.quatatec.app.bean;

import java.util.List;

/**
 * One material post of BbsArticle getArticleList; the reply's data is the same class holding the
 * page in list.
 */
public class SuCaiBean {
    /**
     * Filled on the outer object that holds a page; getList can return null when the reply has no
     * list.
     */
    private List<SuCaiBean> list;
    private String id;
    private String img;
    private String mob_img;
    private String mob_text;
    private String title;
    private String avatar;
    private String nickname;
    private String pubtime;
    /**
     * share_num is text, so a count that is shown or raised must be parsed first.
     */
    private String share_num;

    public List<SuCaiBean> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMob_img() {
        return mob_img;
    }

    public String getMob_text() {
        return mob_text;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPubtime() {
        return pubtime;
    }

    public String getShare_num() {
        return share_num;
    }
}
