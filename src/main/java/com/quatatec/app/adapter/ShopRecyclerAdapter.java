/*
 * Binds Taobao guest goods to RecyclerView rows. The title is prefixed with a Tmall or Taobao
 * badge drawn as an image span. The after-coupon price is written to tx2 and then read back from
 * that view. In a SearchResultActivity context, the estimated earnings are computed from
 * commission_rate, the "rate" string stored in SPUtils and that price. In any other context, the
 * bean's commission is shown as is.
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
import com.quatatec.app.activity.SearchResultActivity;
import com.quatatec.app.bean.TaobaoGuestBean;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.utils.StringUtils;
import com.quatatec.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;

public class ShopRecyclerAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {
    /**
     * drawable and spannableString are overwritten on every bind and hold only the current row's
     * values.
     */
    Drawable drawable;
    SpannableString spannableString;

    public ShopRecyclerAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final TaobaoGuestBean.TaobaoGuesChildtBean bean, int position) {

        ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load(bean.getPict_url()).placeholder(R.mipmap.icon_defult_boy).dontAnimate().into(imageView);

        // The four leading spaces give the badge room: the span replaces only index 0, and the
        // other spaces separate the badge from the title.
        spannableString = new SpannableString("    " + bean.getTitle());
        // Only a user_type of exactly "1" gets the Tmall badge; any other value, including null,
        // gets the Taobao badge.
        if ("1".equals(bean.getUser_type())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        // Bounds are set to the drawable's minimum width and height so the span can measure and
        // draw it inside the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(spannableString);
        // Locale.US keeps '.' as the decimal separator, so the earnings step below can parse this
        // text back with Double.valueOf. For example, 29.90 minus 5.00 gives ￥24.90.
        holder.setText(R.id.tx2, "￥" + String.format(Locale.US, "%.2f", StringUtils.doStringToDouble(bean.getZk_final_price()) - StringUtils.doStringToDouble(bean.getCoupon_amount())));
        TextView textView2 = holder.getView(R.id.tx2_2);
        //中划线
        textView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView2.setText("原价:￥" + bean.getZk_final_price());
        TextView textView3 = holder.getView(R.id.tx3);
        // tx2 is read back after the price has been set on it, so this step must stay after that
        // setText.
        TextView priceView = holder.getView(R.id.tx2);
        textView3.setText(bean.getCoupon_amount().replace(".00", "") + "元券");
        // The rate is parsed before the try block, so a non-numeric stored value is not handled by
        // the fallback below.
        double rate = Double.parseDouble(SPUtils.getStringData(mContext, "rate", "0"));

        try {
            if (mContext instanceof SearchResultActivity) {
                // Earnings are commission_rate × rate / 1,000,000 × the after-coupon price. For
                // example, commission_rate 2000, rate 50 and price 30.00 give 2000×50/1,000,000×30
                // = 3.00.
                holder.setText(R.id.tx4, "预估收益￥" + String.format("%.2f", Double.valueOf(bean.getCommission_rate()) * rate / 1000000 * Double.valueOf(priceView.getText().toString().replace("￥", ""))));
            } else {
                holder.setText(R.id.tx4, "预估收益￥" + bean.getCommission());
            }

        } catch (Exception e) {
            holder.setText(R.id.tx4, "预估收益￥0");
        }
        holder.setText(R.id.tx5, "已售:" + bean.getVolume());
    }
}
