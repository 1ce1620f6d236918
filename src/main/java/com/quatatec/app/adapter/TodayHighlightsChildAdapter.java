/*
 * Binds HaoDanBean goods to cells of a ListView or GridView through the abslistview CommonAdapter.
 * Each cell gets the picture at its 310x310 suffix, a title with a shop label in front, the short
 * title, the final price, the struck-through original price and the coupon amount. The estimated
 * income is tkmoney times the percentage stored under "rate".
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
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class TodayHighlightsChildAdapter extends CommonAdapter<HaoDanBean> {
    /**
     * Formats with "." as the decimal point, so the rate text it produces can be parsed back with
     * Double.parseDouble.
     */
    DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
    Drawable drawable;

    public TodayHighlightsChildAdapter(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HaoDanBean bean, final int position) {
        ImageView image = holder.getView(R.id.image);
        Glide.with(mContext).load(bean.itempic+"_310x310.jpg").placeholder(R.drawable.no_banner).dontAnimate().into(image);
        SpannableString ss;
        // Four spaces lead the title; the label span takes the first and the rest keep a gap
        // before the text.
        ss = new SpannableString("    " + bean.itemtitle);
        // Shoptype "B" gets label_tm; anything else, null included, gets label_tb.
        if ("B".equals(bean.shoptype)) {
            drawable = mContext.getResources().getDrawable( R.mipmap.label_tm);
        } else  {
            drawable = mContext.getResources().getDrawable( R.mipmap.label_tb);
        }
        // Bounds are set to the drawable's minimum size because a drawable fetched from resources
        // starts with empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView title_child = holder.getView(R.id.title_child);
        title_child.setText(ss);
        holder.setText(R.id.tx5, bean.itemshorttitle);
        holder.setText(R.id.tx2,"￥"+bean.itemendprice);
        TextView tx2_2 = holder.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        tx2_2.setText("原价:"+bean.itemprice);
        TextView tx3 = holder.getView(R.id.tx3);
        // Only ".00" is removed, so "20.00" shows as 20元劵 and "20.50" stays as written. A null
        // couponmoney throws.
        tx3.setText(bean.couponmoney.replace(".00","")+"元劵");

        double rate = Double.parseDouble(SPUtils.getStringData(mContext, "rate", "0"));
        // Example: rate "30" gives 0.30 after two-decimal formatting, and tkmoney "8" gives 2.4,
        // shown as 2.40. A rate with more decimals, such as 30.5, is cut to "0.31" or "0.30" by
        // the format's rounding before the multiply.
        holder.setText(R.id.tx4,"预估收益￥"+df.format(Double.valueOf(bean.tkmoney)*Double.parseDouble(df.format(rate/100))));
    }
}
