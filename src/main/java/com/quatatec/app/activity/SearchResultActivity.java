/*
 * Runs a paged keyword search against one of three shops, shown in one RecyclerView whose adapter
 * is swapped with the platform. The shared state is keyword, type, sort, indexNum and hasdata: the
 * tabs and the search button change the first three and call autoRefresh, onRefresh resets to page
 * 1, and load-more advances indexNum. getGoodsRequest builds the request for the current platform
 * from that state. Each successful page goes through showPage, which fills that platform's own row
 * list and sets hasdata, and every reply ends in finishLoading.
 */
package com.quatatec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quatatec.app.R;
import com.quatatec.app.adapter.JDAdapterList;
import com.quatatec.app.adapter.PddRecyclerAdapter;
import com.quatatec.app.adapter.ShopRecyclerAdapter;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.PDDBean;
import com.quatatec.app.bean.PddClient;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.TaobaoGuestBean;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.quatatec.app.widget.AutoClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cz.msebera.android.httpclient.Header;
import jd.union.open.goods.query.response.GoodsResp;

/**
 * Search results for the "keyword" extra on Taobao (type 0, the default), JD (1) or PDD (2),
 * ten a page, in four sorts (综合, 销量, 价格 up/down, 收益). The keyword can be changed in place;
 * the VIP tab hands the keyword to VipSearchResultActivity. A tapped row opens its detail screen.
 */
public class SearchResultActivity extends BaseActivity {

    /**
     * Rows asked for per request; a page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /** Sort codes per platform, by sort index 0 综合, 1 销量, 2 价格升序, 3 价格降序, 4 收益. */
    private static final String[] TB_SORTS = {"", "total_sales_des", "price_asc", "price_des", "commission_des"};
    /**
     * For JD the sort index picks a field here and a direction in JD_SORTS: index 2 sends price
     * with asc, index 3 price with desc.
     */
    private static final String[] JD_SORT_NAMES = {"", "inOrderCount30Days", "price", "price", "commission"};
    private static final String[] JD_SORTS = {"", "desc", "asc", "desc", "desc"};
    /**
     * Sent as the PDD sort_type, indexed by the same sort index.
     */
    private static final int[] PDD_SORTS = {0, 6, 3, 4, 14};

    LinearLayout bg_head;
    AutoClearEditText tvTitle;
    TextView tv_left;
    RelativeLayout tv_search;
    TextView tv_zero;
    TextView tv_one;
    TextView tv_two;
    TextView tv_three;
    TextView tv_tb;
    TextView tv_jd;
    TextView tv_pdd;
    TextView tv_vip;
    RecyclerView recyclerView;
    ImageView rightIcon;
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private String keyword = "";
    /**
     * 0 Taobao, 1 JD, 2 PDD; it also picks the row list openDetail reads.
     */
    private int type;
    /**
     * Sort index 0 to 4, used to index every sort array above.
     */
    private int sort;
    /**
     * Page to request, starting at 1; showPage clears the rows only when it is 1.
     */
    private int indexNum = 1;
    /**
     * Whether the last page was full; when false, load-more shows a toast instead of requesting.
     */
    private boolean hasdata = true;
    /**
     * Each platform keeps its own rows, so switching type leaves the others' rows in place until
     * their next page 1 arrives.
     */
    private final List<TaobaoGuestBean.TaobaoGuesChildtBean> tbBeans = new ArrayList<>();
    private final List<GoodsResp> jdBeans = new ArrayList<>();
    private final List<PDDBean> pddBeans = new ArrayList<>();
    private ShopRecyclerAdapter tbAdapter;
    private JDAdapterList jdAdapter;
    private PddRecyclerAdapter pddAdapter;
    private final Gson gson = new Gson();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_search_result);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        keyword = getIntent().getStringExtra("keyword");
        // Without a "type" extra the Taobao tab is used.
        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText(keyword);
        tbAdapter = new ShopRecyclerAdapter(this, R.layout.item_search_goods, tbBeans);
        jdAdapter = new JDAdapterList(this, R.layout.item_search_goods, jdBeans);
        pddAdapter = new PddRecyclerAdapter(this, R.layout.item_search_goods, pddBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The back-to-top icon shows once the list is scrolled half a screen down.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: on a display 1920 pixels high the icon appears once the offset reaches
                // 960 and hides again when scrolled back above it.
                boolean far = recyclerView.computeVerticalScrollOffset() >= getResources().getDisplayMetrics().heightPixels / 2;
                rightIcon.setVisibility(far ? View.VISIBLE : View.GONE);
            }
        });
        // Both calls end in autoRefresh, which starts a page-1 load through onRefresh.
        selectType(type);
        selectSort(0);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // indexNum advances before the request so the call asks for the following page.
                if (hasdata) {
                    indexNum++;
                    getGoodsRequest();
                } else {
                    showToast(getString(R.string.search_no_more));
                    refreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and reopens load-more; showPage then replaces the
                // rows instead of appending.
                indexNum = 1;
                hasdata = true;
                getGoodsRequest();
            }
        });
        MultiItemTypeAdapter.OnItemClickListener itemClick = new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position comes from the adapter on screen, which always matches type, so
                // openDetail indexes the same list.
                openDetail(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        };
        tbAdapter.setOnItemClickListener(itemClick);
        jdAdapter.setOnItemClickListener(itemClick);
        pddAdapter.setOnItemClickListener(itemClick);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // All ten header and tab views share one listener that dispatches on view id.
        for (View v : new View[]{tv_left, tv_search, tv_zero, tv_one, tv_two, tv_three, tv_tb, tv_jd, tv_pdd, tv_vip}) {
            v.setOnClickListener(click);
        }
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_search:
                // The keyword changes only for a non-empty entry; autoRefresh then reloads page 1
                // with it under the current type and sort.
                String text = getTextEditValue(tvTitle);
                if (text.isEmpty()) {
                    showToast(getString(R.string.search_empty_keyword));
                    return;
                }
                keyword = text;
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_zero:
                selectSort(0);
                break;
            case R.id.tv_one:
                selectSort(1);
                break;
            case R.id.tv_two:
                // The first tap sorts the price upwards, the next one downwards, and so on.
                selectSort(sort == 2 ? 3 : 2);
                break;
            case R.id.tv_three:
                selectSort(4);
                break;
            case R.id.tv_tb:
                selectType(0);
                break;
            case R.id.tv_jd:
                selectType(1);
                break;
            case R.id.tv_pdd:
                selectType(2);
                break;
            case R.id.tv_vip:
                Intent intent = new Intent(this, VipSearchResultActivity.class);
                // Passes the keyword in effect, which after an in-place search is the edited one.
                startActivity(intent.putExtra("keyword", keyword));
                break;
            case R.id.right_icon:
                // Posting defers the scroll to the list's message queue, after any layout already
                // pending.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
        }
    }

    private void selectType(int type) {
        this.type = type;
        TextView[] tabs = {tv_tb, tv_jd, tv_pdd};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == type ? R.color.main_red : R.color.gray_666));
        }
        // Swapping the adapter shows the rows already held for that platform until the refresh
        // replaces them.
        recyclerView.setAdapter(type == 0 ? tbAdapter : type == 1 ? jdAdapter : pddAdapter);
        refreshLayout.autoRefresh();
    }

    private void selectSort(int sort) {
        this.sort = sort;
        TextView[] tabs = {tv_zero, tv_one, tv_two, tv_three};
        // Four tabs serve five sorts because both price directions share tv_two: sorts 2 and 3 map
        // to tab 2 and sort 4 to tab 3, e.g. selectSort(3) gives selected = 2.
        int selected = sort < 2 ? sort : sort - 1;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == selected ? R.color.main_red : R.color.gray_666));
        }
        // tv_two's label shows the price direction in force, or the plain price label for any
        // other sort.
        tv_two.setText(sort == 2 ? R.string.search_sort_price_up : sort == 3 ? R.string.search_sort_price_down : R.string.search_sort_price);
        refreshLayout.autoRefresh();
    }

    private void openDetail(int position) {
        Intent intent = new Intent();
        if (type == 0) {
            intent.setClass(this, PromotionDetailsActivity.class);
            // Taobao details take only the item id; JD and PDD details get the whole bean in a
            // Bundle under "goods".
            intent.putExtra("num_iid", tbBeans.get(position).getNum_iid());
        } else {
            Bundle bundle = new Bundle();
            // Casting the JD bean gives the conditional expression a type putSerializable accepts.
            bundle.putSerializable("goods", type == 1 ? (Serializable) jdBeans.get(position) : pddBeans.get(position));
            intent.setClass(this, type == 1 ? JdDetailsActivity.class : PddDetailsActivity.class);
            intent.putExtra("goods", bundle);
        }
        startActivity(intent);
    }

    /** Shows one page of the current platform: page 1 replaces the rows, later pages append. */
    private <T> void showPage(List<T> rows, List<T> page, RecyclerView.Adapter adapter) {
        if (indexNum == 1) {
            rows.clear();
        }
        // A reply without a list adds nothing, and the hasdata check below then ends paging.
        if (page != null) {
            rows.addAll(page);
        }
        // Example: 10 rows keep hasdata true; 7 rows set it false, so the next load-more only
        // shows search_no_more.
        hasdata = page != null && page.size() >= PAGE_SIZE;
        adapter.notifyDataSetChanged();
    }

    private void finishLoading() {
        // Both are finished because the same request serves pull-to-refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 按关键词搜索商品 on the current platform: Taobao and JD through the app's backend, PDD through
     * the PDD open API (pdd.ddk.goods.search, signed).
     */
    private void getGoodsRequest() {
        RequestParams params = new RequestParams();
        if (type == 0) {
            params.put("keyword", keyword);
            params.put("sort", TB_SORTS[sort]);
            params.put("page", indexNum);
            params.put("page_size", PAGE_SIZE);
            HttpUtils.post("http://api.example/app.php?c=Tbk&a=getKeywordGoods", params, new onOKJsonHttpResponseHandler<TaobaoGuestBean>(new TypeToken<Response<TaobaoGuestBean>>() {
            }) {
                @Override
                public void onSuccess(int statusCode, Response<TaobaoGuestBean> response) {
                    // An unsuccessful response shows the server message; either way the spinners
                    // stop.
                    if (response.isSuccess()) {
                        showPage(tbBeans, response.getData().getList(), tbAdapter);
                    } else {
                        showToast(response.getMsg());
                    }
                    finishLoading();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    showToast(getString(R.string.search_failed));
                    finishLoading();
                }
            });
        } else if (type == 1) {
            params.put("keyword", keyword);
            params.put("sortName", JD_SORT_NAMES[sort]);
            params.put("sort", JD_SORTS[sort]);
            params.put("page", indexNum);
            params.put("page_size", PAGE_SIZE);
            HttpUtils.post("http://app.mall.example/app.php?c=Jd&a=getKeywordGoods", params, new onOKJsonHttpResponseHandler<List<GoodsResp>>(new TypeToken<Response<List<GoodsResp>>>() {
            }) {
                @Override
                public void onSuccess(int statusCode, Response<List<GoodsResp>> response) {
                    if (response.isSuccess()) {
                        // JD data is the row list itself, not wrapped in a list field as Taobao's
                        // is.
                        showPage(jdBeans, response.getData(), jdAdapter);
                    } else {
                        showToast(response.getMsg());
                    }
                    finishLoading();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    showToast(getString(R.string.search_failed));
                    finishLoading();
                }
            });
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "pdd.ddk.goods.search");
            map.put("client_id", PddClient.client_id);
            map.put("data_type", PddClient.data_type);
            // The timestamp is in seconds.
            map.put("timestamp", System.currentTimeMillis() / 1000);
            map.put("keyword", keyword);
            map.put("sort_type", PDD_SORTS[sort]);
            map.put("page", indexNum);
            map.put("page_size", PAGE_SIZE);
            // Every value is sent as a string, while the signature is computed from the map
            // itself, which never holds sign.
            for (Map.Entry<String, Object> e : map.entrySet()) {
                params.put(e.getKey(), String.valueOf(e.getValue()));
            }
            params.put("sign", PddClient.getSign(map));
            HttpUtils.post(PddClient.serverUrl, params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        JsonObject reply = gson.fromJson(responseString, JsonObject.class);
                        // The reply carries either goods_search_response with goods_list or an
                        // error_response whose error_msg is shown.
                        if (reply.has("goods_search_response")) {
                            List<PDDBean> page = gson.fromJson(reply.getAsJsonObject("goods_search_response").get("goods_list"), new TypeToken<List<PDDBean>>() {
                            }.getType());
                            showPage(pddBeans, page, pddAdapter);
                        } else {
                            showToast(reply.getAsJsonObject("error_response").get("error_msg").getAsString());
                        }
                    } catch (RuntimeException e) {
                        showToast(getString(R.string.search_failed));
                    }
                    // Placed after the try and catch, so the spinners stop whatever the reply
                    // held.
                    finishLoading();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    showToast(getString(R.string.search_failed));
                    finishLoading();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings after the base teardown.
        unbinder.unbind();
    }
}
