/*
 * Binds each module item to one grid cell: Glide loads item.icon into img_icon, showing no_banner
 * while it loads, and txt_name gets item.name.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.SetBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The home icon grid: each module's icon over its name.
 */
public class HomeIconAdapter extends CommonAdapter<SetBean.Item> {

    /**
     * The layout passed in must hold img_icon and txt_name, which convert looks up in each cell.
     */
    public HomeIconAdapter(Context context, int layoutId, List<SetBean.Item> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SetBean.Item item, int position) {
        Glide.with(mContext).load(item.icon).placeholder(R.drawable.no_banner).dontAnimate().into((ImageView) holder.getView(R.id.img_icon));
        holder.setText(R.id.txt_name, item.name);
    }
}
