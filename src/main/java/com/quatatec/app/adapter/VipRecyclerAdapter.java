/*
 * Fills one goods card per VIPBean with its picture, name, sale price, struck-through market
 * price, discount tag and estimated earnings. Prices are shown as the bean gives them, and only
 * the commission is reformatted.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.VIPBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 唯品会商品列表
 */
public class VipRecyclerAdapter extends CommonAdapter<VIPBean> {
    /**
     * One formatter per adapter, reused for every row; the pattern always gives two decimals, so
     * "3.5" shows as 3.50 and "12" as 12.00.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public VipRecyclerAdapter(Context context, int layoutId, List<VIPBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VIPBean vipBean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load(vipBean.getGoodsThumbUrl()).error(R.drawable.no_banner)
                .dontAnimate().into(imageView);
        holder.setText(R.id.title_child, vipBean.getGoodsName());
        holder.setText(R.id.tx2, "特卖价:￥" + vipBean.getVipPrice());
        TextView tx2_2 = holder.getView(R.id.tx2_2);
        // Draws a line through the market price so that it reads as the old price beside the sale
        // price.
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        tx2_2.setText("原价:￥" + vipBean.getMarketPrice());
        holder.setText(R.id.tx3, vipBean.getDiscount());
        // The discount tag is hidden when the bean has no discount or an empty one; because views
        // are reused, visibility is set both ways on every bind.
        holder.setVisible(R.id.tx3, vipBean.getDiscount() != null && !vipBean.getDiscount().isEmpty());
        // A null commission is read as "0", so the text ends in 0.00.
        holder.setText(R.id.tx4, "预估收益￥" + df.format(Float.valueOf(vipBean.getCommission() == null ? "0" : vipBean.getCommission())));
        // tx5 is hidden on every row.
        holder.setVisible(R.id.tx5, false);
    }
}
