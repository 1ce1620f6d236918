/*
 * Fills one grid cell of the article list nested inside XueYuanAdapter rows. Each cell shows a
 * rounded, center-cropped thumbnail from lit_pic, the title, a click count followed by "人学习", and
 * a tv_suo marker that depends on the article's own is_jiesuo flag.
 */
package com.quatatec.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.app.R;
import com.quatatec.app.bean.XuanYuanBean;
import com.quatatec.app.utils.GlideRoundTransform;

import java.util.List;

public class XueyuanChildAdapter extends BaseQuickAdapter<XuanYuanBean.XueyuanDataBean.ArticleListBean, BaseViewHolder> {

    /**
     * The layout is fixed to item_xueyuan_child, so callers pass only the article list.
     */
    public XueyuanChildAdapter(@Nullable List<XuanYuanBean.XueyuanDataBean.ArticleListBean> data) {
        super(R.layout.item_xueyuan_child,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XuanYuanBean.XueyuanDataBean.ArticleListBean item) {
        ImageView iv = helper.getView(R.id.iv);
        TextView tv_suo = helper.getView(R.id.tv_suo);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_title = helper.getView(R.id.tv_title);

        Glide.with(mContext)
                .load(item.getLit_pic())
                .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().into(iv);
        // tv_suo is visible only when is_jiesuo is 0. Both branches set the visibility, so a
        // recycled cell never keeps the state of its previous article.
        if(item.getIs_jiesuo()==0){
            tv_suo.setVisibility(View.VISIBLE);
        }else{
            tv_suo.setVisibility(View.GONE);
        }
        tv_num.setText(item.getClicknum()+"人学习");
        tv_title.setText(item.getTitle());
    }
}
