/*
 * Generic base for BaseQuickAdapter lists that fixes the holder type to BaseViewHolder and leaves
 * each subclass to bind one item per row in convert.
 */
package com.quatatec.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * 同时初始化布局和数据
     */
    public BaseAdapter(int layoutResId, @Nullable List<T> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected abstract void convert(BaseViewHolder helper, T item);
}
