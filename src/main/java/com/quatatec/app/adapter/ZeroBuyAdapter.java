/*
 * Binds ZeroBuyBean items to product cards showing a rounded image, the goods name, a computed
 * post-coupon price, the original price with strike-through, the sales volume, the coupon amount
 * and the subsidy. Prices arrive as strings and are displayed as given, except for the computed
 * price and the trimmed coupon amount.
 */
package com.quatatec.app.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.app.R;
import com.quatatec.app.bean.ZeroBuyBean;
import com.quatatec.app.utils.GlideRoundTransform;
import com.quatatec.app.utils.StringUtils;

import java.util.List;

public class ZeroBuyAdapter extends BaseQuickAdapter<ZeroBuyBean.Item, BaseViewHolder> {
    public ZeroBuyAdapter(int layoutId, @Nullable List<ZeroBuyBean.Item> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZeroBuyBean.Item item) {
        final ImageView image = helper.getView(R.id.image);
        Glide.with(mContext)
                .load(item.pict_url)
                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().into(image);
        TextView title_child = helper.getView(R.id.title_child);
        title_child.setText(item.goods_name);
        //券后价 = 原价(zk_final_price) - 券额(coupon_amount)
        helper.setText(R.id.tx2, String.format("%.2f", StringUtils.doStringToDouble(item.zk_final_price)-StringUtils.doStringToDouble(item.coupon_amount)));
        TextView tx2_2 = helper.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        tx2_2.setText("原价:"+item.zk_final_price);
        TextView tx3 = helper.getView(R.id.tx3);
        TextView tx2_3 = helper.getView(R.id.tx2_3);
        tx2_3.setText(item.volume + "人已抢");
        // Only the literal ".00" is removed, so "10.00" shows as "10元劵" while "10.50" stays
        // "10.50元劵". coupon_amount must be non-null here.
        tx3.setText(item.coupon_amount.replace(".00","") + "元劵");
        helper.setText(R.id.tx4, "补贴￥" + item.subsidy_amount);
    }
}
