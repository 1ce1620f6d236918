/*
 * Shows a two-column grid of goods for the category given in the arguments, paged from a remote
 * list and re-sortable. The first lazy load and pull-to-refresh reset indexNum to 1, load-more
 * advances it, and the four sort buttons change sort and then trigger a refresh; each path ends in
 * getNine. getNine posts the token, category, page, page size and sort, and parses the reply into
 * bangdanData. When the reply's code is 0 it sends message 1 to the handler, which builds a new
 * adapter on refresh or appends on load-more. Tapping an item copies its fields into a HaoDanBean
 * and opens PromotionDetailsActivity.
 */
package com.quatatec.app.fragments;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatatec.app.CaiNiaoApplication;
import com.quatatec.app.R;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.adapter.BaseAdapter;
import com.quatatec.app.adapter.NineAdapterListNew;
import com.quatatec.app.base.BaseHandler;
import com.quatatec.app.base.BaseLazyFragment;
import com.quatatec.app.bean.BangdanData;
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.bean.MoreBangData;
import com.quatatec.app.common.ACache;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.utils.DrawableCenterTextView;
import com.quatatec.app.utils.GlideRoundTransform;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class CainilikeFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * Last parsed reply. It is written in onSuccess and read later by the handler, so the handler
     * works on whichever response was stored most recently.
     */
    private BangdanData bangdanData;
    private NineAdapterListNew nineAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the GridLayoutManager made on the first successful refresh and is null before that, so
     * getScollYDistance needs a loaded grid.
     */
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;
    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;
    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;
    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;
    private TextView currentSearchView;
    private BaseAdapter<BangdanData.DataBean.GoodsListBean> baseAdapter;
    /**
     * Sort buttons in the order selectView indexes them: position 1 is jiageSt, 2 xiaoliangSt, 3
     * yongjinSt, 4 tuiguangSt.
     */
    private TextView[] textViews;
    private NoLeakHandler handler;
    /**
     * Of the three argument values, only two_cat_id is sent with requests, as cat_id.
     */
    private String two_cat_id;
    private String one_cat_id;
    private String name;
    private MoreBangData moreBangData;
    private String group_id;
    private String pid;
    private ACache mAcache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init and addListener run after binding because both touch bound views such as rightIcon,
        // the sort buttons and refreshLayout.
        View view = inflater.inflate(R.layout.temp_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        addListener();
        return view;
    }

    private void init() {
        // The handler must exist before any request, since every successful reply is delivered
        // through it.
        handler = new NoLeakHandler(this);
        Bundle extras = getArguments();
        // Arguments are optional; without them the category fields stay null.
        if (extras != null) {
            two_cat_id = extras.getString("two_cat_id");
            one_cat_id = extras.getString("one_cat_id");
            name = extras.getString("name");

        }
        rightIcon.setVisibility(View.GONE);
        textViews = new TextView[]{jiageSt, xiaoliangSt, yongjinSt, tuiguangSt};
    }

    private void addListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // isLoadMore tells the handler to append rather than replace, and tells onFailure
                // to step the page back.
                isLoadMore = true;
				status =0;
				// Load-more only requests while hasdata holds. Once a page has come back empty it
				// shows a toast instead and closes the footer after 2000 ms.
				if (hasdata) {
					// Example: after the first page indexNum is 1, so this asks for page 2; if
					// that request fails, onFailure sets indexNum back to 1.
					indexNum++;
					getNine();
				}else {
					showToast("没有更多数据了");
					refreshlayout.finishLoadMore(2000);
				}
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh starts again at page 1 and re-enables load-more, and with isLoadMore
                // false the handler replaces the list with a new adapter.
                isLoadMore = false;
				indexNum = 1;
                min_id = "1";
                hasdata=true;
                getNine();
            }
        });
    }


    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible one.
     * Example: position 3, height 200 and top -50 give 3*200 - (-50) = 650. Returns 0 when the
     * first visible view cannot be found.
     */
    public long getScollYDistance() {
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0L;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return position * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why the reply callbacks check refreshLayout
        // and recyclerView for null.
        unbinder.unbind();
    }

    /**
     * Set by onLoadMore and cleared by onRefresh. It is read when a reply or failure arrives, to
     * choose between appending and replacing.
     */
    private boolean isLoadMore;
    private int indexNum = 1;

    /**
     * Resets to page 1 and re-enables load-more before fetching. isLoadMore is left as it is; on a
     * first load it is still false, so the reply builds the adapter.
     */
    @Override
    protected void lazyload() {
		indexNum = 1;
        hasdata = true;
        getNine();
    }

    /**
     * Becomes false only when a page comes back empty; only refresh and lazyload set it back to
     * true.
     */
    private boolean hasdata = true;
    private int status = 0;
    /**
     * Sent as-is with each request; "0" until a sort button is tapped.
     */
    private String sort = "0";
    private String min_id = "1";
    private int page = 1;

    private void getNine() {
        // The parameters are rebuilt on every call, so page, sort and category reflect the state
        // at the moment of the request.
        final RequestParams params = new RequestParams();
        // The token comes from shared preferences, with an empty string when none is stored.
        params.put("token", SPUtils.getStringData(CaiNiaoApplication.getAppContext(), "token", ""));
        params.put("cat_id", two_cat_id);
        // p is the 1-based page number, and per fixes the page size at 15.
        params.put("p",indexNum);
		params.put("per","15");
        params.put("sort", sort);

        HttpUtils.post("http://app.shop.example/app.php/Tuangou/youlike.html", params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                showToast(throwable.getMessage());
                // a failed load-more asks for the same page next time
                if (isLoadMore) {
                    indexNum--;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // onStart shows the loading dialog and onFinish closes it. onFinish also ends both
                // the refresh and the load-more animation, whichever gesture started the request.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
                // refreshLayout is null once the view has been unbound, so the animations are only
                // finished while the view exists.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    // Parsing into a JSONObject first means a reply that is not a JSON object
                    // throws JSONException and skips the Gson step. The object itself is not used
                    // further.
                    JSONObject jsonObject = new JSONObject(s);
                    LogUtils.iTag("result", s);

                    bangdanData = new Gson().fromJson(s, BangdanData.class);
                    if (bangdanData!=null) {
                        // Only code 0 reaches the handler; any other code leaves the list as it
                        // was, while onFinish still ends the animations.
                        if (bangdanData.code == 0) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Each sort button sets a new sort value and label, highlights itself through selectView, then
     * calls autoRefresh. That runs onRefresh and so reloads from page 1 with the new sort.
     */
    @OnClick({R.id.jiage_st, R.id.right_icon, R.id.xiaoliang_st, R.id.yongjin_st,
            R.id.tuiguang_st})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                // Posting defers the scroll to the top until the list has finished any pending
                // layout.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;

            case R.id.jiage_st:
                // Price alternates between "1" (the 升 label, up icon) and "2" (the 降 label); from
                // any other sort the first tap gives "1". Example: "0" then "1" then "2" then "1".
                if ("1".equals(sort)) {
                    sort = "2";
                    jiageSt.setText("价格(降)");
                    selectView(1, false);
                } else{
                    if ("2".equals(sort)) {
                        sort = "1";
                        jiageSt.setText("价格(升)");
                        selectView(1, true);
                    } else {
                        sort = "1";
                        jiageSt.setText("价格(升)");
                        selectView(1, true);
                    }
                }
                min_id = "1";
                refreshLayout.autoRefresh();
                break;
            case R.id.xiaoliang_st:
                // Sales starts at "4" with the 降 label and alternates with "7" (升); from any other
                // sort the first tap gives "4".
                if ("4".equals(sort)) {
                    sort = "7";
                    xiaoliangSt.setText("销量(升)");
                    selectView(2, true);
                } else {
                    if ("7".equals(sort)) {
                        sort = "4";
                        xiaoliangSt.setText("销量(降)");
                        selectView(2, false);
                    }else {
                        sort = "4";
                        xiaoliangSt.setText("销量(降)");
                        selectView(2, false);
                    }
                }
                min_id = "1";
                refreshLayout.autoRefresh();
                break;
            case R.id.yongjin_st:
                // Same pattern, with "5" (降) as the first value and "8" (升) as its partner.
                if ("5".equals(sort)) {
                    yongjinSt.setText("收益比例(升)");
                    sort = "8";
                    selectView(3, true);
                } else {
                    if ("8".equals(sort)) {
                        sort = "5";
                        yongjinSt.setText("收益比例(降)");
                        selectView(3, false);
                    }else {
                        sort = "5";
                        yongjinSt.setText("收益比例(降)");
                        selectView(3, false);
                    }
                }
                min_id = "1";
                refreshLayout.autoRefresh();
                break;
            case R.id.tuiguang_st:
                // Has a single direction: every tap sets "13" and the 降 label.
                sort = "13";
                tuiguangSt.setText("推广量(降)");
                selectView(4, false);
                min_id = "1";
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * position is 1-based into textViews. Every button first goes back to black with the normal
     * sort icon. The chosen one turns app_red, and gets the selected icon only when up is true, so
     * a descending sort is shown by colour alone. Example: selectView(2, false) turns xiaoliangSt
     * red and leaves its normal icon.
     */
    private void selectView(int position, boolean up) {
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.black));
            Drawable tag = getResources().getDrawable(R.mipmap.sort_normal);
            // setCompoundDrawables draws with the bounds already set on the drawable, so they are
            // set from its minimum size first.
            tag.setBounds(0, 0, tag.getMinimumWidth(), tag.getMinimumHeight());
            textView.setCompoundDrawables(null, null,  tag, null);
        }
        if (up) {
            Drawable tag = getResources().getDrawable(R.mipmap.sort_select);
            tag.setBounds(0, 0, tag.getMinimumWidth(), tag.getMinimumHeight());
            textViews[position - 1].setCompoundDrawables(null, null,  tag, null);
        }
        textViews[position - 1].setTextColor(getResources().getColor(R.color.app_red));


    }

    /**
     * Runs the list update for a stored reply; as an inner class it reads and writes the
     * fragment's fields directly.
     */
    private class NoLeakHandler extends BaseHandler {

        public NoLeakHandler(Fragment fragment) {
            super(fragment);
        }

        @Override
        public void handleMessage(Message msg, int what) {
            // Message 1 is sent only after a reply with code 0 has been stored in bangdanData.
            switch (msg.what) {
                case 1:
				// the reply may come after onDestroyView has unbound the list
				if (recyclerView == null) {
					break;
				}
				// An empty page turns off load-more, so the next pull-up shows the toast instead
				// of requesting.
				if (bangdanData.data.goods_list.isEmpty()) {
					hasdata = false;
				}
				// Load-more appends to the existing adapter; if none exists yet, the page is
				// dropped.
				if (isLoadMore) {
					if (baseAdapter!=null){
						baseAdapter.addData(bangdanData.data.goods_list);
						bangdanData.data.goods_list.addAll(bangdanData.data.goods_list);
						baseAdapter.notifyDataSetChanged();
					}
				} else {
					// A refresh replaces the adapter and the layout manager outright, so earlier
					// pages are discarded.
					baseAdapter = new BaseAdapter<BangdanData.DataBean.GoodsListBean>(R.layout.caini_like_layout, bangdanData.data.goods_list) {
						@Override
						protected void convert(BaseViewHolder helper, BangdanData.DataBean.GoodsListBean item) {
							ImageView title_image = helper.getView(R.id.image);
							// Glide loads through the application context with a placeholder, then
							// center-crops and rounds the corners with radius 2.
							Glide.with(CaiNiaoApplication.getAppContext())
									.load(item.pict_url).
									placeholder(R.drawable.no_banner).
									transform(new CenterCrop(CainilikeFragment.this.getContext()), new GlideRoundTransform(CainilikeFragment.this.getContext(), 2)).into(title_image);
							// tx2_2 shows goods_price struck through, beside sales_price in tx2.
							TextView tx2_2 = helper.getView(R.id.tx2_2);
							tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
							helper.setText(R.id.title_child, item.goods_name)
									.setText(R.id.tx3, item.coupon_amount + "元券")
									.setText(R.id.tx5, "月销量：" + item.volume)
									.setText(R.id.tx2, "￥" + item.sales_price)
									.setText(R.id.tx2_2, String.valueOf(item.goods_price))
									.setText(R.id.tx4, "收益￥" + item.commission);

						}

					};

					// A GridLayoutManager is a LinearLayoutManager, so it fits the field read by
					// getScollYDistance; it has two columns and scrolls vertically.
					linearLayoutManager = new GridLayoutManager(getActivity(), 2);
					linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
					recyclerView.setLayoutManager(linearLayoutManager);
					recyclerView.setAdapter(baseAdapter);
					baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
						@Override
						public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
							// The item is taken from the adapter's current data by position, so
							// appended pages are included.
							BangdanData.DataBean.GoodsListBean item = (BangdanData.DataBean.GoodsListBean) adapter.getData().get(position);
							if (item != null) {
								Bundle bundle = new Bundle();
								// goods_id is passed twice: as num_iid in the bundle and as itemid
								// inside the bean.
								bundle.putString("num_iid", item.goods_id);
								HaoDanBean haoDanBean = new HaoDanBean();
								haoDanBean.itemid = item.goods_id;
								haoDanBean.itemtitle = item.goods_name;
								haoDanBean.itemshorttitle = item.description;
								// Numeric fields are turned into text with String.valueOf before
								// they are stored in the bean.
								haoDanBean.itemprice = String.valueOf(item.goods_price);
								haoDanBean.itemsale = String.valueOf(item.volume);
								haoDanBean.itempic = item.pict_url;
								haoDanBean.itemendprice = String.valueOf(item.sales_price);
								haoDanBean.shoptype = String.valueOf(item.goods_type);
								haoDanBean.couponmoney = String.valueOf(item.coupon_amount);
								haoDanBean.tkmoney = String.valueOf(item.commission);
								haoDanBean.tkrates = String.valueOf(item.commission_rate);
								bundle.putSerializable("bean", haoDanBean);
								openActivity(PromotionDetailsActivity.class, bundle);
							}
						}
					});



				}
                    break;
            }
        }
    }
}
