/*
 * Binds mall goods to RecyclerView rows. Each row shows the image, the name, the price, an emptied
 * struck-through price label and the sales volume. The buy-button caption depends on is_gift_goods
 * and custom_time: gift goods show a benefit tied to group_name, and other goods show a plain
 * purchase caption.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.ShopMallGoodsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopMallGoodsRecyclerAdapter extends CommonAdapter<ShopMallGoodsBean> {

    Drawable drawable;

    public ShopMallGoodsRecyclerAdapter(Context context, int layoutId, List<ShopMallGoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ShopMallGoodsBean bean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        Glide.with(mContext).load(bean.img).dontAnimate().into(imageView);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(bean.goods_name);
        holder.setText(R.id.tx2, "￥" + bean.price);
        TextView textView2 = holder.getView(R.id.tx2_2);
        //中划线
        textView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Mall goods carry no original price, so the struck-through label is blanked rather than
        // left with recycled text.
        textView2.setText("");
        holder.setText(R.id.tx5, "销量:" + bean.sales_volume);
        try {
            // Only the exact value "Y" marks a gift. A custom_time of "0" means a lifetime
            // benefit. Any other value is shown as a day count, so "30" gives "30天" followed by
            // group_name and "权益".
            if ("Y".equals(bean.is_gift_goods)) {
                if ("0".equals(bean.custom_time)) {
                    holder.setText(R.id.txt_buy, "享终生" + bean.group_name + "权益");
                } else {
                    holder.setText(R.id.txt_buy, bean.custom_time + "天" + bean.group_name + "权益");
                }
            } else {
                holder.setText(R.id.txt_buy, "购买商品");
            }
        } catch (Exception e) {
            holder.setText(R.id.txt_buy, "购买商品");
        }
    }
}
