/*
 * Goods by Taobao category: the tabs are the TaobaoCat top categories, one ShopFragment page each.
 * Home opens it with "title", "index" (a position in the top-category list, the page to show
 * first) and "name".
 */
package com.quatatec.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.ShopTabsBean;
import com.quatatec.app.bean.ShopTabsChildBean;
import com.quatatec.app.fragments.ShopFragment;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.quatatec.app.widget.indicator.MagicIndicator;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the top categories once, then builds the tab strip and the pager from the same tabs list,
 * so tab i always corresponds to page i.
 */
public class ShopActivity extends BaseActivity {

    TextView tvLeft;
    TextView tvTitle;
    MagicIndicator tabBar;
    ViewPager viewpager;
    private Unbinder unbinder;
    /**
     * Single source for the navigator's count, the title texts and each page's category arguments;
     * replaced as a whole on each successful load.
     */
    private final List<ShopTabsChildBean> tabs = new ArrayList<>();
    /** The title views in tab order, so the selected one can follow the pager. */
    private final List<ClipPagerTitleView> titleViews = new ArrayList<>();
    /**
     * Requested first page; it is checked against the loaded tab count before use.
     */
    private int index;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        index = getIntent().getIntExtra("index", 0);
        getTopCatList();
    }

    @Override
    protected void initListener() {
        // A swipe changes the page, and this keeps the title highlight in step with it.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Marks the title at position selected and every other one deselected, passing the total count
     * each call expects.
     */
    private void selectTab(int position) {
        for (int i = 0; i < titleViews.size(); i++) {
            if (i == position) {
                titleViews.get(i).onSelected(i, titleViews.size());
            } else {
                titleViews.get(i).onDeselected(i, titleViews.size());
            }
        }
    }

    /**
     * A failure shows the raw response text; an unsuccessful reply shows the server message and
     * leaves the tabs unchanged.
     */
    private void getTopCatList() {
        HttpUtils.post("http://app.shop.example/app.php?c=TaobaoCat&a=getTopCatList", new RequestParams(), new onOKJsonHttpResponseHandler<ShopTabsBean>(new TypeToken<Response<ShopTabsBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopTabsBean> response) {
                if (response.isSuccess()) {
                    tabs.clear();
                    tabs.addAll(response.getData().getList());
                    showTabs();
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * titleViews is emptied first because getTitleView appends a view each time the new navigator
     * asks for one.
     */
    private void showTabs() {
        titleViews.clear();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // Black text with app_red as the clip color.
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(tabs.get(i).getName());
                titleView.setTextColor(getResources().getColor(R.color.black));
                titleView.setClipColor(getResources().getColor(R.color.app_red));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped title moves the pager, and the page-change listener then
                        // updates the highlight.
                        viewpager.setCurrentItem(i);
                    }
                });
                titleViews.add(titleView);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        tabBar.setNavigator(commonNavigator);
        // Each page is a new ShopFragment told its category by one_cat_id and name; the state
        // adapter may drop and recreate off-screen pages.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                ShopFragment fragment = new ShopFragment();
                Bundle args = new Bundle();
                args.putString("one_cat_id", tabs.get(position).getId());
                args.putString("name", tabs.get(position).getName());
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        // Out-of-range starts fall back to the first tab, e.g. index 5 with three tabs, or a
        // negative index, gives 0.
        int start = index >= 0 && index < tabs.size() ? index : 0;
        // false jumps to the page without the scroll animation.
        viewpager.setCurrentItem(start, false);
        // The highlight is set directly as well, so it does not depend on the pager reporting a
        // page change.
        selectTab(start);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings after the base teardown.
        unbinder.unbind();
    }
}
