/*
 * One category page of ShopActivity: the Taobao goods of argument "one_cat_id", ten a page, in
 * ShopRecyclerAdapter, with GoodsSortFragment's sorts. A tapped goods opens
 * PromotionDetailsActivity with its "num_iid".
 */
package com.quatatec.app.fragments;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.adapter.ShopRecyclerAdapter;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.TaobaoGuestBean;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

/**
 * Supplies GoodsSortFragment with the adapter, the tap action and the page loader for Taobao
 * goods; goods, sort, showPage and finishLoading are inherited.
 */
public class ShopFragment extends GoodsSortFragment<TaobaoGuestBean.TaobaoGuesChildtBean> {

    /**
     * Current 1-based page; only getGoods changes it.
     */
    private int indexNum = 1;

    @Override
    protected MultiItemTypeAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> makeAdapter() {
        // The adapter gets the inherited goods list itself, so it shows whatever the base class
        // puts there.
        return new ShopRecyclerAdapter(context, R.layout.item_goods_list, goods);
    }

    @Override
    protected void open(TaobaoGuestBean.TaobaoGuesChildtBean item) {
        Bundle bundle = new Bundle();
        // The details screen receives only the num_iid, not the whole item.
        bundle.putString("num_iid", item.getNum_iid());
        openActivity(PromotionDetailsActivity.class, bundle);
    }

    @Override
    protected void getGoods(final boolean first) {
        // first restarts at page 1; otherwise the next page is requested, e.g. 3 after pages 1 and
        // 2. The page advances before the request, whatever its result.
        indexNum = first ? 1 : indexNum + 1;
        RequestParams params = new RequestParams();
        // Needs "one_cat_id" in the arguments; without any arguments this line throws.
        params.put("cat_id", getArguments().getString("one_cat_id"));
        params.put("sort", sort);
        params.put("page", indexNum);
        params.put("page_size", 10);
        HttpUtils.post("http://app.shop.example/app.php?c=Tbk&a=getCatGoods", params, new onOKJsonHttpResponseHandler<TaobaoGuestBean>(new TypeToken<Response<TaobaoGuestBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Also receives the handler's parse failures, with the raw reply as text.
                showToast(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh or load-more state ends
                // either way.
                finishLoading();
            }

            @Override
            public void onSuccess(int statusCode, Response<TaobaoGuestBean> response) {
                // A reply whose code reports an error shows its msg and leaves the list unchanged.
                if (response.isSuccess()) {
                    showPage(response.getData().getList(), first);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }
}
