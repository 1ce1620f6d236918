/*
 * The 榜单 (Home's first category tab, "type" 2): the ranking list of BangdanData goods, read as
 * TuangouBean and drawn by ShopTuangouAdapter, fifteen a page.
 */
package com.quatatec.app.activity;

import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.adapter.ShopTuangouAdapter;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.TuangouBean;
import com.quatatec.app.https.HttpUtils;

import java.util.List;

/**
 * Plugs the bangdan endpoint into GoodsPageActivity's paging; a row's goods_id becomes the num_iid
 * that a tap passes to the detail page.
 */
public class BangdanActivity extends GoodsPageActivity<TuangouBean.TuanGoodsListBean> {

    @Override
    protected int title() {
        return R.string.goods_title_bangdan;
    }

    @Override
    protected RecyclerView.Adapter makeAdapter() {
        return new ShopTuangouAdapter(this, R.layout.item_goods_list, goods);
    }

    @Override
    protected String idOf(TuangouBean.TuanGoodsListBean item) {
        return item.getGoods_id();
    }

    @Override
    protected void getGoods() {
        RequestParams params = new RequestParams();
        // p is the one-based page GoodsPageActivity keeps: 1 on refresh, then 2, 3 and so on as
        // the list reaches its end.
        params.put("p", indexNum);
        params.put("per", "15");
        // The TypeToken keeps Response<TuangouBean> for parsing; rows hands back getGoods_list,
        // and an empty list there ends paging.
        HttpUtils.post("http://app.shop.example/app.php/Tuangou/bangdan.html", params, new PageHandler<TuangouBean>(new TypeToken<Response<TuangouBean>>() {
        }) {
            @Override
            protected List<TuangouBean.TuanGoodsListBean> rows(TuangouBean data) {
                return data.getGoods_list();
            }
        });
    }
}
