/*
 * Shows goods categories from pdd.goods.opt.get as tabs, each over its own PddFragment, plus a
 * search box. initData calls getTabs. Its reply fills tabs and fragments in step and then calls
 * showTabs, which wires the ViewPager and the MagicIndicator to each other. A search hands the
 * typed keyword to every fragment, not just the visible one. The ButterKnife binding made in
 * initUI is released in onDestroy.
 */
package com.quatatec.app.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.Baritem;
import com.quatatec.app.fragments.PddFragment;
import com.quatatec.app.widget.AutoClearEditText;
import com.quatatec.app.widget.indicator.MagicIndicator;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼多多: the PDD goods categories (pdd.goods.opt.get) as tabs over one PddFragment each, and a
 * search box whose keyword every page searches.
 */
public class PddActivity extends BaseActivity {
    TextView tvLeft;
    RelativeLayout tv_search;
    MagicIndicator tabBar;
    AutoClearEditText tv_title;
    ViewPager viewpager;
    Unbinder unbinder;

    /**
     * Parallel lists: the tab at index i shows the fragment at index i, and both adapters count on
     * equal sizes.
     */
    private final List<Baritem> tabs = new ArrayList<>();
    private final List<PddFragment> fragments = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The pager and tab bar stay empty until the category reply arrives.
        getTabs();
    }

    @Override
    protected void initListener() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        tv_title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only the search key, runs the search and is consumed.
                search();
                return true;
            }
        });
    }

    void onViewClicked() {
        finish();
    }

    private void search() {
        // The same keyword, empty included, goes to every page, so switching tabs keeps the
        // search.
        String keyword = getTextEditValue(tv_title);
        for (PddFragment fragment : fragments) {
            fragment.setKeyword(keyword);
        }
    }

    /**
     * 拼多多商品分类 (pdd.goods.opt.get)
     */
    private void getTabs() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "pdd.goods.opt.get");
        // Parent option 0 asks for the top-level categories.
        map.put("parent_opt_id", 0);
        PddFragment.pddPost(map, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JsonObject reply = PddFragment.pddReply(PddActivity.this, responseString, "goods_opt_get_response");
                // No tabs are built when pddReply returns nothing or the screen closed while the
                // request ran, since the views would no longer be in use.
                if (reply == null || isDestroyed()) {
                    return;
                }
                // Each option becomes one tab named by opt_name and one fragment for its opt_id.
                for (JsonElement e : reply.getAsJsonArray("goods_opt_list")) {
                    Baritem item = new Baritem();
                    item.id = e.getAsJsonObject().get("opt_id").getAsString();
                    item.name = e.getAsJsonObject().get("opt_name").getAsString();
                    tabs.add(item);
                    fragments.add(PddFragment.newInstance(item.id));
                }
                // showTabs runs once, after both lists are complete, so the adapters see the final
                // counts.
                showTabs();
            }
        });
    }

    private void showTabs() {
        // The pager hands out the fragments built in getTabs instead of creating new ones.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moves the tab bar's selection when the page changes by swiping.
                commonNavigator.onPageSelected(position);
            }
        });
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView title = new ClipPagerTitleView(context);
                title.setText(tabs.get(index).name);
                title.setTextColor(getResources().getColor(R.color.black));
                title.setClipColor(getResources().getColor(R.color.app_red));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab title moves the pager, and the listener above then updates
                        // the tab bar.
                        viewpager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the tab's text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.app_red));
                return indicator;
            }
        });
        tabBar.setNavigator(commonNavigator);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in initUI.
        unbinder.unbind();
    }
}
