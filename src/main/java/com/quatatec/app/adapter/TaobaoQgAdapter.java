/*
 * Binds HaoDanBean goods to BaseQuickAdapter rows. Glide loads the picture from itempic with a
 * size suffix, and the title gets a shop label picked by shoptype. The rest is text: short title,
 * final price, struck-through original price and coupon amount. The estimated income is tkmoney
 * multiplied by a percentage rate read from SPUtils under "rate".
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
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.utils.VerticalImageSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * @Description: 淘宝抢购适配器
 */
public class TaobaoQgAdapter extends BaseQuickAdapter<HaoDanBean,BaseViewHolder> {
    /**
     * US symbols keep "." as the decimal point, so Double.parseDouble can read back the text this
     * formats.
     */
    DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
    Drawable drawable;
    public TaobaoQgAdapter(int layoutResId, @Nullable List<HaoDanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaoDanBean item) {
        ImageView imageView = helper.getView(R.id.image);
        // "_310x310.jpg" is appended to itempic for every item before loading.
        Glide.with(mContext).load(item.itempic+"_310x310.jpg").placeholder(R.drawable.no_banner).dontAnimate().into(imageView);
        SpannableString ss;
        ss = new SpannableString("    " + item.itemtitle);
        // Only shoptype "B" gets label_tm; every other value, null included, gets label_tb.
        if ("B".equals(item.shoptype)) {
            drawable = mContext.getResources().getDrawable( R.mipmap.label_tm);
        } else  {
            drawable = mContext.getResources().getDrawable( R.mipmap.label_tb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView title_child = helper.getView(R.id.title_child);
        title_child.setText(ss);
        helper.setText(R.id.tx5, item.itemshorttitle);
        helper.setText(R.id.tx2,"￥"+item.itemendprice);
        TextView tx2_2 = helper.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        tx2_2.setText("原价:"+item.itemprice);
        TextView tx3 = helper.getView(R.id.tx3);
        tx3.setText(item.couponmoney.replace(".00","")+"元劵");

        // The rate is read again on each bind, with "0" when nothing is stored. A stored value
        // that is not a number makes parseDouble throw.
        final double rate = Double.parseDouble(SPUtils.getStringData(mContext, "rate", "0"));
        // The rate percent is cut to two decimals first and then multiplied by tkmoney. For
        // example, rate 45 gives "0.45", and tkmoney "10" gives 4.5, shown as 4.50. A null or
        // non-numeric tkmoney throws.
        helper.setText(R.id.tx4,"预估收益￥"+df.format(Double.valueOf(item.tkmoney)*Double.parseDouble(df.format(rate/100))));

    }
}
