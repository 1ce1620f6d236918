/*
 * Lists announcements page by page through the refresh layout. onRefresh resets indexNum to 1 and
 * hasdata to true, onLoadMore advances indexNum, and both call getMessages. The reply replaces the
 * list on page 1 and appends on later pages. initData only calls autoRefresh, so the first load
 * also goes through onRefresh. onFinish closes both header and footer whichever request ran.
 */
package com.quatatec.app.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.adapter.XtAdapter;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.MessageCenterBean;
import com.quatatec.app.bean.Response;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * The message centre: the announcements (Article list, cat_id 4, the list home shows in its
 * ticker), 10 a page; a row opens its article, or the reason it is still locked.
 */
public class SysMessageActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private final List<MessageCenterBean.MessageCenterChildBean> messages = new ArrayList<>();
    private XtAdapter adapter;
    /**
     * Sent as "p"; while it is 1 the next successful reply clears the list first.
     */
    private int indexNum = 1;
    /**
     * Turns false only when a page comes back empty, so the end of the list costs one extra
     * request.
     */
    private boolean hasdata = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sys_message);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.sys_message_title);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XtAdapter(this, R.layout.item_xt, messages);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                indexNum = 1;
                hasdata = true;
                getMessages();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if (hasdata) {
                    indexNum = indexNum + 1;
                    getMessages();
                } else {
                    showToast("没有更多数据了");
                    // Closes the footer at once, since no request is running that would close it
                    // in onFinish.
                    layout.finishLoadMore();
                }
            }
        });
    }

    private void getMessages() {
        RequestParams params = new RequestParams();
        // The category is fixed at 4 and the page size at 10 ("per").
        params.put("cat_id", 4);
        params.put("p", indexNum);
        params.put("per", 10);
        HttpUtils.post("http://app.shop.example/app.php?c=Article&a=getArticleList", params, new onOKJsonHttpResponseHandler<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<MessageCenterBean> info) {
                if (info.isSuccess()) {
                    // The clear happens only on a successful reply, so a failed refresh keeps the
                    // old rows on screen.
                    if (indexNum == 1) {
                        messages.clear();
                    }
                    List<MessageCenterBean.MessageCenterChildBean> list = info.getData().getList();
                    // For example, 10 rows then 0: the empty page adds nothing and stops further
                    // loads until the next refresh.
                    if (list.isEmpty()) {
                        hasdata = false;
                    }
                    messages.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(info.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Prefers the exception's message and falls back to the response body when there
                // is none.
                showToast(throwable == null ? responseString : throwable.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
