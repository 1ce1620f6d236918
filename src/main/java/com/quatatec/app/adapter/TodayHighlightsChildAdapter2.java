/*
 * Binds HaoDanBean goods to grid cells through the abslistview CommonAdapter.
 * TodayHighlightsAdapter uses it as the two-column grid inside each group row. Cells show a plain
 * title without a shop label, the amount sold, the prices, the coupon and an estimated income of
 * tkmoney times the stored percentage "rate".
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.common.SPUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class TodayHighlightsChildAdapter2 extends CommonAdapter<HaoDanBean> {

    SpannableString ss;
    Drawable drawable;

    public TodayHighlightsChildAdapter2(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * US symbols keep "." as the decimal separator so the formatted rate can be reparsed.
     */
    DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
    @Override
    protected void convert(ViewHolder holder, final HaoDanBean bean, final int position) {
        ImageView image = holder.getView(R.id.image);
        Glide.with(mContext).load(bean.itempic+"_310x310.jpg").placeholder(R.drawable.no_banner).dontAnimate().into(image);
        TextView title_child = holder.getView(R.id.title_child);
        // The title is plain text here, with no label span in front.
        title_child.setText(bean.itemtitle);
        // itemsale is shown after 已售: exactly as received, with no formatting.
        holder.setText(R.id.tx5, "已售:"+bean.itemsale);
        holder.setText(R.id.tx2,"￥"+bean.itemendprice);
        TextView tx2_2 = holder.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        tx2_2.setText("原价:"+bean.itemprice);
        TextView tx3 = holder.getView(R.id.tx3);
        tx3.setText(bean.couponmoney.replace(".00","")+"元劵");

        // "0" is the default when no rate is stored, which gives an income of 0.00. The rate
        // percent is cut to two decimals before the multiply, so rate 20 with tkmoney "15" gives
        // 3.00.
        final double rate = Double.parseDouble(SPUtils.getStringData(mContext, "rate", "0"));
        holder.setText(R.id.tx4,"预估收益￥"+df.format(Double.valueOf(bean.tkmoney)*Double.parseDouble(df.format(rate/100))));
    }
}
