/*
 * Binds HaoDanBean goods to RecyclerView rows. Each row shows the image URL with a size suffix
 * added, the title behind a Tmall or Taobao badge chosen by shoptype, the short title, the end
 * price, the original price and the coupon value. Estimated earnings combine itemendprice, the
 * tkrates percentage and the stored "rate" percentage.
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
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class ShopRecyclerAdapterHd extends CommonAdapter<HaoDanBean> {

    Drawable drawable;
    /**
     * US symbols make df always write '.', which lets Double.parseDouble read its output back
     * whatever the device locale.
     */
    DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

    public ShopRecyclerAdapterHd(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HaoDanBean bean, int position) {
        ImageView imageView = holder.getView(R.id.image);

        // A fixed "_310x310.jpg" suffix is appended to itempic before loading, and no_banner shows
        // while the image loads.
        Glide.with(mContext).load(bean.itempic + "_310x310.jpg").placeholder(R.drawable.no_banner).dontAnimate().into(imageView);

        SpannableString spannableString = new SpannableString("    " + bean.itemtitle);

        // Only shoptype "B" gets the Tmall badge; every other value, including null, gets the
        // Taobao badge.
        if ("B".equals(bean.shoptype)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The badge replaces only the first of the four leading spaces.
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(spannableString);
        // In this layout, tx5 holds the short title instead of a sales count.
        holder.setText(R.id.tx5, bean.itemshorttitle);
        holder.setText(R.id.tx2, "￥" + bean.itemendprice);
        TextView textView2 = holder.getView(R.id.tx2_2);
        //中划线
        textView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView2.setText("原价:" + bean.itemprice);
        TextView textView3 = holder.getView(R.id.tx3);
        // couponmoney is dereferenced outside any try block, so it must be non-null here.
        textView3.setText(bean.couponmoney.replace(".00", "") + "元劵");
        double rate = Double.parseDouble(SPUtils.getStringData(mContext, "rate", "0"));//%

        try {
            // Earnings are itemendprice × tkrates / 100 × (rate / 100 rounded to two decimals).
            // For example, price 50, tkrates 20 and rate 80 give 50×20/100 = 10, times 0.80, which
            // is 8.00. A rate of 33.333 is rounded to 0.33 first.
            holder.setText(R.id.tx4, "预估收益￥" + df.format(Double.valueOf(bean.itemendprice) * Double.valueOf(bean.tkrates) / 100 * Double.parseDouble(df.format(((float) rate) / 100))));
        } catch (Exception e) {
            holder.setText(R.id.tx4, "预估收益￥0");
        }

    }
}
