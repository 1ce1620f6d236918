/*
 * Shows a refreshable list of BkBean items. A refresh, or the first lazy show, loads page 1 and
 * replaces the rows, while each load-more asks for the next page and appends. The page counter is
 * rolled back when a load fails or returns nothing, so the next attempt asks for the same page
 * again. The list is changed in place and the adapter is told through notifyDataSetChanged.
 */
package com.quatatec.app.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.adapter.BkAdapter;
import com.quatatec.app.base.BaseLazyFragment;
import com.quatatec.app.bean.BkBean;
import com.quatatec.app.bean.Response;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * The first page of the 发圈 tab: the hot goods (BkBean) with BkAdapter, 6 a page, loaded once
 * the page is first shown.
 */
public class BkFragment extends BaseLazyFragment {
    private SmartRefreshLayout refreshLayout;
    /**
     * Handed to BkAdapter and never reassigned; every change goes through clear or addAll followed
     * by a notify.
     */
    private final List<BkBean.BKItem> list = new ArrayList<>();
    private BkAdapter adapter;
    /**
     * Page last requested. 1 means a fresh load that replaces the rows.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bk, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BkAdapter(getActivity(), R.layout.item_bk, list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset before the request so the reply clears the old rows.
                page = 1;
                getList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request and lowered again on failure or an empty reply. For
                // example, if page 3 fails, page drops back to 2 and the next load-more asks for 3
                // again.
                page++;
                getList();
            }
        });
        return view;
    }

    @Override
    protected void lazyload() {
        // Goes through onRefresh, so the first show loads page 1 with the refresh indicator
        // visible.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        RequestParams params = new RequestParams();
        params.put("p", page);
        params.put("per", 6);
        HttpUtils.post("http://api.example/app.php?c=Tbk&a=getBkList", params, new onOKJsonHttpResponseHandler<BkBean>(new TypeToken<Response<BkBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<BkBean> response) {
                // A non-success reply is handled like a network failure: a toast, the page rolled
                // back and both indicators stopped.
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    endLoading();
                    return;
                }
                // On success, getData and its list must both be non-null, or this line throws.
                List<BkBean.BKItem> items = response.getData().getList();
                if (page == 1) {
                    list.clear();
                } else if (items.isEmpty()) {
                    showToast("已加载全部");
                    page--;
                }
                list.addAll(items);
                adapter.notifyDataSetChanged();
                // Both indicators are finished, because this one handler serves both refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
                endLoading();
            }
        });
    }

    /** A failed load ends its animation; a failed load-more asks for the same page next time. */
    private void endLoading() {
        // The counter never drops below 1, so a failed refresh simply retries page 1.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
