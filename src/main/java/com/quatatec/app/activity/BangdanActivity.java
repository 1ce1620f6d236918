/*
 * The 榜单 (Home's first category tab): the ranking list of BangdanData goods, read as
 * TuangouBean and drawn by ShopTuangouAdapter, fifteen a page. A tapped goods opens
 * PromotionDetailsActivity with its "num_iid".
 */
package com.quatatec.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.adapter.ShopTuangouAdapter;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.TuangouBean;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class BangdanActivity extends BaseActivity {

    SmartRefreshLayout refreshLayout;
    private final List<TuangouBean.TuanGoodsListBean> goods = new ArrayList<>();
    private ShopTuangouAdapter adapter;
    private int indexNum = 1;
    private boolean hasdata = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_list);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.goods_title_bangdan);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopTuangouAdapter(this, R.layout.item_goods_list, goods);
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
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("num_iid", goods.get(position).getGoods_id());
                openActivity(PromotionDetailsActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getGoods() {
        RequestParams params = new RequestParams();
        params.put("p", indexNum);
        params.put("per", "15");
        HttpUtils.post("http://app.shop.example/app.php/Tuangou/bangdan.html", params, new onOKJsonHttpResponseHandler<TuangouBean>(new TypeToken<Response<TuangouBean>>() {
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
            public void onSuccess(int statusCode, Response<TuangouBean> response) {
                if (response.isSuccess()) {
                    if (indexNum == 1) {
                        goods.clear();
                    }
                    List<TuangouBean.TuanGoodsListBean> list = response.getData().getGoods_list();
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
