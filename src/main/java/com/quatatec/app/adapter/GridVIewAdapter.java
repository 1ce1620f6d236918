/*
 * Binds one picture URL to each grid cell: the cell's image view is resized from the value of
 * BitmapUtils.getScreenWith and the URL is loaded into it with Glide.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.utils.BitmapUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The picture cells of a post's GridView: mode 0 square cells for a three-column grid, mode 1 one
 * larger picture.
 */
public class GridVIewAdapter extends CommonAdapter<String> {
    private final int mode;

    public GridVIewAdapter(Context context, int layoutId, List<String> datas, int mode) {
        super(context, layoutId, datas);
        this.mode = mode;
    }

    @Override
    protected void convert(ViewHolder holder, String url, int position) {
        ImageView img = holder.getView(R.id.iv_grid_img);
        ViewGroup.LayoutParams params = img.getLayoutParams();
        // Any mode other than 0 takes half of the value; for 1080 this gives a height of 360 in
        // mode 0 and 540 otherwise. Only the height is set, and the width stays as the layout
        // gives it.
        params.height = BitmapUtils.getScreenWith(mContext) / (mode == 0 ? 3 : 2);
        img.setLayoutParams(params);
        // The placeholder shows until the load ends; dontAnimate drops Glide's transition, so
        // reused cells swap pictures at once.
        Glide.with(mContext).load(url).placeholder(R.drawable.shequ_img_placeholder).dontAnimate().into(img);
    }
}
