// Stand-in for the uuch ad dialog library (com.uuch.adlibrary.bean.AdInfo), written for this app.
package com.uuch.adlibrary.bean;

/**
 * One advert of the ad dialog: its picture, link and title.
 */
public class AdInfo {
    private String activityImg;
    private String url;
    private String title;

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
