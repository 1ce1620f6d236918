/*
 * The ranking list (排行榜, Home's ll_phb, ll_home_two and icon 8): all Taobao goods by sales,
 * high to low, ten a page, drawn by ShopHighRecyclerAdapter.
 */
package com.quatatec.app.activity;

import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.adapter.ShopHighRecyclerAdapter;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.TaobaoGuestBean;
import com.quatatec.app.https.HttpUtils;

import java.util.List;

public class PHBActivity extends GoodsPageActivity<TaobaoGuestBean.TaobaoGuesChildtBean> {

    /** The sort code of the list (CainilikeFragment's codes): 4 sales, high to low. */
    protected String sort() {
        return "4";
    }

    @Override
    protected int title() {
        return R.string.goods_title_phb;
    }

    @Override
    protected RecyclerView.Adapter makeAdapter() {
        return new ShopHighRecyclerAdapter(this, R.layout.item_goods_list, goods);
    }

    @Override
    protected String idOf(TaobaoGuestBean.TaobaoGuesChildtBean item) {
        return item.getNum_iid();
    }

    @Override
    protected void getGoods() {
        RequestParams params = new RequestParams();
        params.put("cat_id", "0");
        params.put("sort", sort());
        params.put("page", indexNum);
        params.put("page_size", 10);
        HttpUtils.post("http://app.shop.example/app.php?c=Tbk&a=getCatGoods", params, new PageHandler<TaobaoGuestBean>(new TypeToken<Response<TaobaoGuestBean>>() {
        }) {
            @Override
            protected List<TaobaoGuestBean.TaobaoGuesChildtBean> rows(TaobaoGuestBean data) {
                return data.getList();
            }
        });
    }
}
