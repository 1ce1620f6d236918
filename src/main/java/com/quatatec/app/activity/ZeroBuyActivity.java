/*
 * Zero-buy goods (0元购, Home's img_zero, icon 15 and banner type 11), ten a page, drawn by
 * ZeroBuyAdapter.
 */
package com.quatatec.app.activity;

import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.adapter.ZeroBuyAdapter;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.ZeroBuyBean;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ZeroBuyActivity extends GoodsPageActivity<ZeroBuyBean.Item> {

    @Override
    protected int title() {
        return R.string.goods_title_zero;
    }

    @Override
    protected RecyclerView.Adapter makeAdapter() {
        return new ZeroBuyAdapter(R.layout.item_goods_list, goods);
    }

    @Override
    protected String idOf(ZeroBuyBean.Item item) {
        return item.num_iid;
    }

    @Override
    protected void getGoods() {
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
                finishLoading();
            }

            @Override
            public void onSuccess(int statusCode, Response<ZeroBuyBean> response) {
                if (response.isSuccess()) {
                    showPage(response.getData().list);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }
}
