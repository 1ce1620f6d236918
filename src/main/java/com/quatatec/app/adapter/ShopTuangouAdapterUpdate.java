/*
 * Binds one TuangouBean.TuanGoodsListBean to a goods row of a BaseQuickAdapter list. Glide loads
 * the picture, and the name gets a small label picture in front of it, chosen by goods_type. The
 * sale price, the struck-through original price, the coupon amount and the estimated income are
 * written as text. Each convert call sets every view it touches, so a recycled row keeps nothing
 * from the item it showed before.
 */
package com.quatatec.app.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.app.R;
import com.quatatec.app.bean.TuangouBean;
import com.quatatec.app.utils.VerticalImageSpan;

import java.text.DecimalFormat;
import java.util.List;

public class ShopTuangouAdapterUpdate extends BaseQuickAdapter<TuangouBean.TuanGoodsListBean, BaseViewHolder> {
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Holds the label for the row being bound. It is replaced on every convert call, so only its
     * value inside one call matters.
     */
    Drawable drawable;
    public ShopTuangouAdapterUpdate(int layoutResId, @Nullable List<TuangouBean.TuanGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuangouBean.TuanGoodsListBean item) {
        ImageView imageView = helper.getView(R.id.image);
        Glide.with(mContext).load(item.getPict_url()).placeholder(R.drawable.no_banner).dontAnimate().into(imageView);
        SpannableString ss;
        // The four leading spaces give the label a character to sit on. The span covers only index
        // 0, and the other three spaces leave a gap before the name.
        ss = new SpannableString("    " + item.getGoods_name());
        // The goods_type codes "3", "1", "2", "4" and "10" each pick their own label. Any other
        // value, null included, falls back to the same label as "1".
        if ("3".equals(item.getGoods_type())){
            drawable= mContext.getResources().getDrawable( R.mipmap.label_pdd2);
        }else if ("1".equals(item.getGoods_type())){
            drawable= mContext.getResources().getDrawable( R.mipmap.label_tb2);
        }else if ("2".equals(item.getGoods_type())){
            drawable= mContext.getResources().getDrawable( R.mipmap.label_jd2);
        }else if ("4".equals(item.getGoods_type())){
            drawable= mContext.getResources().getDrawable( R.mipmap.label_wp2);
        }else if ("10".equals(item.getGoods_type())){
            drawable= mContext.getResources().getDrawable( R.mipmap.label_tm2);
        }else {
            drawable= mContext.getResources().getDrawable( R.mipmap.label_tb2);
        }
        // A drawable fetched from resources starts with empty bounds (0,0,0,0), so they are set to
        // its minimum width and height before the span uses it.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView title_child = helper.getView(R.id.title_child);
        title_child.setText(ss);
        helper.setText(R.id.tx2,"￥"+item.getSales_price());
        TextView tx2_2 = helper.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        tx2_2.setText("原价:"+item.getGoods_price());
        TextView tx3 = helper.getView(R.id.tx3);
        // Only the text ".00" is cut, so "5.00" shows as 5元劵 while "5.50" stays as written. A null
        // coupon_amount throws here.
        tx3.setText(item.getCoupon_amount().replace(".00","")+"元劵");
        // If building the income text throws, tx4 shows an estimated income of 0 instead of
        // keeping the text of a recycled row.
        try {
            helper.setText(R.id.tx4,"预估收益￥"+item.getCommission());
        }catch (Exception e){
            helper.setText(R.id.tx4,"预估收益￥0");
        }

    }
}
