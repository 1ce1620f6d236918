/*
 * Binds each category to a cell by writing its name into txt_cat. The layout passed in must hold
 * that view, and the data list may be null, as the annotation marks.
 */
package com.quatatec.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.app.R;
import com.quatatec.app.bean.ShopTabsChildBean;

import java.util.List;

/**
 * The home "more categories" grid: one category name per cell.
 */
public class IndexCatAdapter extends BaseQuickAdapter<ShopTabsChildBean, BaseViewHolder> {

    public IndexCatAdapter(int layoutResId, @Nullable List<ShopTabsChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTabsChildBean item) {
        helper.setText(R.id.txt_cat, item.getName());
    }
}
