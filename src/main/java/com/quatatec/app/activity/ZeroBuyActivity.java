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

import java.util.List;

/**
 * Only fills in the hooks of GoodsPageActivity: the title, an adapter over the inherited goods
 * list, an item's id and the request for one page.
 */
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
        // num_iid is the item's id as the base class asks for it.
        return item.num_iid;
    }

    @Override
    protected void getGoods() {
        RequestParams params = new RequestParams();
        // indexNum is the base class's current page; with per fixed at 10, each request asks for
        // one page of ten items.
        params.put("p", indexNum);
        params.put("per", 10);
        // The anonymous TypeToken subclass keeps the generic type Response<ZeroBuyBean> at run
        // time for parsing; rows then hands the reply's list to the page logic.
        HttpUtils.post("http://app.shop.example/app.php?c=ZeroBuy&a=getGoodsList", params, new PageHandler<ZeroBuyBean>(new TypeToken<Response<ZeroBuyBean>>() {
        }) {
            @Override
            protected List<ZeroBuyBean.Item> rows(ZeroBuyBean data) {
                return data.list;
            }
        });
    }
}
