package com.quatatec.app.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows bind no data; each item shows only its layout.
 */
public class ShopBannerAdapter extends CommonAdapter<MallBanner> {

    public ShopBannerAdapter(Context context, int layoutId, List<MallBanner> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MallBanner mallBanner, int position) {

    }
}
