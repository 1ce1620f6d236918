package com.quatatec.app.bean;

import java.util.List;

/**
 * A short video of the video channel; list holds the videos of one page.
 */
public class DouBean {
    public String id;
    public String title;
    public String cover;
    public String video_url;
    public List<DouBean> list;
}
