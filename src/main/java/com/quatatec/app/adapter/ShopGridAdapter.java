/*
 * Binds category beans to grid cells, each showing an icon loaded with Glide and a name label.
 * When a bean's name equals the "search_name" string stored through SPUtils, the label is restyled
 * with gold text, a button background and padding. That label is kept in textView for callers to
 * read through getTextView, and the stored key is then cleared.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.SubListByParentChildBean;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.widget.CircleImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ShopGridAdapter extends CommonAdapter<SubListByParentChildBean> {

    /**
     * Label last restyled by convert, or whatever a caller passed to setTextView; null until
     * either happens.
     */
    private TextView textView = null;

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public ShopGridAdapter(Context context, int layoutId, List<SubListByParentChildBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, final SubListByParentChildBean bean, int position) {
        CircleImageView service_icon = holder.getView(R.id.service_icon);
        Glide.with(mContext).load(bean.getIcon()).dontAnimate().into(service_icon);
        holder.setText(R.id.service_name, bean.getName());
        // getName() is dereferenced before the comparison, so a bean with a null name throws here.
        if (bean.getName().equals(SPUtils.getStringData(mContext, "search_name", ""))) {
            textView = holder.getView(R.id.service_name);
            TextView view = holder.getView(R.id.service_name);
            view.setTextColor(mContext.getResources().getColor(R.color.gold578));
            holder.getView(R.id.service_name).setBackgroundResource(R.drawable.shape_btn2);
            holder.getView(R.id.service_name).setPadding(20,4,20,4);
            // Clearing the key after the first match means rows bound later are compared with the
            // empty default, not the searched name.
            SPUtils.saveStringData(mContext, "search_name", "");
        }
    }
}
