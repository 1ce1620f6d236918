/*
 * Binds purchased or cart item rows. Each row shows an image loaded from a server-relative path,
 * the name, quantity and price, a struck-through old price, and the selected attribute values
 * joined by commas.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.bean.BuyCarBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BuyGoodsAdapter extends CommonAdapter<BuyCarBean> {

    public BuyGoodsAdapter(Context context, int layoutId, List<BuyCarBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BuyCarBean s, int position) {
        ImageView imageView = holder.getView(R.id.img_shop);
        // getImg returns a path that is appended to the API host; a failed load shows the
        // no_banner drawable.
        Glide.with(mContext)
                .load("http://api.example"+s.getImg())
                .error(R.drawable.no_banner)
                .dontAnimate()
                .into(imageView);
        holder.setText(R.id.txt_name,s.getGoods_name());
        holder.setText(R.id.txt_num,"X"+s.getNum());
        holder.setText(R.id.txt_price,"￥"+s.getPrice());
        TextView txt_old_price=holder.getView(R.id.txt_old_price);
        // The paint flags are set to strike-through so the old price is drawn crossed out.
        txt_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        txt_old_price.setText(s.getOld_price());
        String attributestr="";
        // Values are joined with commas and no trailing comma; for example, Red and XL become
        // Red,XL, and an empty selection leaves the text empty.
        for(int i=0;i<s.getSelectbeans().size(); i++){
            if(i!=s.getSelectbeans().size()-1){
                attributestr+=s.getSelectbeans().get(i).getValue()+",";
            }else {
                attributestr+=s.getSelectbeans().get(i).getValue();
            }
        }
        holder.setText(R.id.txt_attribute,attributestr);
    }
}
