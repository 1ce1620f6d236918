/*
 * Binds message-center child items to list rows: each row shows a rounded, center-cropped image,
 * the title, the publish time and a count followed by "人学习". Tapping a row checks the item's
 * is_jiesuo flag. When it is 0, the tap opens a dialog showing the item's exp_no_text. Otherwise
 * it starts NewsActivity for that article. A new dialog is built on every such tap.
 */
package com.quatatec.app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.quatatec.app.R;
import com.quatatec.app.activity.NewsActivity;
import com.quatatec.app.bean.MessageCenterBean;
import com.quatatec.app.utils.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class XtAdapter extends CommonAdapter<MessageCenterBean.MessageCenterChildBean> {
    public XtAdapter(Context context, int layoutId, List<MessageCenterBean.MessageCenterChildBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MessageCenterBean.MessageCenterChildBean shopBean, int position) {
        // CenterCrop runs before GlideRoundTransform, so the corners are rounded on the
        // already-cropped bitmap. dontAnimate stops a fade-in when a recycled row is rebound.
        Glide.with(mContext)
                .load(shopBean.getImg())
                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().into((ImageView) holder.getView(R.id.round_img));
        holder.setText(R.id.txt_name,shopBean.getTitle());
        //截去秒
        holder.setText(R.id.txt_address,shopBean.getPubtime().substring(0,shopBean.getPubtime().length()-3));
        holder.setText(R.id.txt_share_num,shopBean.getClicknum()+"人学习");
        // shopBean is final so the anonymous listener can read it. Each bind replaces the listener
        // left on the recycled itemView by the previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转文章
                if(shopBean.getIs_jiesuo()==0){
                    showInvoceDialog(mContext,shopBean.getExp_no_text());
                }else{
                    Intent intent = new Intent(mContext, NewsActivity.class);
                    intent.putExtra("title",shopBean.getTitle());
                    intent.putExtra("article_id",shopBean.getArticle_id());
                    // type is put as a String and from as an int, so each must be read back with
                    // the matching getter.
                    intent.putExtra("type","1");
                    intent.putExtra("from",1);
                    mContext.startActivity(intent);
                }
            }
        });
    }
    /**
     * Shows the dialog_tuangou layout with des in text_des; a null des leaves the layout's own
     * text. Touching outside the dialog or tapping the text view dismisses it.
     */
    public void showInvoceDialog(Context context, String des){
        final Dialog dia = new Dialog(context, R.style.edit_AlertDialog_style);
        dia.setContentView(R.layout.dialog_tuangou);
        TextView text = dia.findViewById(R.id.text);
        TextView text_des = dia.findViewById(R.id.text_des);
        text.setMovementMethod(ScrollingMovementMethod.getInstance());
        if(des!=null){
            text_des.setText(des);
        }
        dia.setCanceledOnTouchOutside(true);
        Window win = dia.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0; //新位置X坐标
        lp.y = 0; //新位置Y坐标
        dia.onWindowAttributesChanged(lp);

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        dia.show();
    }
}
