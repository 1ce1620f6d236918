/*
 * Lists goods from the PDD open API for the category passed as "opt_id", filtered by a keyword and
 * a sort order, with pull-to-refresh and pull-up paging. A refresh or a sort tap goes through
 * onRefresh, which resets paging and calls getGoods. getGoods builds a parameter map for pddPost
 * to sign and send, and pddReply unwraps the answer. The goods are then either replaced or
 * appended in the list the adapter renders. indexNum, hasdata and sortType carry paging and sort
 * state between those calls.
 */
package com.quatatec.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatatec.app.R;
import com.quatatec.app.activity.PddDetailsActivity;
import com.quatatec.app.adapter.PddRecyclerAdapter;
import com.quatatec.app.base.BaseLazyFragment;
import com.quatatec.app.bean.PDDBean;
import com.quatatec.app.bean.PddClient;
import com.quatatec.app.common.T;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.utils.DrawableCenterTextView;
import com.quatatec.app.utils.UIUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼多多商品 - one category (opt_id) of PddActivity: goods from the PDD open API, searched by the
 * activity's keyword, sorted by price, sales or commission and paged by pulling up; a tap opens
 * PddDetailsActivity with the goods.
 */
public class PddFragment extends BaseLazyFragment {
    /**
     * Assigned by ButterKnife.bind in onCreateView and cleared by unbind in onDestroyView.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView rightIcon;
    DrawableCenterTextView jiageSt;
    DrawableCenterTextView xiaoliangSt;
    DrawableCenterTextView yongjinSt;
    DrawableCenterTextView tuiguangSt;
    Unbinder unbinder;

    private PddRecyclerAdapter adapter;
    /**
     * The adapter shares this list, so it is cleared and appended in place, never reassigned.
     */
    private final List<PDDBean> goods = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Index 0 is jiageSt, 1 is xiaoliangSt and 2 is yongjinSt, matching the indexes onViewClicked
     * passes to selectView.
     */
    private TextView[] textViews;
    /**
     * Null when the fragment has no arguments; getGoods then leaves opt_id out.
     */
    private String optId;
    private String keyword = "";
    /** PDD sort_type: 0 default, 1/2 commission, 3/4 price, 5/6 sales (odd ascending, even descending). */
    private int sortType = 0;
    /**
     * 1-based page sent as "page". onRefresh resets it to 1, and onLoadMore raises it before
     * fetching.
     */
    private int indexNum = 1;
    /**
     * Becomes false once a page brings fewer than 10 goods; from then on a pull-up shows a toast
     * instead of requesting.
     */
    private boolean hasdata = true;

    /**
     * Stores the category in the arguments, where onCreateView reads it back, so a recreated
     * fragment keeps it.
     */
    public static PddFragment newInstance(String optId) {
        PddFragment fragment = new PddFragment();
        Bundle bundle = new Bundle();
        bundle.putString("opt_id", optId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdd, container, false);
        unbinder = ButterKnife.bind(this, view);
        optId = getArguments() == null ? null : getArguments().getString("opt_id");
        // Hidden and left out of textViews, so selectView never changes it.
        tuiguangSt.setVisibility(View.GONE);
        textViews = new TextView[]{jiageSt, xiaoliangSt, yongjinSt};
        adapter = new PddRecyclerAdapter(context, R.layout.pdd_item, goods);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                View first = linearLayoutManager.findViewByPosition(position);
                // Estimates the scroll distance by treating every row as tall as the first visible
                // one. For example, position 12 with 200 px rows and a top of -50 gives 12*200+50
                // = 2450 px.
                int scrolled = first == null ? 0 : position * first.getHeight() - first.getTop();
                // The back-to-top icon shows once that estimate reaches half the screen height,
                // e.g. 960 px on a 1920 px screen.
                rightIcon.setVisibility(scrolled >= UIUtils.getScreenMeasuredHeight(context) / 2 ? View.VISIBLE : View.GONE);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Only onRefresh sets hasdata back to true, so after a short page every pull-up
                // ends here until the next refresh.
                if (hasdata) {
                    indexNum++;
                    getGoods();
                } else {
                    showToast("没有更多数据了");
                    // No request runs, so no onFinish will stop the load-more animation; it is
                    // ended here after a delay.
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Starting over at page 1 makes onSuccess clear the old goods before adding the
                // new ones.
                indexNum = 1;
                hasdata = true;
                getGoods();
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(context, PddDetailsActivity.class);//商品详情
                Bundle bundle = new Bundle();
                // The goods travel as a Serializable inside a nested Bundle, both under the key
                // "goods".
                bundle.putSerializable("goods", goods.get(position));
                intent.putExtra("goods", bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return view;
    }

    @Override
    protected void lazyload() {
        // The first load uses the same autoRefresh path as a pull-down, so paging starts from page
        // 1.
        refreshLayout.autoRefresh();
    }

    /** Searches this category for the keyword ("" for all); a page already shown reloads at once. */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Without a visible page or bound views, only the keyword is stored, and the next refresh
        // sends it.
        if (isVisible && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                // Returns instead of breaking so that scrolling to the top does not reload the
                // list.
                return;
            case R.id.jiage_st:
                //价格: 升序, 再点降序
                sortType = sortType == 3 ? 4 : 3;
                selectView(0, sortType == 3);
                break;
            case R.id.xiaoliang_st:
                //销量: 降序, 再点升序
                sortType = sortType == 6 ? 5 : 6;
                selectView(1, sortType == 5);
                break;
            case R.id.yongjin_st:
                //佣金: 降序, 再点升序
                sortType = sortType == 2 ? 1 : 2;
                selectView(2, sortType == 1);
                break;
        }
        refreshLayout.autoRefresh();
    }

    /** Label i red; the selected arrow when the order is ascending. */
    private void selectView(int i, boolean isup) {
        // Every label is reset to black with the neutral arrow first, so only one label is marked
        // at a time.
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.black));
            Drawable normal = getResources().getDrawable(R.mipmap.sort_normal);
            normal.setBounds(0, 0, normal.getMinimumWidth(), normal.getMinimumHeight());
            textView.setCompoundDrawables(null, null, normal, null);
        }
        // A descending sort keeps the neutral arrow on the red label; only an ascending sort gets
        // sort_select.
        if (isup) {
            Drawable select = getResources().getDrawable(R.mipmap.sort_select);
            select.setBounds(0, 0, select.getMinimumWidth(), select.getMinimumHeight());
            textViews[i].setCompoundDrawables(null, null, select, null);
        }
        textViews[i].setTextColor(getResources().getColor(R.color.app_red));
    }

    /**
     * 拼多多商品搜索 (pdd.ddk.goods.search)
     */
    private void getGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "pdd.ddk.goods.search");
        if (optId != null) {
            map.put("opt_id", optId);
        }
        // An empty keyword is left out rather than sent as an empty value.
        if (!keyword.isEmpty()) {
            map.put("keyword", keyword);
        }
        map.put("page", indexNum);
        // Must match the test of 10 in onSuccess, which treats a shorter page as the last one.
        map.put("page_size", 10);
        map.put("sort_type", sortType);
        pddPost(map, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
                // onDestroyView may have unbound the views before the reply arrives, hence this
                // check and the one in onSuccess.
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
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Null for an error reply, which pddReply has already shown as a toast.
                JsonObject reply = pddReply(context, responseString, "goods_search_response");
                if (reply == null || refreshLayout == null) {
                    return;
                }
                List<PDDBean> list = new Gson().fromJson(reply.get("goods_list"), new TypeToken<List<PDDBean>>() {
                }.getType());
                // Page 1 replaces the list and later pages append. For example, page 2 with 10
                // goods grows 10 rows to 20 and keeps hasdata true, while 7 goods gives 17 rows
                // and sets it false.
                if (indexNum == 1) {
                    goods.clear();
                }
                goods.addAll(list);
                hasdata = list.size() >= 10;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Posts a signed PDD open API call: map holds "type" and its parameters. */
    public static void pddPost(Map<String, Object> map, TextHttpResponseHandler handler) {
        // The common fields are added to the caller's own map before signing, so the sign covers
        // them too. The timestamp is in whole seconds.
        map.put("data_type", PddClient.data_type);
        map.put("client_id", PddClient.client_id);
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        RequestParams params = new RequestParams();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            // Every value is sent as its string form, e.g. page 2 as "2".
            params.put(e.getKey(), String.valueOf(e.getValue()));
        }
        // sign goes only into params, never into map, so it is not part of its own input.
        params.put("sign", PddClient.getSign(map));
        HttpUtils.post(PddClient.serverUrl, params, handler);
    }

    /** The named part of a PDD reply; null for an error reply, whose error_msg is then shown. */
    public static JsonObject pddReply(Context context, String responseString, String name) {
        try {
            // A reply that is not a JSON object, or an error_response without a string error_msg,
            // throws here and falls to the catch, which shows the raw text.
            JsonObject reply = new JsonParser().parse(responseString).getAsJsonObject();
            if (reply.has(name)) {
                return reply.getAsJsonObject(name);
            }
            JsonObject error = reply.getAsJsonObject("error_response");
            T.showShort(context, error == null ? responseString : error.get("error_msg").getAsString());
        } catch (RuntimeException e) {
            T.showShort(context, responseString);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why the reply callbacks check refreshLayout.
        unbinder.unbind();
    }
}
