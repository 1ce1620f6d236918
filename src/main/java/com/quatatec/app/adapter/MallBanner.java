package com.quatatec.app.adapter;

import java.util.List;

/**
 * A banner of the mall (ShopBannerAdapter); list holds the banners of the reply.
 */
public class MallBanner {
    public String img;
    public String title;
    public List<MallBanner> list;
}
