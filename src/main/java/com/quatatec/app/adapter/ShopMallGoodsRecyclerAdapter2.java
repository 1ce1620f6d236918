/*
 * Binds mall goods to an alternate RecyclerView row showing the image, the name, an optional
 * description subtitle and the price. The tx2_2 slot holds a gold "立即购买" call-to-action instead of
 * an original price.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.ShopMallGoodsBean;
import com.quatatec.app.utils.UIUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShopMallGoodsRecyclerAdapter2 extends CommonAdapter<ShopMallGoodsBean> {

    Drawable drawable;

    public ShopMallGoodsRecyclerAdapter2(Context context, int layoutId, List<ShopMallGoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ShopMallGoodsBean bean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        // This load omits dontAnimate(), so Glide's default transition handling applies.
        Glide.with(mContext).load(bean.img).into(imageView);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(bean.goods_name);
        holder.setText(R.id.tv_smailtitle, bean.description);
        // The text is set first and the view is then hidden when description is null or empty,
        // since commons-lang3 isEmpty is true for both.
        holder.setVisible(R.id.tv_smailtitle, !StringUtils.isEmpty(bean.description));
        holder.setText(R.id.tx2, "￥" + bean.price);
        TextView textView2 = holder.getView(R.id.tx2_2);
        // tx2_2 is reused as a call-to-action label here, and no strike-through flag is applied to
        // it.
        textView2.setText("立即购买");
        textView2.setTextColor(UIUtils.getResources().getColor(R.color.gold));
    }
}
