/*
 * Binds news items into rows for BaseQuickAdapter, filling an image, the item's content and the
 * next item's content. It keeps its own reference to the constructor's list so it can find a
 * neighbouring item by adapter position modulo size, wrapping to the first item after the last.
 * Taps on the two row blocks are registered as child clicks with the base adapter.
 */
package com.quatatec.app.viewflipe;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.app.R;
import com.quatatec.app.bean.BusineschoolsData;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<BusineschoolsData.DataBean.XueyuanDataBean.NewsBean.NewsListBean, BaseViewHolder> {
    private List<BusineschoolsData.DataBean.XueyuanDataBean.NewsBean.NewsListBean> data;

    public TestAdapter(int layoutResId, @Nullable List<BusineschoolsData.DataBean.XueyuanDataBean.NewsBean.NewsListBean> data) {
        super(layoutResId, data);
         this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusineschoolsData.DataBean.XueyuanDataBean.NewsBean.NewsListBean item) {
        helper.addOnClickListener(R.id.ll_first).addOnClickListener(R.id.ll_second);
        int position = helper.getAdapterPosition();
        // The image comes from data at position % size rather than from item, so it matches the
        // text only when that index is the item's own position.
        Glide.with(helper.getView(R.id.item_image).getContext())
                .load(data.get(position%data.size()).img)
                .into((ImageView) helper.getView(R.id.item_image));
        //数据源的位置
        int pos = helper.getAdapterPosition()%data.size();
        helper.setText(R.id.tvItem,item.content);
        // When the row is the last in the list, the second line wraps to item 0. With 3 items,
        // position 2 shows item 0's content there.
        if(helper.getAdapterPosition()%data.size()==data.size()-1){
            helper.setText(R.id.tvItem_second,data.get(0).content);
        }else{
            helper.setText(R.id.tvItem_second,data.get(pos+1).content);
        }
    }
}
