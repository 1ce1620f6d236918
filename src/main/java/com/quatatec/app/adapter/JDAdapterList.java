/*
 * Binds one JD goods record to each list row: it loads the first product image, puts the JD label
 * icon before the SKU name, and shows the struck-through list price, the first coupon's value, the
 * price after that coupon, an estimated earning and the 30-day order count. The earning is
 * computed from the price text already written to tx2, so the steps in convert must keep their
 * order. Sections that index arrays in the record either check them for emptiness or catch the
 * failure, falling back to a zero or the placeholder image.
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
import com.quatatec.app.CaiNiaoApplication;
import com.quatatec.app.R;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import jd.union.open.goods.query.response.GoodsResp;

public class JDAdapterList extends CommonAdapter<GoodsResp> {


    /**
     * The US symbols fix the decimal separator as a dot whatever the device locale, which the
     * earning step needs because it parses formatted strings back with Double.valueOf.
     */
    DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));//格式化小数
    /**
     * Reused across binds; every call to convert overwrites both this and the drawable.
     */
    SpannableString spannableString;
    Drawable drawable;

    public JDAdapterList(Context context, int layoutId, List<GoodsResp> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsResp goodsResp, int position) {
        ImageView image = holder.getView(R.id.image);
        // The || stops [0] from being read when the outer array is empty; an empty string gives
        // Glide nothing to load, leaving the no_banner placeholder.
        if (goodsResp.getImageInfo().length == 0 || goodsResp.getImageInfo()[0].getImageList().length == 0) {
            Glide.with(mContext)
                    .load("")
                    .placeholder(R.drawable.no_banner)
                    .dontAnimate()
                    .into(image);
        } else {
            Glide.with(mContext)
                    .load(goodsResp.getImageInfo()[0].getImageList()[0].getUrl())
                    .placeholder(R.drawable.no_banner)
                    .dontAnimate()
                    .into(image);
        }
        // The three leading spaces give the label image a character to replace; the span covers
        // only the first, so the other two act as a gap before the name.
        spannableString = new SpannableString("   " + goodsResp.getSkuName());
        drawable = mContext.getResources().getDrawable(R.mipmap.label_jd);
        // An ImageSpan draws its drawable inside the drawable's bounds, so they must be set; here
        // they are its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView mText = holder.getView(R.id.title_child);

        mText.setText(spannableString);
        TextView tx2_2 = holder.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("原价:￥" + (goodsResp.getPriceInfo().length != 0 ? goodsResp.getPriceInfo()[0].getPrice() : 0));

        //显示优惠券
        TextView tx3 = holder.getView(R.id.tx3);
        if (goodsResp.getCouponInfo().length == 0 || goodsResp.getCouponInfo()[0].getCouponList().length == 0) {

            tx3.setText("0元劵");
        } else {

            // Formatting and then stripping ".00" drops the cents only for whole amounts: 20.0
            // shows as 20, and 5.5 shows as 5.50.
            tx3.setText(df.format(goodsResp.getCouponInfo()[0].getCouponList()[0].getDiscount()).replace(".00","") + "元劵");

        }
        //显示实际价格
        TextView showPriceText = holder.getView(R.id.tx2);
        // If the price array or the coupon arrays are empty, indexing throws and the catch shows
        // the plain price, 0 when there is none.
        try {

            showPriceText.setText("￥" + df.format(goodsResp.getPriceInfo()[0].getPrice() - goodsResp.getCouponInfo()[0].getCouponList()[0].getDiscount()));

        } catch (Exception e) {
            showPriceText.setText("￥" + df.format(goodsResp.getPriceInfo().length != 0 ? goodsResp.getPriceInfo()[0].getPrice() : 0));
        }

        //显示佣金
        double baseRate = Double.parseDouble(SPUtils.getStringData(CaiNiaoApplication.getAppContext(), "jd_base_commission_rate", "0"));
        // Earning is coupon price × share% × stored base rate%, each factor rounded to two
        // decimals first, so share 12.5 gives 0.125, which rounds half-even to 0.12. An unset base
        // rate reads "0" and gives 0. Example: price 40.00, share 25 and rate 50 give 5.00.
        if (goodsResp.getCommissionInfo().length == 0) {

            holder.setText(R.id.tx4, "预估收益￥" + "0");
        } else {

            holder.setText(R.id.tx4, "预估收益￥" + df.format(Double.valueOf(showPriceText.getText().toString().replace("￥", "")) * Double.valueOf(df.format(goodsResp.getCommissionInfo()[0].getCommissionShare() / 100)) * Double.parseDouble(df.format(baseRate / 100))));

        }

        // Counts under 1000 show as they are; larger ones show in units of ten thousand to two
        // decimals, so 15000 gives 1.50万 and 1200 gives 0.12万. The float cast keeps the division
        // from truncating to 0.
        if (goodsResp.getInOrderCount30Days() < 1000) {
            holder.setText(R.id.tx5, "销量:" + goodsResp.getInOrderCount30Days());
        } else {
            holder.setText(R.id.tx5, "销量:" + df.format((float) goodsResp.getInOrderCount30Days()/10000) +"万");
        }
    }
}
