/*
 * Shows a paged list of goods that match the keyword passed in the launching Intent, fetched ten
 * at a time from a remote endpoint and sortable by price, sales or discount. initData wires the
 * RecyclerView and starts an automatic refresh. The refresh listener resets to page 1 and calls
 * getVipListRequest, while load-more advances indexNum and calls it again. onViewClicked changes
 * the shared sort code, restyles the header through selectView and refreshes, so every request
 * reads sort, keyword and indexNum when it is sent. Results build up in vipBeans, the
 * same list the adapter draws, and tapping an item opens a detail screen for that bean.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatatec.app.R;
import com.quatatec.app.adapter.VipRecyclerAdapter;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.VIPBean;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.quatatec.app.utils.DrawableCenterTextView;
import com.quatatec.app.utils.UIUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VipSearchResultActivity extends BaseActivity {

    Unbinder unbinder;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    DecimalFormat df = new DecimalFormat("0.00");
    private String sort_gz="0";
    private VipRecyclerAdapter vipAdapter;
    /**
     * Backing list shared with the adapter. A successful page-1 response clears it and later pages
     * append to it, so it holds every page loaded since the last refresh.
     */
    List<VIPBean> vipBeans = new ArrayList<>();
    /**
     * One-based page number sent as "page". Refresh resets it to 1, and load-more increments it
     * before each request and takes it back if the request fails.
     */
    private int indexNum = 1;
    private String keyword = "";//搜索关键词
    /**
     * Decides whether load-more fetches another page or only shows the no-more-data toast; a page
     * shorter than page_size sets it false, every refresh sets it back to true.
     */
    private boolean hasdata = true;//是否有数据了
    Gson gson = new Gson();
    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;
    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;
    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;
    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;
    /**
     * Header labels indexed by selectView: 0 price, 1 xiaoliangSt, 2 yongjinSt. xiaoliangSt is
     * hidden but still holds index 1.
     */
    private TextView[] textViews;
    /**
     * Current sort code. It is null until a header is tapped, and then getVipListRequest sends no
     * field_name or order. Codes 1 and 2 map to PRICE, 4 and 7 to SALES, 5 and 8 to DISCOUNT, with
     * order 1 for the first code of each pair and 0 for the second.
     */
    private String sort;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd_search);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        xiaoliangSt.setVisibility(View.GONE);
        keyword = getIntent().getStringExtra("keyword");
        // If the extra is absent, keyword is null and string concatenation shows the title as
        // "搜索-null".
        tvTitle.setText("搜索-"+keyword);
        tuiguangSt.setVisibility(View.GONE);
        yongjinSt.setText("收益");
        textViews = new TextView[]{jiageSt, xiaoliangSt, yongjinSt};
        vipAdapter = new VipRecyclerAdapter(getComeActivity(), R.layout.pdd_item, vipBeans);
        linearLayoutManager = new LinearLayoutManager(getComeActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getComeActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(vipAdapter);
        // Shows the back-to-top icon once the estimated scroll offset reaches half the screen
        // height, for example from 960 pixels down on a 1920-pixel screen.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int screenHeight = UIUtils.getScreenMeasuredHeight(getComeActivity());
                if (getScollYDistance() >= screenHeight / 2) {
                    rightIcon.setVisibility(View.VISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
            }
        });
        // The first load goes through onRefresh, so it always starts at page 1 with a cleared
        // list.
        refreshLayout.autoRefresh();
    }


    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, so by the time onSuccess checks
                // indexNum it already names the page being fetched.
                if (hasdata) {
                    indexNum++;
                    getVipListRequest();
                } else {
                    showToast("没有更多数据了");
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Setting page 1 makes onSuccess replace the list instead of appending to it.
                indexNum = 1;
                hasdata = true;
                getVipListRequest();
            }
        });
        vipAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same list the adapter renders, so it maps straight to
                // the bean.
                VIPBean goodsDetailsBean = vipBeans.get(position);
                if (goodsDetailsBean != null) {
                    Intent intent = new Intent(VipSearchResultActivity.this, VipDetailsActivity.class);//商品详情
                    Bundle bundle = new Bundle();
                    // The bean travels as a Serializable inside a nested Bundle, and "goods" is
                    // used both as the bundle key and as the extra name.
                    bundle.putSerializable("goods", goodsDetailsBean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.jiage_st, R.id.xiaoliang_st, R.id.yongjin_st,R.id.right_icon})
    public void onViewClicked(View view) {
        // Bounds are set by hand because setCompoundDrawables draws a drawable at whatever bounds
        // it already has.
        Drawable drawable_select = getResources().getDrawable(R.mipmap.sort_select);
        drawable_select.setBounds(0, 0, drawable_select.getMinimumWidth(), drawable_select.getMinimumHeight());
        Drawable drawable_normal = getResources().getDrawable(R.mipmap.sort_normal);
        drawable_normal.setBounds(0, 0, drawable_normal.getMinimumWidth(), drawable_normal.getMinimumHeight());
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.jiage_st:
                //价格
                sort_gz = "3";
                if ("1".equals(sort)) {
                    sort = "2";
                    jiageSt.setCompoundDrawables(null, null, drawable_normal, null);
                    selectView(0, true);
                } else if ("2".equals(sort)) {
                    sort = "1";
                    selectView(0, false);
                } else {
                    sort = "1";
                    selectView(0, false);
                }

                // autoRefresh goes through onRefresh, so a new sort always reloads from page 1.
                refreshLayout.autoRefresh();
                break;
            case R.id.xiaoliang_st:
                //销量
                xiaoliangSt.setCompoundDrawables(null, null, drawable_normal, null);
                // From "4" a tap gives "7" with the normal arrow; from "7" or any other code it
                // gives "4" with the selected arrow.
                if ("4".equals(sort)) {
                    sort = "7";
                    selectView(1, false);
                } else if ("7".equals(sort)) {
                    sort = "4";
                    selectView(1, true);
                } else {
                    sort = "4";
                    selectView(1, true);
                }

                refreshLayout.autoRefresh();
                break;
            case R.id.yongjin_st:
                //佣金
                sort_gz = "14";
                yongjinSt.setCompoundDrawables(null, null, drawable_normal, null);
                // From "5" a tap gives "8" with the normal arrow; from "8" or any other code it
                // gives "5" with the selected arrow.
                if ("5".equals(sort)) {
                    sort = "8";
                    selectView(2, false);
                } else if ("8".equals(sort)) {
                    sort = "5";
                    selectView(2, true);
                } else {
                    sort = "5";
                    selectView(2, true);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.right_icon:
                // Posting defers the scroll until after any pending layout pass on the list.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
        }
    }

    /**
     * Resets every label to black with the normal arrow, then colours label i red and, when isup
     * is true, gives it the selected arrow. i must be 0 to 2 to stay inside textViews.
     */
    private void selectView(int i, boolean isup) {
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.black));
            Drawable drawable_normal = getResources().getDrawable(R.mipmap.sort_normal);
            drawable_normal.setBounds(0, 0, drawable_normal.getMinimumWidth(), drawable_normal.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable_normal, null);
        }
        if (isup) {
            Drawable drawable_select = getResources().getDrawable(R.mipmap.sort_select);
            drawable_select.setBounds(0, 0, drawable_select.getMinimumWidth(), drawable_select.getMinimumHeight());
            textViews[i].setCompoundDrawables(null, null, drawable_select, null);
        }
        textViews[i].setTextColor(getResources().getColor(R.color.app_red));
    }

    /**
     * 按关键词搜索商品
     */
    private void getVipListRequest() {
        // Since sort holds a single code, at most one of the sort blocks below adds field_name and
        // order.
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);//关键字
        params.put("channel_type",3);//渠道
        params.put("page_size", 10);
        if ("1".equals(sort)) {
            params.put("field_name", "PRICE");
            params.put("order", 1);
        }
        if ("2".equals(sort)) {
            params.put("field_name", "PRICE");
            params.put("order", 0);
        }
        if ("4".equals(sort)) {
            params.put("field_name", "SALES");
            params.put("order", 1);
        }
        if ("7".equals(sort)) {
            params.put("field_name", "SALES");
            params.put("order", 0);
        }
        if ("5".equals(sort)) {
            params.put("field_name", "DISCOUNT");
            params.put("order", 1);
        }
        if ("8".equals(sort)) {
            params.put("field_name", "DISCOUNT");
            params.put("order", 0);
        }
        params.put("page", indexNum);
        // onStart and onFinish bracket each request with the loading dialog, and onSuccess merges
        // the returned page into the shared list.
        HttpUtils.post("http://app.mall.example/app.php?c=Vip&a=getKeywordGoods", params, new onOKJsonHttpResponseHandler<VIPBean>(new TypeToken<Response<VIPBean>>() {

        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                // a failed load-more takes its page back, so the next one asks for it again
                if (indexNum > 1) indexNum--;
                // a failed request stops the refresh or load-more spinner too; the views are
                // unbound once the screen is gone
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Response<VIPBean> response) {
                if (response.isSuccess()) {
                    // Page 1 replaces the rows, so a refresh or sort change drops old results;
                    // later pages append.
                    if (indexNum == 1) {
                        vipBeans.clear();
                    }
                    List<VIPBean> data = response.getData().getList();
                    vipBeans.addAll(data);
                    // a page short of page_size is the last one
                    hasdata = data.size() >= 10;
                    vipAdapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
                // Both finish calls run on success and on a rejected response (onFailure has its
                // own), so whichever gesture started the request stops its indicator. The reply
                // can come after the views are unbound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
    /**
     * 估算 RecyclerView 纵向已滚动的距离
     *
     * @return
     */
    public int getScollYDistance() {
        // Assumes every row is as tall as the first visible one and returns position times height
        // minus its top. For example, row 5 visible, 200 px tall, top at -50 gives 5*200+50 =
        // 1050. Returns 0 when no view is found for that position.
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners after the base teardown.
        unbinder.unbind();
    }
}
