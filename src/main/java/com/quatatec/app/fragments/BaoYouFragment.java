/*
 * The page of BaoYouActivity: the Haodanku goods list of argument "type" (the type Home sends),
 * paged by the server's min_id, with the four sorts of CainilikeFragment and back-to-top. A tapped
 * goods opens PromotionDetailsActivity with "num_iid" and the goods as "bean".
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

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quatatec.app.R;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.adapter.ShopRecyclerAdapterHd;
import com.quatatec.app.base.BaseLazyFragment;
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.utils.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BaoYouFragment extends BaseLazyFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView rightIcon;
    DrawableCenterTextView jiageSt;
    DrawableCenterTextView xiaoliangSt;
    DrawableCenterTextView yongjinSt;
    DrawableCenterTextView tuiguangSt;
    private Unbinder unbinder;
    private TextView[] textViews;
    private final List<HaoDanBean> goods = new ArrayList<>();
    private ShopRecyclerAdapterHd adapter;
    private LinearLayoutManager linearLayoutManager;
    private String type;
    private String sort = "0";
    private String min_id = "1";
    private boolean hasdata = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.temp_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        textViews = new TextView[]{jiageSt, xiaoliangSt, yongjinSt, tuiguangSt};
        adapter = new ShopRecyclerAdapterHd(context, R.layout.item_goods_list, goods);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("num_iid", goods.get(position).itemid);
                bundle.putSerializable("bean", goods.get(position));
                openActivity(PromotionDetailsActivity.class, bundle);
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
                    getGoods();
                } else {
                    showToast("没有更多数据了");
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
        return view;
    }

    @Override
    protected void lazyload() {
        refreshLayout.autoRefresh();
    }

    private void getGoods() {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("cid", "0");
        params.put("sort", sort);
        params.put("min_id", min_id);
        HttpUtils.post("http://app.shop.example/app.php?c=Haodanku&a=getGoodsList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("1".equals(jsonObject.getString("code"))) {
                        if ("1".equals(min_id)) {
                            goods.clear();
                        }
                        min_id = jsonObject.getString("min_id");
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data.length() == 0) {
                            hasdata = false;
                        }
                        for (int j = 0; j < data.length(); j++) {
                            goods.add(new Gson().fromJson(data.getJSONObject(j).toString(), HaoDanBean.class));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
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
