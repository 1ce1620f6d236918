/*
 * Shows a paged list of recommended items fetched from a server, with pull-to-refresh and
 * load-more. Every request posts the stored token and a page number. A reply with code 0 is parsed
 * into the shared recommendData field. It is then either appended to the existing adapter (later
 * pages) or sent to NoLeakHandler as message 1, which builds a fresh adapter from that reply
 * alone. Tapping a row either shows the item's unlock condition in a dialog or opens an article,
 * video or audio screen, chosen by the item's type.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatatec.app.CaiNiaoApplication;
import com.quatatec.app.R;
import com.quatatec.app.adapter.BaseAdapter;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.base.BaseHandler;
import com.quatatec.app.bean.RecommendData;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.utils.GlideRoundTransform;
import com.quatatec.app.utils.MyDividerItemDecoration;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class MorerecommendationActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;
    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.tj_recycle)
    RecyclerView tjRecycle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private Handler handler;
    /**
     * Holds the most recently parsed reply. The success callbacks write it before posting message
     * 1, and the handler reads its list when building the adapter, so the message itself carries
     * no data.
     */
    private RecommendData recommendData;
    /**
     * Null until the first message 1 is handled. getData appends later pages to it only once it
     * exists; otherwise it falls back to a full rebuild through the handler.
     */
    private BaseAdapter<RecommendData.DataBean.ListBean> baseAdapter;
    /**
     * The last page loaded; starts at 1, reset to 1 on refresh and set to a load-more's page once
     * that page has come in.
     */
    private int page=1;

    @Override
    protected void initUI() {
        // The content view must be set before ButterKnife.bind, since binding looks the annotated
        // views up in the window; every field access below depends on this order.
        this.setContentView(R.layout.more_rem_layout);
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        page=1;

        tvTitle.setText("推荐课程");
        // The network callbacks post message 1 to this handler, so it has to exist before any
        // request's success callback runs.
        handler=new NoLeakHandler(this);
    }

    /**
     * Loads the list for the screen's first display, always with the loading dialog. It sends
     * whatever page holds (1 after initUI). Unlike getData, it never writes page and never
     * appends: a code 0 reply always goes to the handler for a full rebuild.
     */
    @Override
    protected void initData() {
    //获取推荐
        RequestParams params = new RequestParams();
        // The token is read from stored preferences each time a request is built, so a token saved
        // later is picked up by the next request.
        params.put("token", SPUtils.getStringData(CaiNiaoApplication.getAppContext(),"token",""));
        params.put("p",page);
        HttpUtils.post("https://api.example/app.php/Xueyuan/recommArticleList.html", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and failure alike, so the refresh header and the
                // loading dialog are dismissed whatever the outcome.
                refreshLayout.finishRefresh();
                closeLoadingDialog();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                try {
                    // The JSONObject is built only to check that the body is a JSON object, and is
                    // then discarded. A body that isn't one throws JSONException, caught below,
                    // and the list stays as it was.
                    new JSONObject(responseString);
                    LogUtils.iTag("result",responseString);
                    recommendData = new Gson().fromJson(responseString, RecommendData.class);

                    if (recommendData != null) {
                        // Only code 0 changes the list; for any other code the callback ends here.
                        if (recommendData.code == 0) {
                            //网络请求成功

                            Message message = new Message();
                            // Message 1 tells NoLeakHandler to rebuild the list from
                            // recommendData.
                            message.what = 1;
                            handler.sendMessage(message);

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The throwable's message is shown as a toast; onFinish still follows and clears
                // the indicators.
                showToast(throwable.getMessage());
            }
        });

    }
    /**
     * Fetches page p for refresh and load-more. showTip only decides whether onStart opens the
     * loading dialog, while onFinish closes it either way; both listeners pass false.
     */
    private void getData(int p,boolean showTip){
        //获取推荐
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(CaiNiaoApplication.getAppContext(),"token",""));
        params.put("p",p);
        HttpUtils.post("https://api.example/app.php/Xueyuan/recommArticleList.html", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                if (showTip){
                    showLoadingDialog();
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();

                refreshLayout.finishRefresh();
                closeLoadingDialog();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                try {
                    new JSONObject(responseString);
                    LogUtils.iTag("result",responseString);
                    recommendData = new Gson().fromJson(responseString, RecommendData.class);

                    if (recommendData != null) {
                        if (recommendData.code == 0) {
                            //网络请求成功
                            page = p;
                            // A refresh (p == 1) or a missing adapter takes the handler route,
                            // which replaces the adapter so the list holds only that reply's
                            // items. Later pages are added to the current adapter in place.
                            if (baseAdapter!=null&&p!=1){
                                baseAdapter.addData(recommendData.data.list);
                                baseAdapter.notifyDataSetChanged();
                            }else {
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }


                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Wires the two gestures of refreshLayout: load-more asks for the page after page, and refresh
     * starts again from page 1. Both go through getData without the loading dialog.
     */
    @Override
    protected void initListener() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is raised only once the page has come in, so a failed page 3
                // is asked for again by the next load-more.
                getData(page + 1,false);

                // The footer is closed after 500 ms on a timer, independent of when the request
                // completes.
                refreshlayout.finishLoadMore(500);
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting page first makes getData(1) take the rebuild branch, which drops the
                // pages loaded before.
                page=1;
                getData(page,false);

                // The header closes after 500 ms here, and onFinish calls finishRefresh again once
                // the reply arrives.
                refreshlayout.finishRefresh(500);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Bound to tv_left, which initUI makes visible; a tap closes this screen.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }





    /**
     * Handles message 1 by building the list from recommendData; any other what value falls
     * through the switch and does nothing.
     */
    private class NoLeakHandler extends BaseHandler {

        public NoLeakHandler(Activity context) {
            super(context);
        }

        @Override
        public void handleMessage(Message msg, int what) {
            switch (msg.what) {
                case 1:
                    // The divider is added once, by the first message 1; refreshes keep it.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CaiNiaoApplication.getAppContext(), LinearLayoutManager.VERTICAL, false);
                    RecyclerView.ItemDecoration divider_normal_offset = new MyDividerItemDecoration(CaiNiaoApplication.getAppContext(),layoutManager.getOrientation(),false);
                    if (tjRecycle.getItemDecorationCount() == 0) {
                        tjRecycle.addItemDecoration(divider_normal_offset);
                    }
                    tjRecycle.setLayoutManager(layoutManager);

                    // The adapter is built on the list from the reply that posted this message;
                    // later pages reach it through addData.
                    baseAdapter = new BaseAdapter<RecommendData.DataBean.ListBean>(R.layout.cy_recycle_layout_update, recommendData.data.list) {
                        @Override
                        protected void convert(BaseViewHolder helper, RecommendData.DataBean.ListBean item) {
                            ImageView imageView = helper.getView(R.id.image);
                            // Each image is center-cropped first and then passed to
                            // GlideRoundTransform with argument 2. Glide applies the transforms in
                            // the order given, so the rounding works on the cropped bitmap.
                            Glide.with(CaiNiaoApplication.getAppContext())
                                    .load(item.img)
                                    .transform(new CenterCrop(CaiNiaoApplication.getAppContext()), new GlideRoundTransform(CaiNiaoApplication.getAppContext(),2))
                                    .into(imageView);
                            // click_num and share_num are concatenated as received, with fixed
                            // text after them; no number formatting is applied.
                            helper.setText(R.id.title_child, item.title).setText(R.id.tx3, item.click_num + "人学习").setText(R.id.tx4, item.share_num + "万次分享");
                            TextView tv_djs = helper.getView(R.id.tv_djs);
                            // Both branches set the badge's visibility because rows are recycled.
                            // Otherwise a badge left visible by a locked item would show on an
                            // unlocked one. The same "N" test decides the tap behaviour below.
                            if (item.is_jiesuo.equals("N")){
                                helper.setText(R.id.tv_djs,"待解锁");
                                tv_djs.setVisibility(View.VISIBLE);
                            }else {
                                tv_djs.setVisibility(View.GONE);
                            }

                        }
                    };
                    tjRecycle.setAdapter(baseAdapter);
                    // The listener reads items through the baseAdapter field, which this message
                    // has just replaced, so taps act on the list currently shown.
                    baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            // The lookup by position reads the adapter's data, which holds every
                            // page loaded so far.
                            if (baseAdapter.getData().get(position).is_jiesuo.equals("N")){
                                //展示对话框
                                final Dialog dialog = new Dialog(MorerecommendationActivity.this,R.style.mydialog);
                                View contentView = LayoutInflater.from(CaiNiaoApplication.getAppContext()).inflate(R.layout.dialog_layout,null);
                                TextView content = contentView.findViewById(R.id.tv_content);
                                Button button = contentView.findViewById(R.id.acceptbtn);
                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                content.setText("近30天确认收货收入≥300元");

                                content.setText(baseAdapter.getData().get(position).read_condition_desc);

                                dialog.setContentView(contentView);
                                dialog.show();

                                // The window size is set after show(), overriding the dialog's
                                // style with 800 by 800 pixels.
                                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                                layoutParams.width=800;
                                layoutParams.height=800;
                                dialog.getWindow().setAttributes(layoutParams);
                            }else {
                                // article_type picks the target screen. "1" opens
                                // PlatformrulesActivity with article_id and title; "2" opens
                                // VideoActivity and "3" YinpinActivity, both also given media_url.
                                // Any other value makes the tap do nothing.
                                if (baseAdapter.getData().get(position).article_type.equals("1")){
                                    //跳转文章
                                    Intent intent = new Intent(CaiNiaoApplication.getAppContext(), PlatformrulesActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("article_id", baseAdapter.getData().get(position).article_id);
                                    bundle.putString("title", baseAdapter.getData().get(position).title);

                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                if (baseAdapter.getData().get(position).article_type.equals("2")){
                                    //跳转视频
                                    Intent intent = new Intent(CaiNiaoApplication.getAppContext(), VideoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("article_id", baseAdapter.getData().get(position).article_id);
                                    bundle.putString("title", baseAdapter.getData().get(position).title);
                                    bundle.putString("media_url", baseAdapter.getData().get(position).media_url);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                if (baseAdapter.getData().get(position).article_type.equals("3")){
                                    //跳转音频
                                    Intent intent = new Intent(CaiNiaoApplication.getAppContext(), YinpinActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("article_id", baseAdapter.getData().get(position).article_id);
                                    bundle.putString("title", baseAdapter.getData().get(position).title);
                                    bundle.putString("media_url", baseAdapter.getData().get(position).media_url);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }



                            }


                        }
                    });


                    break;
            }
        }
    }
}
