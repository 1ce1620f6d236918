/*
 * Binds MallBanner items to RecyclerView rows, loading each banner's img with Glide.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Each row shows its banner's image.
 */
public class ShopBannerAdapter extends CommonAdapter<MallBanner> {

    public ShopBannerAdapter(Context context, int layoutId, List<MallBanner> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MallBanner mallBanner, int position) {
        ImageView image = holder.getView(R.id.image);
        // The no_banner drawable replaces a failed load, and dontAnimate skips the fade-in.
        Glide.with(mContext).load(mallBanner.img).error(R.drawable.no_banner).dontAnimate().into(image);
    }
}
