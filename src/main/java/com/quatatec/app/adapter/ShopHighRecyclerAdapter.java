/*
 * Binds Taobao guest goods to RecyclerView rows. Each row shows the picture, a Tmall or Taobao
 * shop badge chosen by isIs_tmall, the title, the price after the coupon, the struck-through final
 * price, the coupon value, the commission and the sales volume.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.TaobaoGuestBean;
import com.quatatec.app.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopHighRecyclerAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {


    public ShopHighRecyclerAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final TaobaoGuestBean.TaobaoGuesChildtBean bean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load(bean.getPict_url()).dontAnimate().into(imageView);
        if (bean.isIs_tmall()) {
            holder.setImageResource(R.id.shop_image, R.mipmap.home_tmall);
        } else {
            holder.setImageResource(R.id.shop_image, R.mipmap.home_taobao);
        }
        holder.setText(R.id.title_child, bean.getTitle());
        // Price after coupon is zk_final_price minus coupon_amount, each parsed by
        // StringUtils.doStringToDouble and shown to two decimals. For example, "39.90" minus
        // "10.00" is shown as ￥29.90.
        holder.setText(R.id.tx2, "￥" + String.format("%.2f", StringUtils.doStringToDouble(bean.getZk_final_price()) - StringUtils.doStringToDouble(bean.getCoupon_amount())));
        TextView textView2 = holder.getView(R.id.tx2_2);
        //中划线
        textView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView2.setText("￥" + bean.getZk_final_price());
        TextView textView3 = holder.getView(R.id.tx3);
        // Only ".00" is stripped, so "10.00" becomes "10元券" while "5.50" is shown unchanged.
        textView3.setText(bean.getCoupon_amount().replace(".00", "") + "元券");
        // A missing or non-numeric commission shows as 0.00.
        holder.setText(R.id.tx4, String.format("%.2f", StringUtils.doStringToDouble(bean.getCommission())) + "元");
        // The volume string is shown as received, with no label or formatting.
        holder.setText(R.id.tx5, bean.getVolume());
    }
}
