/*
 * Fills RecyclerView rows from HaoDanBean items with the picture, title, sales count, prices and
 * coupon. The estimated earnings combine each item's tkrates and final price with a "rate" value
 * read from SPUtils.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class RecmomendAdapterList extends CommonAdapter<HaoDanBean> {
    DecimalFormat df = new DecimalFormat("0.00");
    public RecmomendAdapterList(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HaoDanBean haoDanBean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        // The no_banner drawable is shown while the picture loads.
        Glide.with(mContext).load(haoDanBean.itempic).placeholder(R.drawable.no_banner)
                .dontAnimate().into(imageView);
        TextView title = holder.getView(R.id.title_child);
        title.setText(haoDanBean.itemtitle);
        holder.setText(R.id.tx5, "已售:" + haoDanBean.itemsale);
        // The final price comes from StringUtils.doStringToDouble and is printed with two
        // decimals.
        holder.setText(R.id.tx2, "￥"+String.format("%.2f", (StringUtils.doStringToDouble(haoDanBean.itemendprice))));
        TextView tx2_2 = holder.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        // The original price is shown exactly as received, with no formatting.
        tx2_2.setText(haoDanBean.itemprice);
        TextView tx3 = holder.getView(R.id.tx3);
        // "10.00" becomes "10元劵", while "10.50" is kept as it is.
        tx3.setText(haoDanBean.couponmoney.replace(".00", "") + "元劵");

        // The rate is read again on every bind. With no saved value it is "0", so every estimate
        // shows 0.0.
        double rates = Double.parseDouble(SPUtils.getStringData(mContext, "rate", "0"));
        try {
            // tkrates × rate × itemendprice / 10000, e.g. 20 × 50 × 100 / 10000 = 10.0.
            holder.setText(R.id.tx4, "预估收益￥" + String.format("%.1f", (Double.valueOf(haoDanBean.tkrates) * rates * Double.valueOf(haoDanBean.itemendprice) / 10000.0)));
        } catch (Exception e) {
            // A goods without tkrates or itemendprice.
            holder.setText(R.id.tx4, "预估收益￥" + String.format("%.1f", 0.0));
        }
    }
}
