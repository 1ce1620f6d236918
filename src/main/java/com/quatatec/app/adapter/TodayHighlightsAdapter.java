/*
 * Shows groups of HaoDanBean goods, each row holding a two-column GridView filled by
 * TodayHighlightsChildAdapter2 from the group's list. Tapping a cell opens
 * PromotionDetailsActivity with the goods' itemid as num_iid and the whole bean as a Serializable
 * extra.
 */
package com.quatatec.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.app.R;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.bean.TodayHighlightsBean2;

import java.util.List;

public class TodayHighlightsAdapter extends BaseQuickAdapter<TodayHighlightsBean2, BaseViewHolder> {

    public TodayHighlightsAdapter(int layoutResId, @Nullable List<TodayHighlightsBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TodayHighlightsBean2 item) {
        GridView listView1 =  helper.getView(R.id.listView1);
        // A new child adapter is set on every bind, so a recycled row shows only the current
        // group's goods.
        listView1.setAdapter(new TodayHighlightsChildAdapter2(mContext, R.layout.today_highlights_child_item2, item.getList()));
        listView1.setNumColumns(2);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // This reads the same list handed to the child adapter, so the clicked index i
                // selects the bean shown in that cell.
                HaoDanBean bean = item.getList().get(i);
                // Null entries in the list do nothing when tapped.
                if (bean!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid",bean.itemid);
                    bundle.putSerializable("bean",bean);
                    Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
