/*
 * Lists saved search terms, each row with a delete button that removes the entry both from the
 * ACache "HISTORICAL_RECORDS" list and from this adapter.
 */
package com.quatatec.app.adapter;

import android.content.Context;
import android.view.View;

import com.quatatec.app.R;
import com.quatatec.app.bean.SearchHistoryBean;
import com.quatatec.app.common.ACache;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.Serializable;
import java.util.List;

public class SearchHistoryAdapter extends CommonAdapter<SearchHistoryBean> {
    private int position;
    private ACache aCache;

    public SearchHistoryAdapter(Context context, int layoutId, List<SearchHistoryBean> datas) {
        super(context, layoutId, datas);
        // The cache handle is taken once and then shared by every delete listener.
        aCache = ACache.get(context);
    }

    @Override
    protected void convert(ViewHolder holder, SearchHistoryBean bean, final int position) {
        holder.setText(R.id.search_content, bean.getContent());
        // Deletion removes the row from the cached "HISTORICAL_RECORDS" list and from this
        // adapter's own list, which the owner fills from the cache in the same order.
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached list is read again on each tap, so a removal always works on the
                // latest stored copy.
                List<SearchHistoryBean> datas = (List<SearchHistoryBean>) aCache.getAsObject("HISTORICAL_RECORDS");
                // If the cache is missing or empty, the tap does nothing and the visible row
                // stays.
                if (datas != null && datas.size() > 0) {
                    datas.remove(position);
                    aCache.put("HISTORICAL_RECORDS", (Serializable) datas);
                    mDatas.remove(position);
                    // The full refresh rebinds every row, so each listener captures its new
                    // position after the removal.
                    notifyDataSetChanged();
                }
            }
        });
    }


}
