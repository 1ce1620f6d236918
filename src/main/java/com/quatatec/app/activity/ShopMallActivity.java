/*
 * Builds the mall screen from four lists, each filled by a POST to the same mall prefix and shown
 * by its own adapter. initData attaches the adapters before any request, so later replies only add
 * to a list and notify. Banners, categories and gift packages load once, while the goods load
 * through the refresh layout. Paging state (catId, indexNum, hasdata) is shared by the refresh
 * listener, the load-more listener and the goods reply. A refresh resets to page 1, and that reply
 * then replaces the goods instead of appending.
 */
package com.quatatec.app.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatatec.app.R;
import com.quatatec.app.adapter.MallBanner;
import com.quatatec.app.adapter.ShopBannerAdapter;
import com.quatatec.app.adapter.ShopMallGoodsRecyclerAdapter;
import com.quatatec.app.adapter.ShopMallGoodsRecyclerAdapter2;
import com.quatatec.app.adapter.ShopMallGridAdapter;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.MallCatbean;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.ShopMallGoodsBean;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城: the backend's Mall controller — banners, categories, the member gift packages, and the goods
 * of the chosen category (all at first), paged by pulling up.
 */
public class ShopMallActivity extends BaseActivity {
    /**
     * Every request appends its action name (getBannerList, getCatList, getGoodsList) to this
     * prefix.
     */
    private static final String MALL = "http://app.mall.example/app.php?c=Mall&a=";

    private SmartRefreshLayout refreshLayout;
    private GridView catGrid;
    private final List<MallBanner> banners = new ArrayList<>();
    private final List<MallCatbean> cats = new ArrayList<>();
    private final List<ShopMallGoodsBean> gifts = new ArrayList<>();
    private final List<ShopMallGoodsBean> goods = new ArrayList<>();
    private ShopBannerAdapter bannerAdapter;
    private ShopMallGridAdapter catAdapter;
    private ShopMallGoodsRecyclerAdapter giftAdapter;
    private ShopMallGoodsRecyclerAdapter2 goodsAdapter;
    /**
     * Stays empty until a category is tapped, and is sent as cat_id exactly as it stands.
     */
    private String catId = "";
    /**
     * One-based goods page; while it is 1 the next successful reply clears the goods before
     * adding.
     */
    private int indexNum = 1;
    /**
     * Set from each goods page's size; once false, pulling up only shows a toast and requests
     * nothing.
     */
    private boolean hasdata = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop_mall);
        refreshLayout = findViewById(R.id.refresh_layout);
        catGrid = findViewById(R.id.mall_cat);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.channel_mall_title);
        bannerAdapter = new ShopBannerAdapter(this, R.layout.shop_banner_item, banners);
        list(R.id.mall_banner, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), bannerAdapter);
        catAdapter = new ShopMallGridAdapter(this, R.layout.shop_mall_cat_item, cats);
        catGrid.setAdapter(catAdapter);
        giftAdapter = new ShopMallGoodsRecyclerAdapter(this, R.layout.shop_mall_gift_item, gifts);
        list(R.id.mall_gift, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), giftAdapter);
        goodsAdapter = new ShopMallGoodsRecyclerAdapter2(this, R.layout.shop_mall_goods_item, goods);
        list(R.id.recyclerView, new GridLayoutManager(this, 2), goodsAdapter);
        // Banners, categories and gifts are requested once here; autoRefresh then runs onRefresh,
        // which requests goods page 1 for the current catId.
        getBanners();
        getCats();
        getGoods(true);
        refreshLayout.autoRefresh();
    }

    /**
     * Looks up the RecyclerView by id and gives it its layout manager and adapter; the lists
     * themselves stay owned by the fields.
     */
    private void list(int id, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        catGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the chosen category's name turns red (kept by the adapter), the goods reload
                if (catAdapter.getTextView() != null) {
                    // The adapter holds the previously chosen name view, so it is reset to black
                    // before the new one is marked.
                    catAdapter.getTextView().setTextColor(getResources().getColor(R.color.black));
                }
                TextView name = view.findViewById(R.id.service_name);
                name.setTextColor(getResources().getColor(R.color.app_red));
                catAdapter.setTextView(name);
                // Sets the category before autoRefresh, so the onRefresh it triggers resets to
                // page 1 and sends the new cat_id.
                catId = cats.get(position).cat_id;
                refreshLayout.autoRefresh();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasdata) {
                    // The page is advanced before the request, and the reply appends because
                    // indexNum is no longer 1.
                    indexNum++;
                    getGoods(false);
                } else {
                    showToast("没有更多数据了");
                    // The footer is closed after a 1000 ms delay so the toast shows while the
                    // footer is still visible.
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                indexNum = 1;
                hasdata = true;
                getGoods(false);
            }
        });
    }

    private void getBanners() {
        HttpUtils.post(MALL + "getBannerList", new RequestParams(), new onOKJsonHttpResponseHandler<MallBanner>(new TypeToken<Response<MallBanner>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<MallBanner> response) {
                if (response.isSuccess()) {
                    // Appends without clearing; initData is its only caller, so the banners fill
                    // once per screen.
                    banners.addAll(response.getData().list);
                    bannerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getCats() {
        HttpUtils.post(MALL + "getCatList", new RequestParams(), new onOKJsonHttpResponseHandler<MallCatbean>(new TypeToken<Response<MallCatbean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<MallCatbean> response) {
                if (response.isSuccess()) {
                    cats.addAll(response.getData().list);
                    catAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 商城商品: the member gift packages (gift), or one page of the chosen category's goods
     */
    private void getGoods(final boolean gift) {
        RequestParams params = new RequestParams();
        // The gift request carries only is_gift_goods and the shared page_size, with no category
        // or page.
        if (gift) {
            params.put("is_gift_goods", "Y");
        } else {
            params.put("cat_id", catId);
            params.put("page", indexNum);
        }
        params.put("page_size", 10);
        HttpUtils.post(MALL + "getGoodsList", params, new onOKJsonHttpResponseHandler<ShopMallGoodsBean>(new TypeToken<Response<ShopMallGoodsBean>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                // The gift load is not started by the refresh layout, so only goods requests close
                // the header and footer; otherwise the gift reply could end the refresh begun in
                // initData before page 1 arrives.
                if (!gift) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopMallGoodsBean> response) {
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                } else if (gift) {
                    gifts.addAll(response.getData().list);
                    giftAdapter.notifyDataSetChanged();
                } else {
                    // Page 1 replaces the list, so a category change or pull-down never mixes old
                    // goods with new ones.
                    if (indexNum == 1) {
                        goods.clear();
                    }
                    goods.addAll(response.getData().list);
                    // A short page ends paging: 10 goods keep hasdata true, while 7 set it false.
                    // After a full last page, one more request that returns fewer than 10 goods
                    // ends it.
                    hasdata = response.getData().list.size() >= 10;
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
