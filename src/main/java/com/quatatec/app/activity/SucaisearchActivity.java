/*
 * Searches a remote article list by keyword, shows it in a paged RecyclerView and lets the user
 * share a chosen row. A search tap or pull-to-refresh sets status 0 and page 1, and a load-more
 * sets status 1 and moves to the next page; each then calls initData, which posts the request. A
 * successful response is parsed into sucaiData and sent to the handler as message 1, which builds
 * a new adapter for status 0 or appends rows for status 1. An EventBus event from the adapter
 * picks the row to share and fills shareList. The share buttons then report the share to the
 * server, pass the row and shareList to a share helper and hide the panel.
 */
package com.quatatec.app.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.quatatec.app.CaiNiaoApplication;
import com.quatatec.app.R;
import com.quatatec.app.adapter.GridVIewAdapter;
import com.quatatec.app.adapter.SuCaiAdapterTemp;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.base.BaseHandler;
import com.quatatec.app.bean.BusinessSearchData;
import com.quatatec.app.bean.MessageEvent;
import com.quatatec.app.bean.SucaiData;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.utils.DrawableCenterTextView;
import com.quatatec.app.utils.MyDividerItemDecoration;
import com.quatatec.app.utils.WxUtil;
import com.quatatec.app.wmm.QQShareUtil;
import com.xw.repo.XEditText;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SucaisearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_keyword)
    XEditText etKeyword;
    @BindView(R.id.tv_serch)
    TextView tvSerch;
    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;
    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;
    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;
    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 0 means the next response replaces the list, as for a first page; 1 means it is appended, as
     * for a load-more. The search tap, refresh and load-more set it before calling initData, and
     * the handler reads it when the response arrives.
     */
    private int status = 0;
    /**
     * Set to false when a load-more page comes back empty or missing, which stops further
     * load-more requests until a search tap or refresh sets it back to true.
     */
    private boolean hasdata = true;
    /**
     * Page number sent as "p". It starts at 1; after a search, two successful load-mores ask for
     * pages 2 and then 3.
     */
    private int indexNum = 1;
    /**
     * Set to true only by the search tap, so the blocking dialog appears for that request while
     * pull gestures rely on the refresh indicators.
     */
    private boolean isShowDialog = true;
    /**
     * Keyword of the list on screen; a load-more sends this value even if the text in the box has
     * changed since.
     */
    private String etKeywordResult;
    /**
     * Intent extra used once in initUI to prefill the search box.
     */
    private String keywords;
    /**
     * Latest parsed response, written in onSuccess and read by the handler when message 1 arrives.
     */
    private SucaiData sucaiData;
    private SuCaiAdapterTemp baseAdapter;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Image URLs for the pending share, rebuilt by Event each time a row's share is requested.
     */
    private ArrayList<String> shareList = new ArrayList<>();
    /**
     * Row chosen for sharing; it stays null until the first share event, and each share button
     * returns early while it is null.
     */
    private SucaiData.DataBean.ListBean item;
    private BusinessSearchData businessSearchData;
    private SucaiData.DataBean.ListBean items;
    private GridVIewAdapter adapter;
    /**
     * Created in initUI and cleared of pending messages in onDestroy.
     */
    private Handler handler;

    @Override
    protected void initUI() {
        setContentView(R.layout.sucai_search_layout);
        // Binding must follow setContentView, because it looks the views up in the window's
        // current content.
        ButterKnife.bind(this);
        // Pairs with unregister in onDestroy; Event only receives posts between the two calls.
        EventBus.getDefault().register(this);
        keywords=getIntent().getStringExtra("keywords");
        etKeyword.setText(keywords);
        // Puts the cursor after the prefilled keyword.
        etKeyword.setSelection(etKeyword.length());
        handler=new NoLeakHandler(this);
    }

    @Override
    protected void initData() {
        // Re-read for a first page only, so load-more keeps the keyword of the list it appends to.
        String keyword = status == 0 ? etKeyword.getText().toString().trim() : etKeywordResult;
        // An empty keyword sends no request, so onFinish never runs: an active refresh or
        // load-more indicator is stopped here.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showLong("请输入搜索关键字");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        etKeywordResult = keyword;
        // p is the page number and per is the page size, six rows.
        RequestParams params = new RequestParams();
        params.put("search",etKeywordResult);
        params.put("p", indexNum);
        params.put("per", 6);
        params.put("board_id", 2);
        // The response handler runs onStart first, then onSuccess or onFailure, and onFinish last.
        HttpUtils.post("http://api.example/app.php?c=BbsArticle&a=getArticleList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // A failed request leaves the list as it was and takes back a load-more's page;
                // onFinish still stops the indicators.
                if (status == 1) indexNum--;
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                if (isShowDialog) {
                    showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isShowDialog) {
                    closeLoadingDialog();
                }
                // Guarded because the request can finish after the views are gone.
                if(refreshLayout!=null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    // throws if the response is not a JSON object
                    new JSONObject(s);
                    LogUtils.iTag("result", s);
                    // Only code 0 is handed on; any other code, or a null parse result, leaves the
                    // list and the paging flags as they were.
                    sucaiData = new Gson().fromJson(s, SucaiData.class);
                    if (sucaiData != null && sucaiData.code == 0) {
                        // Message 1 is the only what the handler acts on; the list update happens
                        // in its handleMessage.
                        Message message=new Message();
                        message.what=1;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * A single entry point for the search tap, back, closing the share panel and the four share
     * targets; the binding class routes every bound click here.
     */
    @OnClick({R.id.iv_back, R.id.copy_friends_cicle_btn, R.id.txt_finish,
            R.id.copy_friends_btn, R.id.copy_friends_qq, R.id.copy_friends_cicle_zone,R.id.tv_serch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_serch:
                // A new search resets paging and shows the dialog, so the first page replaces the
                // current list.
                status = 0;
                indexNum = 1;
                hasdata = true;
                isShowDialog = true;
                initData();
                break;
            case R.id.copy_friends_cicle_btn:
                if (item == null) {
                    return;
                }
                // Reports the share to the server; the empty callbacks mean the result is ignored
                // and the share goes ahead regardless.
                RequestParams momentsParams = new RequestParams();
                momentsParams.put("id", item.id);
                HttpUtils.post("http://api.example/app.php?c=BbsArticle&a=updateShareNum", momentsParams, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    }
                });
                // Shares only the first image, or an empty string when shareList is empty,
                // together with the row's text; this target passes the application context.
                WxUtil.sharePicByUrl(shareList.size() > 0 ? shareList.get(0) : "", "pyq", 1, CaiNiaoApplication.getAppContext(), item.mob_text);
                // The panel is hidden right after the share is started, without waiting for the
                // share to finish.
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.txt_finish:
                // Closes the panel without sharing; item and shareList keep their values until the
                // next share event.
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
               finish();
                break;
            case R.id.copy_friends_btn:
                if (item == null) {
                    return;
                }
                RequestParams friendsParams = new RequestParams();
                friendsParams.put("id", item.id);
                HttpUtils.post("http://api.example/app.php?c=BbsArticle&a=updateShareNum", friendsParams, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    }
                });
                // Same steps as the other WxUtil share, with a different target and the activity
                // as context.
                WxUtil.sharePicByUrl(shareList.size() > 0 ? shareList.get(0) : "", "py", 0, SucaisearchActivity.this, item.mob_text);
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.copy_friends_qq:
                if (item == null) {
                    return;
                }
                RequestParams qqParams = new RequestParams();
                qqParams.put("id", item.id);
                HttpUtils.post("http://api.example/app.php?c=BbsArticle&a=updateShareNum", qqParams, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    }
                });
                // Unlike the WxUtil shares, every image in shareList is passed, along with the
                // row's title and text; errors are only logged.
                QQShareUtil.shareToQQ(item.title, item.mob_text, shareList, this, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {

                    }

                    @Override
                    public void onError(UiError uiError) {
                        com.quatatec.app.common.LogUtils.d("dfsdf", uiError.errorMessage);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.copy_friends_cicle_zone:
                if (item == null) {
                    return;
                }
                RequestParams qzoneParams = new RequestParams();
                qzoneParams.put("id", item.id);
                HttpUtils.post("http://api.example/app.php?c=BbsArticle&a=updateShareNum", qzoneParams, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    }
                });
                // Same as the QQ share but sends to the other QQ target, and every callback is
                // empty.
                QQShareUtil.shareToQZone(shareList, item.title, item.mob_text, this, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {

                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                ll_share.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    protected void initListener() {
        // Both gestures clear isShowDialog, so pull actions show only the refresh layout's own
        // indicators.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isShowDialog = false;
                status = 1;
                if (hasdata) {
                    // Incremented before the request and rolled back in onFailure, so a failed
                    // page is asked for again on the next load-more.
                    indexNum++;
                    initData();
                } else {
                    showToast("没有更多数据了");
                    // Closes the load-more indicator after a 2000 ms delay, since no request runs
                    // that would close it in onFinish.
                    refreshLayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh is a new first page with the keyword currently in the box, the same as
                // a search tap but without the dialog.
                isShowDialog = false;
                status = 0;
                indexNum = 1;
                hasdata = true;
                initData();
            }
        });
    }
    /**
     * Handles share requests posted by the adapter; it reads baseAdapter, which exists only after
     * a first page has loaded.
     */
    @Subscribe
    public void Event(MessageEvent event) {
        if (event != null) {
            // The adapter posts "sucai_search_share" with the row position; that row becomes the
            // item to share and the share panel opens.
            if ("sucai_search_share".equals(event.getMessage())) {
                item = baseAdapter.getDatas().get(event.getPosition());
                String mob_img = item.mob_img;
                shareList.clear();
                // A row's single img takes priority; only when it is blank is mob_img read as a
                // JSON array of URLs.
                if(StringUtils.isNotBlank(item.img)){
                    shareList.add(item.img);
                }else {
                    try {
                        List<String> strings = JSON.parseArray(mob_img, String.class);
                        // Replaces the field with the parsed list. If parsing fails, or there is
                        // nothing to parse, the list stays empty from the clear() above.
                        if (strings != null) shareList = (ArrayList<String>) strings;
                    } catch (Exception e) {

                    }
                }
                // The panel shows even when shareList ended up empty.
                ll_share.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 1, so the handler does not update views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives message 1 from onSuccess and applies sucaiData to the list according to status.
     */
    private class NoLeakHandler extends BaseHandler {
        public NoLeakHandler(Activity activity) {
            super(activity);
        }
        @Override
        public void handleMessage(Message msg,int what) {
            if (msg.what ==1 ) {
                if (status == 0) {
                    // A new adapter is built on every first page, so an earlier search's rows are
                    // discarded, not merged.
                    // The activity is the adapter's context, so a picture tap can start the viewer.
                    baseAdapter = new SuCaiAdapterTemp(SucaisearchActivity.this, R.layout.item_shequ, sucaiData.data == null ? new ArrayList<SucaiData.DataBean.ListBean>() : sucaiData.data.list);
                    // This manager only provides the orientation for the divider; the list uses
                    // the one built below.
                    LinearLayoutManager manager = new LinearLayoutManager(CaiNiaoApplication.getAppContext(), LinearLayoutManager.VERTICAL, false);
                    MyDividerItemDecoration decoration = new MyDividerItemDecoration(CaiNiaoApplication.getAppContext(), manager.getOrientation(), false);
                    // The divider is added once; later searches keep it.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(decoration);
                    }
                    // A new layout manager is set on every first page, which also resets the
                    // scroll position to the top.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CaiNiaoApplication.getAppContext());
                    layoutManager.setOrientation(OrientationHelper.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    // An empty or missing first page swaps the refreshing list for the empty view;
                    // any rows swap it back.
                    if (sucaiData.data == null || sucaiData.data.list.size() <= 0) {
                        rl_empty.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        recyclerView.setAdapter(baseAdapter);
                        rl_empty.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Checked separately from status 0, so exactly one branch runs for a given status
                // value.
                if (status == 1) {
                    // An empty or missing page marks the end; any page with rows allows another
                    // load-more.
                    if (sucaiData.data != null && sucaiData.data.list.size() > 0) {
                        hasdata = true;
                    } else {
                        hasdata = false;
                    }
                    // Appending needs a list built by an earlier first page; without one the page
                    // is dropped. An empty or missing page adds nothing.
                    if (baseAdapter != null && hasdata) {
                        baseAdapter.getDatas().addAll(sucaiData.data.list);
                        baseAdapter.notifyDataSetChanged();
                    }
                }
            } 
        }
    }
}
