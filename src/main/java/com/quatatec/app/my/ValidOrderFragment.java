/*
 * Builds a pull-to-refresh page holding three order lists. Views are bound with ButterKnife when
 * the view is created, and the binding is released when the view is destroyed.
 */
package com.quatatec.app.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatatec.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 有效订单: the Taobao, PDD and JD order lists. The app has no order bean, adapter or endpoint,
 * so the lists stay empty and show the empty text.
 */
public class ValidOrderFragment extends Fragment {

    SmartRefreshLayout refresh_layout;
    ListView lv_order;
    ListView lv_pdd;
    ListView lv_jd;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_valid_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only lv_order gets the empty view; lv_pdd and lv_jd show nothing when they are empty.
        lv_order.setEmptyView(view.findViewById(R.id.tv_empty));
        // Only pull-down refresh is enabled. It ends at once, since no load is started.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view. Unbinding clears the bound view fields, so they are
        // not used after the view is gone.
        unbinder.unbind();
    }
}
