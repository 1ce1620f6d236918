/*
 * The page of BaoYouActivity: the Haodanku goods list of argument "type" (the type Home sends),
 * paged by the server's min_id, in ShopRecyclerAdapterHd, with GoodsSortFragment's sorts. A
 * tapped goods opens PromotionDetailsActivity with "num_iid" and the goods as "bean".
 */
package com.quatatec.app.fragments;

import android.os.Bundle;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quatatec.app.R;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.adapter.ShopRecyclerAdapterHd;
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.https.HttpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BaoYouFragment extends GoodsSortFragment<HaoDanBean> {

    /**
     * Server paging cursor. "1" asks for the first page, and each successful reply overwrites it
     * with the min_id to send next.
     */
    private String min_id = "1";

    @Override
    protected MultiItemTypeAdapter<HaoDanBean> makeAdapter() {
        return new ShopRecyclerAdapterHd(context, R.layout.item_goods_list, goods);
    }

    @Override
    protected void open(HaoDanBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("num_iid", item.itemid);
        bundle.putSerializable("bean", item);
        openActivity(PromotionDetailsActivity.class, bundle);
    }

    @Override
    protected void getGoods(final boolean first) {
        // A refresh resets the cursor so the list starts over; a load-more reuses the cursor from
        // the last reply.
        if (first) {
            min_id = "1";
        }
        RequestParams params = new RequestParams();
        // The fragment must be created with an arguments Bundle; without one, getArguments returns
        // null and this line throws.
        params.put("type", getArguments().getString("type"));
        params.put("cid", "0");
        params.put("sort", sort);
        params.put("min_id", min_id);
        HttpUtils.post("http://app.shop.example/app.php?c=Haodanku&a=getGoodsList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Only a toast here. onFinish still stops the indicator, and min_id is unchanged,
                // so the next load-more repeats the same request.
                showToast(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // finishLoading checks refreshLayout for null, because the view may already be
                // destroyed when the reply ends.
                finishLoading();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The code is compared as the string "1". Any other value shows msg and leaves
                    // the rows and cursor as they were.
                    if ("1".equals(jsonObject.getString("code"))) {
                        min_id = jsonObject.getString("min_id");
                        JSONArray data = jsonObject.getJSONArray("data");
                        List<HaoDanBean> list = new ArrayList<>();
                        for (int j = 0; j < data.length(); j++) {
                            // Each array element is turned back into text and parsed on its own
                            // into a HaoDanBean.
                            list.add(new Gson().fromJson(data.getJSONObject(j).toString(), HaoDanBean.class));
                        }
                        // An empty data array makes showPage mark the end, so further load-more
                        // calls only toast until the next refresh.
                        showPage(list, first);
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply lacking code, min_id, data or msg throws JSONException and lands
                    // here. The error is printed, no toast appears, and the rows are untouched.
                    e.printStackTrace();
                }
            }
        });
    }
}
