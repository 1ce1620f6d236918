/*
 * The common part of ShopFragment and BaoYouFragment (layout temp_layout, bindings of their own):
 * a goods list that loads its first page on refresh and the next one at its end until a page
 * comes back empty, the four sorts of CainilikeFragment with the same codes and labels (1/2 price
 * up/down, 4/7 sales down/up, 5/8 commission rate down/up, 13 promotion), and a back-to-top icon
 * shown once the list has scrolled.
 */
package com.quatatec.app.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseLazyFragment;
import com.quatatec.app.utils.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class GoodsSortFragment<T> extends BaseLazyFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView rightIcon;
    DrawableCenterTextView jiageSt;
    DrawableCenterTextView xiaoliangSt;
    DrawableCenterTextView yongjinSt;
    DrawableCenterTextView tuiguangSt;
    private Unbinder unbinder;
    private TextView[] textViews;
    protected final List<T> goods = new ArrayList<>();
    private MultiItemTypeAdapter<T> adapter;
    private LinearLayoutManager linearLayoutManager;
    protected String sort = "0";
    private boolean hasdata = true;

    protected abstract MultiItemTypeAdapter<T> makeAdapter();

    /** Asks for the first page, or for the next one; the reply goes to showPage. */
    protected abstract void getGoods(boolean first);

    /** Opens PromotionDetailsActivity for a tapped goods. */
    protected abstract void open(T item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.temp_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        textViews = new TextView[]{jiageSt, xiaoliangSt, yongjinSt, tuiguangSt};
        adapter = makeAdapter();
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                open(goods.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                rightIcon.setVisibility(linearLayoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasdata) {
                    getGoods(false);
                } else {
                    showToast("没有更多数据了");
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                hasdata = true;
                getGoods(true);
            }
        });
        return view;
    }

    @Override
    protected void lazyload() {
        refreshLayout.autoRefresh();
    }

    /** The first page replaces the rows, a later page adds to them; an empty page is the end. */
    protected void showPage(List<T> list, boolean first) {
        if (first) {
            goods.clear();
        }
        if (list.isEmpty()) {
            hasdata = false;
        }
        goods.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /** Stops the refresh or load-more indicator; the view may be gone by the time a reply ends. */
    protected void finishLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                recyclerView.smoothScrollToPosition(0);
                return;
            case R.id.jiage_st:
                sort = "1".equals(sort) ? "2" : "1";
                jiageSt.setText("1".equals(sort) ? "价格(升)" : "价格(降)");
                selectView(1, "1".equals(sort));
                break;
            case R.id.xiaoliang_st:
                sort = "4".equals(sort) ? "7" : "4";
                xiaoliangSt.setText("7".equals(sort) ? "销量(升)" : "销量(降)");
                selectView(2, "7".equals(sort));
                break;
            case R.id.yongjin_st:
                sort = "5".equals(sort) ? "8" : "5";
                yongjinSt.setText("8".equals(sort) ? "收益比例(升)" : "收益比例(降)");
                selectView(3, "8".equals(sort));
                break;
            case R.id.tuiguang_st:
                sort = "13";
                tuiguangSt.setText("推广量(降)");
                selectView(4, false);
                break;
        }
        refreshLayout.autoRefresh();
    }

    /** As in CainilikeFragment: the chosen sort label red, with the "up" arrow when ascending. */
    private void selectView(int position, boolean up) {
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.black));
            Drawable tag = getResources().getDrawable(R.mipmap.sort_normal);
            tag.setBounds(0, 0, tag.getMinimumWidth(), tag.getMinimumHeight());
            textView.setCompoundDrawables(null, null, tag, null);
        }
        if (up) {
            Drawable tag = getResources().getDrawable(R.mipmap.sort_select);
            tag.setBounds(0, 0, tag.getMinimumWidth(), tag.getMinimumHeight());
            textViews[position - 1].setCompoundDrawables(null, null, tag, null);
        }
        textViews[position - 1].setTextColor(getResources().getColor(R.color.app_red));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
