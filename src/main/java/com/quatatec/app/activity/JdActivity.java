/*
 * Shows a paged, sortable list of goods from the backend's Jd controller and opens
 * JdDetailsActivity for a tapped row. initUI finds the views, initData builds the adapter over the
 * shared goods list and starts a refresh, and initListener wires taps, scrolling and paging. The
 * sort labels and the pull gestures all end in getGoods, which sends indexNum, sortName and sort.
 * Its reply either replaces the list (page 1) or appends to it. hasdata and indexNum carry the
 * paging state between refresh, load-more and the reply.
 */
package com.quatatec.app.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatatec.app.R;
import com.quatatec.app.adapter.JDAdapterList;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.Response;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.quatatec.app.utils.UIUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import jd.union.open.goods.query.response.GoodsResp;

/**
 * 京东: JD goods from the backend's Jd controller, sorted by price, sales or commission share and
 * paged by pulling up; a tap opens JdDetailsActivity with the goods.
 */
public class JdActivity extends BaseActivity implements View.OnClickListener {

    /** The data of a Jd getGoodsList reply. */
    static class GoodsList {
        /**
         * One page of rows from a successful reply; onSuccess reads it as response.getData().list.
         */
        List<GoodsResp> list;
    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView rightIcon;
    private TextView[] textViews;
    private LinearLayoutManager linearLayoutManager;
    private JDAdapterList adapter;
    /**
     * Rows shown by the adapter, which is built on this same list; onSuccess changes it in place
     * and the item click reads the tapped row from it by position.
     */
    private final List<GoodsResp> goods = new ArrayList<>();
    /** JD sortName (price, inOrderCount30Days, commissionShare) and sort (asc, desc); none at first. */
    private String sortName;
    private String sort;
    /**
     * One-based page number sent as pageIndex; onRefresh sets it back to 1 and onLoadMore raises
     * it before fetching.
     */
    private int indexNum = 1;
    /**
     * Whether another page is worth asking for; onSuccess sets it from the size of the last page.
     */
    private boolean hasdata = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd_search);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recyclerView);
        rightIcon = findViewById(R.id.right_icon);
        // The array order is price, sales, commission; sortBy's index picks from it, so the order
        // must match the indexes 0, 1 and 2 in onClick.
        textViews = new TextView[]{findViewById(R.id.jiage_st), findViewById(R.id.xiaoliang_st), findViewById(R.id.yongjin_st)};
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.channel_jd_title);
        // Hides the fourth sort label of the shared layout, which has no entry in textViews and no
        // sort behind it.
        findViewById(R.id.tuiguang_st).setVisibility(View.GONE);
        adapter = new JDAdapterList(this, R.layout.pdd_item, goods);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Starts the pull-to-refresh animation, which calls onRefresh and so loads page 1 with no
        // sort.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        for (TextView textView : textViews) {
            textView.setOnClickListener(this);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                View first = linearLayoutManager.findViewByPosition(position);
                // Estimates the scroll offset assuming every row has the first visible row's
                // height, e.g. position 5, height 200, top -50 gives 5 × 200 + 50 = 1050.
                int scrolled = first == null ? 0 : position * first.getHeight() - first.getTop();
                // The back-to-top icon shows once the offset reaches half the screen height; on a
                // 1920-pixel screen, 1050 ≥ 960, so it shows.
                rightIcon.setVisibility(scrolled >= UIUtils.getScreenMeasuredHeight(JdActivity.this) / 2 ? View.VISIBLE : View.GONE);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With no more data the page number is left alone, and the toast explains why the
                // gesture loads nothing.
                if (hasdata) {
                    indexNum++;
                    getGoods();
                } else {
                    showToast("没有更多数据了");
                    // Ends the load-more animation after a one-second delay, since no request will
                    // end it.
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts paging, so a load-more after an empty last page works again.
                indexNum = 1;
                hasdata = true;
                getGoods();
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(JdActivity.this, JdDetailsActivity.class);//商品详情
                Bundle bundle = new Bundle();
                // The row is put in an inner Bundle under "goods", and that Bundle goes in the
                // extra "goods"; JdDetailsActivity reads it back through the same two keys.
                bundle.putSerializable("goods", goods.get(position));
                intent.putExtra("goods", bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                // Back and back-to-top return here, so they skip the refresh that the sort labels
                // trigger below.
                return;
            case R.id.right_icon:
                recyclerView.smoothScrollToPosition(0);
                return;
            case R.id.jiage_st:
                //价格: 升序, 再点降序
                sortBy(0, "price", "asc");
                break;
            case R.id.xiaoliang_st:
                //销量: 降序, 再点升序
                sortBy(1, "inOrderCount30Days", "desc");
                break;
            case R.id.yongjin_st:
                //佣金比例: 降序, 再点升序
                sortBy(2, "commissionShare", "desc");
                break;
        }
        // A new sort reloads from page 1 through onRefresh.
        refreshLayout.autoRefresh();
    }

    /** The first tap on a label sorts in its first order, the next tap turns the order round. */
    private void sortBy(int index, String name, String firstOrder) {
        // Tapping the current label flips the order; a different label starts at its own first
        // order. Example: price gives asc, price again gives desc, then sales gives desc.
        if (name.equals(sortName)) {
            sort = "asc".equals(sort) ? "desc" : "asc";
        } else {
            sortName = name;
            sort = firstOrder;
        }
        // Every label is reset to black with the normal icon before the chosen one is marked.
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.black));
            Drawable normal = getResources().getDrawable(R.mipmap.sort_normal);
            normal.setBounds(0, 0, normal.getMinimumWidth(), normal.getMinimumHeight());
            textView.setCompoundDrawables(null, null, normal, null);
        }
        // Only an ascending sort gets the selected icon; a descending one keeps the normal icon
        // and is marked only by the red text set below.
        if ("asc".equals(sort)) {
            Drawable select = getResources().getDrawable(R.mipmap.sort_select);
            select.setBounds(0, 0, select.getMinimumWidth(), select.getMinimumHeight());
            textViews[index].setCompoundDrawables(null, null, select, null);
        }
        textViews[index].setTextColor(getResources().getColor(R.color.app_red));
    }

    /**
     * 京东商品列表
     */
    private void getGoods() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", indexNum);
        params.put("pageSize", 10);
        // Before any label is tapped, sortName is null and the request carries no sort fields.
        if (sortName != null) {
            params.put("sortName", sortName);
            params.put("sort", sort);
        }
        HttpUtils.post("http://app.shop.example/app.php?c=Jd&a=getGoodsList", params, new onOKJsonHttpResponseHandler<GoodsList>(new TypeToken<Response<GoodsList>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
                // Both animations are ended whichever gesture started the request, and on failure
                // as well as success.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<GoodsList> response) {
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    return;
                }
                // Page 1 replaces the list, and later pages append to it.
                if (indexNum == 1) {
                    goods.clear();
                }
                goods.addAll(response.getData().list);
                // A page shorter than the page size of 10 counts as the last one, e.g. 7 rows set
                // hasdata false and the next load-more only shows the toast.
                hasdata = response.getData().list.size() >= 10;
                adapter.notifyDataSetChanged();
            }
        });
    }
}
