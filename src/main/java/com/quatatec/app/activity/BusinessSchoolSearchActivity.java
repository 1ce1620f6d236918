/*
 * Searches articles by keyword and shows the results as a paged list with pull-to-refresh and
 * load-more. initData posts the token, keyword and page number. On success the parsed response is
 * stored in a shared field and a message goes to the handler. The handler then builds a new
 * adapter for a first page (status 0) or appends to the current one (status 1). The search button
 * and the refresh listeners set status, indexNum, hasdata and isShowDialog before each initData
 * call, and the callbacks read them again. Tapping a row either shows a dialog with the unlock
 * condition or starts an activity chosen by the item's article type.
 */
package com.quatatec.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.quatatec.app.adapter.BaseAdapter;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.base.BaseHandler;
import com.quatatec.app.bean.BusinessSearchData;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.utils.DrawableCenterTextView;
import com.quatatec.app.utils.GlideRoundTransform;
import com.quatatec.app.utils.MyDividerItemDecoration;
import com.xw.repo.XEditText;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessSchoolSearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_keyword)
    XEditText etKeyword;
    @BindView(R.id.tv_serch)
    TextView tvSerch;
    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;
    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;
    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;
    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 0 means the response replaces the list with a new adapter; 1 means it is appended to the
     * current one. The request callbacks and the handler read it after the request was sent.
     */
    private int status = 0;
    /**
     * False once a load-more page came back with no rows; the next load-more then only shows a
     * toast and sends no request.
     */
    private boolean hasdata = true;
    /**
     * Page number sent as "p", starting at 1 for each new search or refresh.
     */
    private int indexNum = 1;
    private BaseAdapter<BusinessSearchData.DataBean.ListBean> baseAdapter;
    private Handler handler;
    private String keywords;
    /**
     * Last parsed response, written in onSuccess and read later by the handler, so a newer
     * response replaces it before an older message is handled.
     */
    private BusinessSearchData businessSearchData;
    /**
     * True only for a search started by the button; pull gestures set it false and rely on the
     * layout's own indicator.
     */
    private boolean isShowDialog = true;
    /**
     * Keyword of the list on screen, reused by load-more so appended pages match it even if the
     * box was edited.
     */
    private String etKeywordResult;

    @Override
    protected void initUI() {
        setContentView(R.layout.business_search_layout);
        ButterKnife.bind(this);
        keywords = getIntent().getStringExtra("keywords");
        // Prefills the box with the keyword passed by the caller and puts the cursor at its end.
        etKeyword.setText(keywords);
        etKeyword.setSelection(etKeyword.length());
        // Created here, before any request can answer, since onSuccess posts to it.
        handler=new NoLeakHandler(this);
    }

    @Override
    protected void initData() {
        // Trimmed, so input made only of spaces counts as empty and is not sent. Read for a first
        // page only, so load-more keeps the keyword of the list it appends to.
        String keyword = status == 0 ? etKeyword.getText().toString().trim() : etKeywordResult;
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showLong("请输入搜索关键字");
            // no request will come back to close a refresh or load-more under way
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        etKeywordResult = keyword;

        RequestParams requestParams = new RequestParams();
        // Token from shared preferences, or an empty string when none is stored.
        String token = SPUtils.getStringData(CaiNiaoApplication.getAppContext(), "token", "");
        requestParams.put("token", token);
        requestParams.put("keywords", etKeywordResult);
        // Example: first search sends p=1; two load-mores send p=2, then p=3.
        requestParams.put("p", indexNum);
        HttpUtils.post("https://api.example/app.php/Xueyuan/searchArticleList.html", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // 请求失败回调
                // a failed load-more takes its page back, so the next one asks for it again
                if (status == 1) indexNum--;
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                // The dialog is shown and closed under the same flag, so each request opens and
                // closes it in pairs.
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
                // Both finish calls run after success and failure alike, ending whichever
                // indicator started this request.
                if (refreshLayout != null) {
                    // 刷新完数据
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String result) {

                // 请求成功回调
                try {
                    // 校验返回内容是否为JSON
                    new JSONObject(result);

                    LogUtils.iTag("result", result);
                    Gson gson = new Gson();
                    businessSearchData = gson.fromJson(result, BusinessSearchData.class);
                    // Any code other than 0 leaves the list unchanged, although businessSearchData
                    // has already been replaced.
                    if (businessSearchData != null && businessSearchData.code == 0) {
                        // what = 1 is the only value the handler acts on; the UI work runs there
                        // rather than in this callback.
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isShowDialog = false;
                status = 1;
                // Example: page 3 came back empty, so hasdata is false and the next pull shows a
                // toast instead of asking for page 4.
                if (hasdata) {
                    indexNum++;
                    initData();
                } else {
                    showToast("没有更多数据了");
                    // Ends the load-more indicator after a 2000 ms delay, since no request will
                    // end it.
                    refreshLayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isShowDialog = false;
                // status 0 makes initData read the box again, so a refresh picks up any edited
                // keyword, restarts at page 1 and allows load-more again.
                status = 0;
                indexNum = 1;
                hasdata = true;
                initData();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending result message so handleMessage does not touch the views after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.iv_back, R.id.tv_serch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_serch:

                // Same reset as a refresh, but with the loading dialog shown.
                status = 0;
                indexNum = 1;
                hasdata = true;
                isShowDialog = true;
                initData();
                break;
        }
    }

    private class NoLeakHandler extends BaseHandler {

        public NoLeakHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int what) {
            if (msg.what == 1) {
                if (status == 0) {
                    // A first page gets a new adapter, so rows from the earlier search are
                    // dropped; the response's list backs it directly.
                    baseAdapter = new BaseAdapter<BusinessSearchData.DataBean.ListBean>
                            (R.layout.cy_recycle_layout_update, businessSearchData.data.list) {
                        protected void convert(BaseViewHolder helper, BusinessSearchData.DataBean.ListBean item) {
                            ImageView image = helper.getView(R.id.image);
                            Glide.with(CaiNiaoApplication.getAppContext())
                                    .load(item.img)
                                    .transform(new CenterCrop(CaiNiaoApplication.getAppContext()), new GlideRoundTransform(CaiNiaoApplication.getAppContext(), 2))
                                    .into(image);
                            helper.setText(R.id.title_child, item.title);
                            // Both counts are shown as received, each with a fixed suffix.
                            helper.setText(R.id.tx3, item.click_num + "人学习");
                            helper.setText(R.id.tx4, item.share_num + "万次分享");
                            TextView tv_djs = helper.getView(R.id.tv_djs);
                            // Rows are reused, so both branches are needed: "N" shows the label,
                            // and any other value hides it.
                            if (item.is_jiesuo.equals("N")) {
                                helper.setText(R.id.tv_djs, "待解锁");
                                tv_djs.setVisibility(View.VISIBLE);
                            } else {
                                tv_djs.setVisibility(View.GONE);
                            }
                        }
                    };

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CaiNiaoApplication.getAppContext(), LinearLayoutManager.VERTICAL, false);

                    // 添加分割线，可以自定义样式和大小
                    MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(CaiNiaoApplication.getAppContext(),
                            linearLayoutManager.getOrientation(),
                            false
                    );

                    // The divider is added once; later searches keep it.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(dividerItemDecoration);
                    }

                    //初始化RecyclerView
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(CaiNiaoApplication.getAppContext());
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(mLayoutManager);//这里用线性显示 类似于listview
                    View emptyView = View.inflate(CaiNiaoApplication.getAppContext(), R.layout.empty_data_layout, null);

                    // Shown when the response's list is empty, so a search with no hits shows this
                    // layout instead of a blank list.
                    baseAdapter.setEmptyView(emptyView);
                    recyclerView.setAdapter(baseAdapter);

                }
                if (status == 1) {
                    // An empty page marks the end of the results; any row at all keeps load-more
                    // on.
                    if (businessSearchData.data.list.size() > 0) {
                        hasdata = true;

                    } else {
                        hasdata = false;
                    }

                    if (baseAdapter != null) {
                        // Appends to the adapter's own list, then redraws every row rather than
                        // only the new range.
                        baseAdapter.getData().addAll(businessSearchData.data.list);
                        baseAdapter.notifyDataSetChanged();
                    }

                }

                // Set again after each response; it reads the adapter's list, which holds every
                // page loaded so far.
                if (baseAdapter != null) {
                    baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                            // i indexes the adapter's list, which holds every loaded page, so it
                            // matches the row tapped; "N" is the same rule that shows the label.
                            if (baseAdapter.getData().get(i).is_jiesuo.equals("N")) {
                                final Dialog dialog = new Dialog(BusinessSchoolSearchActivity.this, R.style.mydialog); // 创建自定义样式dialog
                                // 加载自定义的布局文件
                                LayoutInflater inflaterdl = LayoutInflater.from(BusinessSchoolSearchActivity.this);
                                View layout = inflaterdl.inflate(R.layout.mydialoglayout, null);
                                TextView textView = layout.findViewById(R.id.tv_content);
                                Button acceptb = layout.findViewById(R.id.acceptbtn);
                                acceptb.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();

                                    }
                                });
                                textView.setText("近30天确认收货收入≥300元");
                                // Replaces the text set just above with the item's own condition
                                // text.
                                textView.setText(baseAdapter.getData().get(i).read_condition_desc);
                                dialog.setContentView(layout);
                                dialog.show();
                                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                                // Set after show, giving the dialog window 800 by 800 pixels.
                                p.height = 800;
                                p.width = 800;
                                dialog.getWindow().setAttributes(p);

                            } else {
                                // Types "1", "2" and "3" each start a different activity with the
                                // article id and title, "2" and "3" also pass media_url, and any
                                // other type does nothing.
                                if (baseAdapter.getData().get(i).article_type.equals("1")) {
                                    Intent intent = new Intent(CaiNiaoApplication.getAppContext(), PlatformrulesActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("article_id", baseAdapter.getData().get(i).article_id);
                                    bundle.putString("title", baseAdapter.getData().get(i).title);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                if (baseAdapter.getData().get(i).article_type.equals("2")) {

                                    Intent intent = new Intent(CaiNiaoApplication.getAppContext(), VideoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("article_id", baseAdapter.getData().get(i).article_id);
                                    bundle.putString("title", baseAdapter.getData().get(i).title);
                                    bundle.putString("media_url", baseAdapter.getData().get(i).media_url);
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                }
                                if (baseAdapter.getData().get(i).article_type.equals("3")) {

                                    Intent intent = new Intent(CaiNiaoApplication.getAppContext(), YinpinActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("article_id", baseAdapter.getData().get(i).article_id);
                                    bundle.putString("title", baseAdapter.getData().get(i).title);
                                    bundle.putString("media_url", baseAdapter.getData().get(i).media_url);
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                }
                            }

                        }
                    });
                }
            }
        }
    }

}
