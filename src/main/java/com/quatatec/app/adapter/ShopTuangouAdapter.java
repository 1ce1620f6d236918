/*
 * Binds group-buy goods to RecyclerView rows. Each row shows the picture with a placeholder and
 * the goods name behind a platform badge chosen by goods_type. It also shows the sales price, the
 * struck-through goods price, the coupon value and the commission text.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.TuangouBean;
import com.quatatec.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class ShopTuangouAdapter extends CommonAdapter<TuangouBean.TuanGoodsListBean> {

    Drawable drawable;
    DecimalFormat df = new DecimalFormat("0.00");

    public ShopTuangouAdapter(Context context, int layoutId, List<TuangouBean.TuanGoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final TuangouBean.TuanGoodsListBean bean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load(bean.getPict_url()).placeholder(R.drawable.no_banner).dontAnimate().into(imageView);

        // The four leading spaces give the badge room: the span replaces only index 0.
        SpannableString spannableString = new SpannableString("    " + bean.getGoods_name());

        // Badges map "3", "1", "2", "4" and "10" to separate labels. The comparison is exact, so
        // "10" never matches "1". Any other value, including null, falls back to the same badge as
        // "1".
        if ("3".equals(bean.getGoods_type())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_pdd2);
        } else if ("1".equals(bean.getGoods_type())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb2);
        } else if ("2".equals(bean.getGoods_type())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_jd2);
        } else if ("4".equals(bean.getGoods_type())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_wp2);
        } else if ("10".equals(bean.getGoods_type())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm2);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb2);
        }

        // Bounds use the drawable's minimum size so the span can lay the badge out inside the
        // text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(spannableString);
        // sales_price is shown directly; unlike the Taobao adapters, no coupon is subtracted here.
        holder.setText(R.id.tx2, "￥" + bean.getSales_price());
        TextView textView2 = holder.getView(R.id.tx2_2);
        //中划线
        textView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView2.setText("原价:" + bean.getGoods_price());
        TextView textView3 = holder.getView(R.id.tx3);
        // Only ".00" is stripped, so "5.00" becomes "5元劵", and a null coupon amount throws here.
        textView3.setText(bean.getCoupon_amount().replace(".00", "") + "元劵");

        // If reading the commission throws, the row shows zero earnings instead.
        try {
            holder.setText(R.id.tx4, "预估收益￥" + bean.getCommission());
        } catch (Exception e) {
            holder.setText(R.id.tx4, "预估收益￥0");
        }

    }
}
