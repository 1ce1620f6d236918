/*
 * Binds mall category beans to grid cells, each showing a circular icon loaded by Glide and the
 * cat_name label. The textView field is only read and written through its getter and setter.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.MallCatbean;
import com.quatatec.app.widget.CircleImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ShopMallGridAdapter extends CommonAdapter<MallCatbean> {

    private TextView textView = null;

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public ShopMallGridAdapter(Context context, int layoutId, List<MallCatbean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, final MallCatbean bean, int position) {
        CircleImageView service_icon = holder.getView(R.id.service_icon);
        // error() shows the launcher icon when the image fails to load, and dontAnimate() skips
        // Glide's transition.
        Glide.with(mContext).load(bean.img).error(R.mipmap.ic_launcher).dontAnimate().into(service_icon);
        // cat_name is shown as received.
        holder.setText(R.id.service_name, bean.cat_name);
    }
}
