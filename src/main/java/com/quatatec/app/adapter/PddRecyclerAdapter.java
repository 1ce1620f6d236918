/*
 * Shows goods as RecyclerView rows built from PDDBean items, loading the thumbnail with Glide and
 * filling the title, prices, coupon, estimated earnings and sales text. Prices, coupon and
 * commission arrive in cents and are divided by 100 before they are formatted to two decimals.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.PDDBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 拼多多商品列表
 */
public class PddRecyclerAdapter extends CommonAdapter<PDDBean> {
    /**
     * US symbols keep the decimal separator a dot, so the strings formatted here can be parsed
     * back with Double.valueOf in the after-coupon price.
     */
    DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

    public PddRecyclerAdapter(Context context, int layoutId, List<PDDBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, PDDBean pddBean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load(pddBean.getGoods_thumbnail_url()).error(R.drawable.no_banner)
                .dontAnimate().into(imageView);
        TextView title = holder.getView(R.id.title_child);
        title.setText(pddBean.getGoods_name());

        // Each amount is rounded to two decimals, parsed, subtracted and formatted again; for
        // example 1990 and 500 give 19.90 − 5.00 = 14.90.
        holder.setText(R.id.tx2, "券后价:￥" + df.format((Double.valueOf(df.format(Float.valueOf(pddBean.getMin_group_price()) / 100)) -
                Double.valueOf(df.format(Float.valueOf(pddBean.getCoupon_discount()) / 100)))));
        TextView tx2_2 = holder.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        tx2_2.setText("原价:￥" + df.format(Float.valueOf(pddBean.getMin_group_price()) / 100));
        TextView tx3 = holder.getView(R.id.tx3);
        // A whole-yuan coupon loses its fraction: 500 becomes "5.00" and then "5", while 550 stays
        // "5.50".
        tx3.setText(df.format(Float.valueOf(pddBean.getCoupon_discount()) / 100).replace(".00", "") + "元劵");

        // A null commission is shown as 0.00.
        holder.setText(R.id.tx4, "预估收益￥" + (df.format(Float.valueOf(pddBean.getCommission() == null ? "0" : pddBean.getCommission()) / 100)));
        holder.setText(R.id.tx5, "销量:" + pddBean.getSales_tip());
    }

}
