/*
 * The common part of the paged goods lists Home opens with no list extras (榜单, rankings,
 * zero-buy): a title bar whose tv_left goes back, and a list that loads page 1 on refresh and the
 * next page at its end until a page comes back empty. A tapped goods opens
 * PromotionDetailsActivity with its "num_iid".
 */
package com.quatatec.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.Response;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

public abstract class GoodsPageActivity<T> extends BaseActivity {

    SmartRefreshLayout refreshLayout;
    protected final List<T> goods = new ArrayList<>();
    protected RecyclerView.Adapter adapter;
    /** One-based page number; refresh resets it to 1 and load-more advances it. */
    protected int indexNum = 1;
    private boolean hasdata = true;

    protected abstract int title();

    /** A zhy CommonAdapter or a chad BaseQuickAdapter over goods. */
    protected abstract RecyclerView.Adapter makeAdapter();

    /** Asks for page indexNum, handing the reply to a PageHandler. */
    protected abstract void getGoods();

    protected abstract String idOf(T item);

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_list);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = makeAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasdata) {
                    indexNum++;
                    getGoods();
                } else {
                    showToast("没有更多数据了");
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                indexNum = 1;
                hasdata = true;
                getGoods();
            }
        });
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    open(position);
                }
            });
        } else {
            ((MultiItemTypeAdapter) adapter).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    open(position);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    private void open(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("num_iid", idOf(goods.get(position)));
        openActivity(PromotionDetailsActivity.class, bundle);
    }

    /** Page 1 replaces the rows, later pages add to them; an empty page is the end. */
    private void showPage(List<T> list) {
        if (indexNum == 1) {
            goods.clear();
        }
        if (list.isEmpty()) {
            hasdata = false;
        }
        goods.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /** Shows the page that a reply of type B carries; a failure or an error reply is toasted. */
    protected abstract class PageHandler<B> extends onOKJsonHttpResponseHandler<B> {

        protected PageHandler(TypeToken<Response<B>> typeToken) {
            super(typeToken);
        }

        /** The rows of the reply's data. */
        protected abstract List<T> rows(B data);

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            showToast(responseString);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            finishLoading();
        }

        @Override
        public void onSuccess(int statusCode, Response<B> response) {
            if (response.isSuccess()) {
                showPage(rows(response.getData()));
            } else {
                showToast(response.getMsg());
            }
        }
    }
}
