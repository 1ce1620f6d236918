/*
 * Binds Taobao guest goods to plain RecyclerView rows with no badge span. Each row shows the
 * picture with a no_banner placeholder, the title, the after-coupon price, the struck-through
 * final price, sales and the coupon value. Estimated earnings come from the same formula as the
 * stored-rate path when the context is SearchResultActivity, and from the bean's commission
 * otherwise. Any failure shows zero.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.activity.SearchResultActivity;
import com.quatatec.app.bean.TaobaoGuestBean;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;

public class ShopRecyclerAdapter2 extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {

    Drawable drawable;

    public ShopRecyclerAdapter2(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final TaobaoGuestBean.TaobaoGuesChildtBean bean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load(bean.getPict_url()).placeholder(R.drawable.no_banner).dontAnimate().into(imageView);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(bean.getTitle());
        // Locale.US formatting lets the earnings step parse this text back after the "￥" sign is
        // stripped.
        holder.setText(R.id.tx2, "￥" + String.format(Locale.US, "%.2f", StringUtils.doStringToDouble(bean.getZk_final_price()) - StringUtils.doStringToDouble(bean.getCoupon_amount())));
        TextView textView2 = holder.getView(R.id.tx2_2);
        //中划线
        textView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView2.setText("原价:￥" + bean.getZk_final_price());
        TextView textView3 = holder.getView(R.id.tx3);
        // Sales are shown as received and prefixed with "已售:".
        holder.setText(R.id.tx5, "已售:" + bean.getVolume());
        TextView priceView = holder.getView(R.id.tx2);
        // A null coupon shows a bare "0" with no suffix; the ternary binds before the
        // concatenation. A non-null "3.00" becomes "3元劵".
        textView3.setText(bean.getCoupon_amount() == null ? "0" : bean.getCoupon_amount().replace(".00", "") + "元劵");
        try {
            if (mContext instanceof SearchResultActivity) {
                // Depends on tx2 being set above; the stored rate is the String percentage the other
                // adapters read. Example: rate 1500, stored 80, price 20 gives 2.40.
                holder.setText(R.id.tx4, "预估赚" + String.format("%.2f", Double.valueOf(bean.getCommission_rate()) * Double.parseDouble(SPUtils.getStringData(mContext, "rate", "0")) / 1000000 * Double.valueOf(priceView.getText().toString().replace("￥", ""))));
            } else {
                // Outside search results, the commission string from the bean is shown as is.
                holder.setText(R.id.tx4, "预估赚" + bean.getCommission());
            }

        } catch (Exception e) {
            holder.setText(R.id.tx4, "预估赚0");
        }

    }
}
