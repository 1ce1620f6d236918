/*
 * The flash sale (淘抢购, Home's ll_qg) by time slot: today's slots of the Haodanku fastbuy feed
 * (the hour_type rule of Home: 00:00 is 6, 10:00 is 7, 12:00 is 8, 15:00 is 9, 20:00 is 10) in
 * TimesQgAdapter, and the goods of the chosen slot, paged by min_id, in TaobaoQgAdapter. It opens
 * on the slot that has begun last; a tapped goods opens PromotionDetailsActivity with "num_iid"
 * and the goods as "bean".
 */
package com.quatatec.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quatatec.app.R;
import com.quatatec.app.adapter.TaobaoQgAdapter;
import com.quatatec.app.adapter.TimesQgAdapter;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.https.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TqgNewActivity extends BaseActivity {

    SmartRefreshLayout refreshLayout;
    /**
     * Five slots, each starting at the hour in its first two characters; the list index is the
     * slot number.
     */
    private final List<String> times = new ArrayList<>(Arrays.asList("00:00", "10:00", "12:00", "15:00", "20:00"));
    private final List<HaoDanBean> goods = new ArrayList<>();
    private TimesQgAdapter timesAdapter;
    private TaobaoQgAdapter adapter;
    /** The chosen slot; its hour_type is 6 + slot. */
    private int slot;
    /**
     * Paging cursor: "1" asks for the first page, and each successful reply replaces it with the
     * server's next min_id.
     */
    private String min_id = "1";
    /**
     * Turns false only after a reply with an empty data array.
     */
    private boolean hasdata = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_list);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.goods_title_tqg);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Keeps the last slot whose start hour has passed. At 13:00 the hours 0, 10 and 12
        // qualify, so slot is 2 (hour_type 8). At 09:00 only 00:00 qualifies, so slot is 0.
        // Because 00:00 always qualifies, slot is always set.
        for (int i = 0; i < times.size(); i++) {
            if (Integer.parseInt(times.get(i).substring(0, 2)) <= hour) {
                slot = i;
            }
        }
        RecyclerView rvTimes = findViewById(R.id.rv_times);
        rvTimes.setVisibility(View.VISIBLE);
        rvTimes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        timesAdapter = new TimesQgAdapter(this, R.layout.item_qg_time, times);
        rvTimes.setAdapter(timesAdapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaobaoQgAdapter(R.layout.item_goods_list, goods);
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
        timesAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Setting slot before autoRefresh makes the triggered onRefresh reset the cursor
                // and request the new slot.
                slot = position;
                refreshLayout.autoRefresh();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasdata) {
                    // No page counter: the request reuses the min_id stored by the previous reply.
                    getGoods();
                } else {
                    showToast("没有更多数据了");
                    // The footer is closed after a 1000 ms delay so it stays visible with the
                    // toast.
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                min_id = "1";
                hasdata = true;
                getGoods();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The goods' itemid is passed as num_iid, alongside the whole bean.
                bundle.putString("num_iid", goods.get(position).itemid);
                bundle.putSerializable("bean", goods.get(position));
                openActivity(PromotionDetailsActivity.class, bundle);
            }
        });
    }

    private void getGoods() {
        // The hour_type is 6 + slot, so slot 2 sends 8, and min_id is the current cursor.
        HttpUtils.get("http://v2.api.haodanku.com/fastbuy/apikey/YOUR_API_KEY/hour_type/" + (6 + slot) + "/min_id/" + min_id, new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString also turns a numeric code into text, so both 1 and "1" pass.
                    if ("1".equals(jsonObject.getString("code"))) {
                        // Checked before min_id is overwritten, so the "1" set by onRefresh marks
                        // the first page and clears old goods.
                        if ("1".equals(min_id)) {
                            goods.clear();
                        }
                        min_id = jsonObject.getString("min_id");
                        JSONArray data = jsonObject.getJSONArray("data");
                        // An empty array ends paging, while the cursor just stored is still kept.
                        if (data.length() == 0) {
                            hasdata = false;
                        }
                        for (int j = 0; j < data.length(); j++) {
                            // Each element is parsed on its own from its JSON text into a
                            // HaoDanBean.
                            goods.add(new Gson().fromJson(data.getJSONObject(j).toString(), HaoDanBean.class));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; onFinish still closes the header and
                    // footer.
                    e.printStackTrace();
                }
            }
        });
    }
}
