/*
 * Shows brands in a three-column grid fed by getBrands, ten a page. A refresh resets to page 1 and
 * replaces the rows; pulling up asks for the next page while hasdata holds, and hasdata stays true
 * only while pages come back full. The request's onFinish closes both the refresh and the
 * load-more indicator whatever the outcome.
 */
package com.quatatec.app.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.BrandBean;
import com.quatatec.app.bean.Response;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌列表: the brands of the backend's Brand controller in a grid, paged by pulling up.
 */
public class BrandlistActivity extends BaseActivity {
    /**
     * tvTitle and refreshLayout are read in initData with no assignment in this class, so the
     * ButterKnife.bind call in initUI must set them.
     */
    TextView tvLeft;
    TextView tvTitle;
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private final List<BrandBean> brands = new ArrayList<>();
    private CommonAdapter<BrandBean> adapter;
    /**
     * One-based page sent as "page"; shared by the listeners and the reply, which clears the rows
     * when it is 1.
     */
    private int indexNum = 1;
    /**
     * False once a page returns fewer than 10 brands; e.g. 23 brands arrive as 10, 10 and 3, and
     * the third page ends paging until the next refresh.
     */
    private boolean hasdata = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_brand_list);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.channel_brand_title);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CommonAdapter<BrandBean>(this, R.layout.brand_item, brands) {
            @Override
            protected void convert(ViewHolder holder, BrandBean brand, int position) {
                ImageView logo = holder.getView(R.id.image);
                // A logo that fails to load falls back to no_banner.
                Glide.with(mContext).load(brand.logo).error(R.drawable.no_banner).dontAnimate().into(logo);
                holder.setText(R.id.title_child, brand.name);
            }
        };
        recyclerView.setAdapter(adapter);
        // Opens with a refresh, which loads page 1 through the listener set in initListener.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasdata) {
                    indexNum++;
                    getBrands();
                } else {
                    showToast("没有更多数据了");
                    // Closes the load-more indicator after 1000 ms, since no request runs to close
                    // it.
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                indexNum = 1;
                // Resetting hasdata lets a list that had reached its end page again after a
                // refresh.
                hasdata = true;
                getBrands();
            }
        });
    }

    void onViewClicked() {
        finish();
    }

    /**
     * 品牌列表
     */
    private void getBrands() {
        RequestParams params = new RequestParams();
        params.put("page", indexNum);
        // Must stay equal to the 10 in onSuccess, or a full page would be taken for the last one.
        params.put("page_size", 10);
        HttpUtils.post("http://app.shop.example/app.php?c=Brand&a=getBrandList", params, new onOKJsonHttpResponseHandler<BrandBean>(new TypeToken<Response<BrandBean>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                // refreshLayout is null after onDestroy's unbind, and a reply can still arrive
                // then.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<BrandBean> response) {
                // An error reply shows the server's message and leaves the rows as they were.
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    return;
                }
                // Page 1 clears the rows only when its reply arrives, so the old grid stays
                // visible during a refresh.
                if (indexNum == 1) {
                    brands.clear();
                }
                brands.addAll(response.getData().list);
                hasdata = response.getData().list.size() >= 10;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields, which onFinish checks for.
        super.onDestroy();
        unbinder.unbind();
    }
}
