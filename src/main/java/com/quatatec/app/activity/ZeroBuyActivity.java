/*
 * Zero-buy goods (0元购, Home's img_zero, icon 15 and banner type 11), ten a page, drawn by
 * ZeroBuyAdapter. A tapped goods opens PromotionDetailsActivity with its "num_iid".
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
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.adapter.ZeroBuyAdapter;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.ZeroBuyBean;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ZeroBuyActivity extends BaseActivity {

    SmartRefreshLayout refreshLayout;
    private final List<ZeroBuyBean.Item> goods = new ArrayList<>();
    private ZeroBuyAdapter adapter;
    private int indexNum = 1;
    private boolean hasdata = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_list);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.goods_title_zero);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZeroBuyAdapter(R.layout.item_goods_list, goods);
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("num_iid", goods.get(position).num_iid);
                openActivity(PromotionDetailsActivity.class, bundle);
            }
        });
    }

    private void getGoods() {
        RequestParams params = new RequestParams();
        params.put("p", indexNum);
        params.put("per", 10);
        HttpUtils.post("http://app.shop.example/app.php?c=ZeroBuy&a=getGoodsList", params, new onOKJsonHttpResponseHandler<ZeroBuyBean>(new TypeToken<Response<ZeroBuyBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, Response<ZeroBuyBean> response) {
                if (response.isSuccess()) {
                    if (indexNum == 1) {
                        goods.clear();
                    }
                    List<ZeroBuyBean.Item> list = response.getData().list;
                    if (list.isEmpty()) {
                        hasdata = false;
                    }
                    goods.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }
}
