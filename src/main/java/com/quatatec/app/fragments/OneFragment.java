/*
 * Shows a paged, sortable list of learning items for one category pair, loaded by POST into a
 * RecyclerView inside a pull-to-refresh layout. The category ids come from the fragment arguments,
 * and lazyload, onRefresh and onLoadMore all call getNine, which posts the token, the ids, the
 * page and the sort code. A reply with code 0 is stored in moreBangData and passed to
 * NoLeakHandler as message 1. The handler then either builds a new adapter (status 0) or appends
 * to the current one (status 1). Because status, page and hasdata are shared by the listeners, the
 * request callbacks and the handler, each caller must set them before calling getNine.
 */
package com.quatatec.app.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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
import com.quatatec.app.activity.PlatformrulesActivity;
import com.quatatec.app.activity.VideoActivity;
import com.quatatec.app.activity.YinpinActivity;
import com.quatatec.app.adapter.BaseAdapter;
import com.quatatec.app.adapter.NineAdapterListNew;
import com.quatatec.app.base.BaseHandler;
import com.quatatec.app.base.BaseLazyFragment;
import com.quatatec.app.bean.MoreBangData;
import com.quatatec.app.common.ACache;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.utils.DrawableCenterTextView;
import com.quatatec.app.utils.GlideRoundTransform;
import com.quatatec.app.utils.MyDividerItemDecoration;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class OneFragment extends BaseLazyFragment {
    Unbinder unbinder;
    private String name;
    private String group_id;
    private BaseAdapter<MoreBangData.DataBean.ListBean> baseAdapter;
    private LinearLayoutManager linearLayoutManager;
    private boolean hasdata = true;
    private int indexNum = 1;
    /**
     * 0 makes the next successful reply replace the list with a new adapter, and 1 makes it append
     * to the current one. onRefresh and onLoadMore set it; lazyload keeps it as it is, so the
     * first load uses the initial 0.
     */
    private int status = 0;
    /**
     * The last parsed reply. onSuccess writes it and the handler reads it afterwards, so the
     * handler always works from the most recent response.
     */
    private MoreBangData moreBangData;
    private NoLeakHandler handler;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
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
    private NineAdapterListNew nineAdapter;
    private ACache mAcache;
    private TextView currentSearchView;
    private TextView[] textViews;
    /**
     * Sent as the sort parameter. Only the header buttons in onViewClicked change it, and it is
     * kept across refreshes and load-mores.
     */
    private String sort="0";
    private String min_id="1";
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_one,container,false);
        // Binding must happen before init, because init uses rightIcon and the four header views.
        unbinder=ButterKnife.bind(this,view);
        init();
        addListener();
        return view;
    }
    private String  pid;
    private String one_cat_id,two_cat_id;
    /**
     * When there are no arguments, one_cat_id, two_cat_id and name stay null and are still put
     * into the request.
     */
    private void init() {
        handler = new NoLeakHandler(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            two_cat_id = bundle.getString("two_cat_id");
            one_cat_id = bundle.getString("one_cat_id");
            name = bundle.getString("name");
        }
        rightIcon.setVisibility(View.GONE);
        // This order sets the 1-based positions that selectView and onViewClicked use: jiageSt=1,
        // xiaoliangSt=2, yongjinSt=3, tuiguangSt=4.
        textViews = new TextView[]{jiageSt, xiaoliangSt, yongjinSt, tuiguangSt};

    }

    private void addListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // status is set to 1 even when no request follows, so the next reply is still
                // treated as an append until a refresh resets it.
                status = 1;
                // hasdata turns false when a load-more page comes back empty. When it is false,
                // the load-more indicator is closed after 2000 ms.
                if (hasdata) {
                    // The counters go up before the request. onFailure lowers them again, so a
                    // failed load-more asks for the same page on the next try.
                    indexNum = indexNum + 1;
                    page=page+1;
                    getNine();
                } else {
                    showToast("没有更多数据了");
                    refreshLayout.finishLoadMore(2000);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restores the first-page state and clears the end-of-data flag, so a
                // list that had reached its end can page again.
                indexNum = 1;
                page=1;
                status = 0;
                min_id="1";
                hasdata = true;
                getNine();
            }
        });

    }
    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible one. For
     * example, position 3 with height 200 and top -50 gives 3*200 - (-50) = 650.
     * linearLayoutManager is only set by the handler's status-0 branch, so this must not be called
     * before the first list is built.
     */
    public long getScollYDistance() {
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return position * itemHeight - firstVisiableChildView.getTop();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views back to null, which is why onFinish and the handler check
        // for null before touching them.
        unbinder.unbind();
    }

    @Override
    protected void lazyload() {
        // Resets indexNum and hasdata but not page or status. The first call therefore requests
        // page 1 in replace mode.
        indexNum = 1;
        hasdata = true;
        getNine();
    }

    private void getNine() {
        RequestParams requestParams = new RequestParams();

        // The saved token is read with "" as the default when none is stored.
        requestParams.put("token",SPUtils.getStringData(CaiNiaoApplication.getAppContext(),"token",""));
        requestParams.put("one_cat_id",one_cat_id);
        requestParams.put("two_cat_id",two_cat_id);
        // page is 1-based. It is reset to 1 on refresh and raised by one before each load-more (and
        // lowered again when that load-more fails), so the second load-more requests p = 3.
        requestParams.put("p",page);
        requestParams.put("sort",sort);

        HttpUtils.post("https://api.example/app.php/Xueyuan/getXueyuanList.html", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable t) {
                // Only a load-more (status 1) rolls the page back; a failed refresh leaves page at
                // 1.
                showToast(t.getMessage());
                if (status == 1) {
                    indexNum = indexNum - 1;
                    page = page - 1;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opened here is closed in onFinish, which the HTTP library
                // calls after both success and failure.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
                if(refreshLayout!=null){
                    // Both indicators are finished because the same callback serves both refresh
                    // and load-more requests.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
           try {
               // validates that the response is JSON before parsing it
               new JSONObject(responseString);
               LogUtils.iTag("result", responseString);
               Gson gson = new Gson();
               // moreBangData is overwritten even when code is not 0, but only code 0 notifies the
               // handler. Any other code leaves the list unchanged without a message.
               moreBangData = gson.fromJson(responseString, MoreBangData.class);
               if (moreBangData != null) {
                   if (moreBangData.code == 0) {

                       // The UI update goes through handler with what = 1 instead of being done in
                       // this callback.
                       Message message = new Message();
                       message.what = 1;
                       handler.sendMessage(message);
                   }
               }

           } catch (JSONException e) {
               // A reply that is not JSON is only logged. The indicators are still closed by
               // onFinish.
               e.printStackTrace();
           }
            }
        });
    }


    /**
     * Passes the fragment to BaseHandler and acts only on message 1, sent by getNine's onSuccess.
     */
    private class NoLeakHandler extends BaseHandler {
        public NoLeakHandler(Fragment fragment) {
            super(fragment);
        }

        @Override
        public void handleMessage(Message msg, int what) {
            switch (msg.what) {
                case 1:
                    // The reply may come after onDestroyView has unbound the list.
                    if (recyclerView == null) {
                        break;
                    }
                    if (status == 0) {
                        // Replace mode builds a new adapter over the reply's list, so all items
                        // loaded earlier are dropped.
                        baseAdapter = new
                                BaseAdapter<MoreBangData.DataBean.ListBean>(
                                R.layout.cy_recycle_layout_update,moreBangData.data.list) {

                            @Override
                            protected void convert(BaseViewHolder viewHolder, MoreBangData.DataBean.ListBean feedBean) {
                                ImageView imageView= viewHolder.getView(R.id.image);
                                // The image is centre-cropped first and then given rounded corners
                                // by GlideRoundTransform.
                                Glide.with(CaiNiaoApplication.getAppContext()).load(feedBean.img).transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 2)).into(imageView);
                                viewHolder.setText(R.id.title_child,feedBean.title).setText(R.id.tx3,feedBean.click_num+"人学习").setText(R.id.tx4,feedBean.share_num+"万次分享");
                                TextView textView= viewHolder.getView(R.id.tv_djs);

                                 // "N" shows the locked label and any other value hides it. Both
                                 // branches are needed because recycled rows keep their last
                                 // visibility.
                                 if(feedBean.is_jiesuo.equals("N")){
                                     viewHolder.setText(R.id.tv_djs,"待解锁");
                                     textView.setVisibility(View.VISIBLE);
                                 } else {
                                     textView.setVisibility(View.GONE);
                                 }


                            }
                        };
                        // This layout manager is used only for its orientation, to build the
                        // divider.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(CaiNiaoApplication.getAppContext(), LinearLayoutManager.VERTICAL, false);
                        MyDividerItemDecoration mDividerItemDecoration = new MyDividerItemDecoration(CaiNiaoApplication.getAppContext(), layoutManager.getOrientation(), false);
                        // The divider is added only when the list has none, so repeated refreshes
                        // do not stack dividers.
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(mDividerItemDecoration);
                        }
                        // A new manager is created on every rebuild and kept in a field because
                        // getScollYDistance reads it.
                        linearLayoutManager = new LinearLayoutManager(context);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(baseAdapter);
                    }
                    if (status == 1) {
                        // An empty page marks the end; the next load-more only shows a toast.
                        hasdata = moreBangData.data.list.size() > 0;
                        // hasdata is updated even when there is no adapter yet. In that case the
                        // page's items are not shown.
                        if (baseAdapter!=null) {
                            baseAdapter.getData().addAll(moreBangData.data.list);
                            baseAdapter.notifyDataSetChanged();
                        }

                     }

                    if(baseAdapter!=null){
                        // The listener is set again on every message, replacing the previous one
                        // on the same adapter.
                        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A locked row opens a dialog with the item's unlock condition
                                // instead of opening the content.
                                if(baseAdapter.getData().get(position).is_jiesuo.equals("N")){
                                    Dialog dialog = new Dialog(getActivity(), R.style.mydialog);
                                                          /* 加载自定义对话框 */

                                    LayoutInflater inflater = LayoutInflater.from(getContext());
                                    final View dialogView = inflater.inflate(R.layout.mydialoglayout, null);
                                    TextView textView= dialogView.findViewById(R.id.tv_content);
                                    Button acceptBtn = dialogView.findViewById(R.id.acceptbtn);
                                    acceptBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                        //隐藏对话框
                                            dialog.dismiss();
                                        }
                                    });

                                    textView.setText("近30天确认收货收入≥300元");
                                    // The dialog shows the item's read_condition_desc, because it
                                    // is the last text set.
                                    textView.setText(baseAdapter.getData().get(position).read_condition_desc);
                                    dialog.setContentView(dialogView);
                                    dialog.show();
                                    // The size is set after show() and is a fixed number of
                                    // pixels, not a dimension resource.
                                    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                                    p.width = 800;
                                    p.height = 800;
                                    dialog.getWindow().setAttributes(p); //设置生效

                                }
                                else{
                                    // article_type "1", "2" or "3" picks the activity, and any
                                    // other value does nothing. Only types 2 and 3 also pass
                                    // media_url.
                                    if( baseAdapter.getData().get(position).article_type.equals("1")){
                                        Intent intent=new Intent(CaiNiaoApplication.getAppContext(), PlatformrulesActivity.class);
                                        Bundle bundle=new Bundle();
                                        bundle.putString("article_id", baseAdapter.getData().get(position).article_id);
                                        bundle.putString("title", baseAdapter.getData().get(position).title);
                                        intent.putExtras(bundle);
                                        OneFragment.this.startActivity(intent);
                                    }
                                    if( baseAdapter.getData().get(position).article_type.equals("2")){
                                        Intent intent=new Intent(CaiNiaoApplication.getAppContext(), VideoActivity.class);
                                        Bundle bundle=new Bundle();
                                        bundle.putString("article_id", baseAdapter.getData().get(position).article_id);
                                        bundle.putString("title", baseAdapter.getData().get(position).title);
                                        bundle.putString("media_url", baseAdapter.getData().get(position).media_url);
                                        intent.putExtras(bundle);
                                        OneFragment.this.startActivity(intent);
                                    }
                                    if( baseAdapter.getData().get(position).article_type.equals("3")){
                                        Intent intent=new Intent(CaiNiaoApplication.getAppContext(), YinpinActivity.class);
                                        Bundle bundle=new Bundle();
                                        bundle.putString("article_id", baseAdapter.getData().get(position).article_id);
                                        bundle.putString("title", baseAdapter.getData().get(position).title);
                                        bundle.putString("media_url", baseAdapter.getData().get(position).media_url);
                                        intent.putExtras(bundle);
                                        OneFragment.this.startActivity(intent);
                                    }
                                }

                            }
                        });
                    }

                    break;

            }
        }
    }

    @OnClick({R.id.jiage_st, R.id.right_icon, R.id.xiaoliang_st, R.id.tuiguang_st, R.id.yongjin_st})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                // The scroll is posted so it runs on the view's message queue rather than inside
                // the click dispatch.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
            case R.id.jiage_st:
                // Price toggles between "1" (up arrow) and "2". From any other code, for example
                // the initial "0", the first tap gives "1", the second "2" and the third "1"
                // again.
                if ("1".equals(sort)) {
                    sort = "2";
                    jiageSt.setText("价格(降)");
                    selectView(1, false);
                } else if ("2".equals(sort)) {
                    sort = "1";
                    jiageSt.setText("价格(升)");
                    selectView(1, true);
                } else {
                    sort = "1";
                    jiageSt.setText("价格(升)");
                    selectView(1, true);
                }
                min_id="1";
                // autoRefresh goes through onRefresh, which resets the page and status so the list
                // is rebuilt with the new sort value.
                refreshLayout.autoRefresh();

                break;
            case R.id.xiaoliang_st:
                // Sales starts at "4" without the up arrow, and the next tap switches to "7" with
                // the up arrow.
                if ("4".equals(sort)) {
                    sort = "7";
                    xiaoliangSt.setText("销量(升)");
                    selectView(2, true);
                } else if ("7".equals(sort)) {
                    sort = "4";
                    xiaoliangSt.setText("销量(降)");
                    selectView(2, false);
                } else {
                    sort = "4";
                    xiaoliangSt.setText("销量(降)");
                    selectView(2, false);
                }
                min_id="1";
                refreshLayout.autoRefresh();
                break;
            case R.id.tuiguang_st:
                // This button has no toggle: every tap sets "13" and the same label.
                sort = "13";
                tuiguangSt.setText("推广量(降)");
                selectView(4, false);
                min_id="1";
                refreshLayout.autoRefresh();

                break;
            case R.id.yongjin_st:
                // Commission starts at "5" without the up arrow, and the next tap switches to "8"
                // with the up arrow.
                if ("5".equals(sort)) {
                    yongjinSt.setText("收益比例(升)");
                    sort = "8";
                    selectView(3, true);
                } else if ("8".equals(sort)) {
                    sort = "5";
                    yongjinSt.setText("收益比例(降)");
                    selectView(3, false);
                } else {
                    sort = "5";
                    yongjinSt.setText("收益比例(降)");
                    selectView(3, false);
                }
                min_id="1";
                refreshLayout.autoRefresh();

                break;

        }
    }

    /**
     * position is 1-based and indexes textViews (index = position - 1), so it must be between 1 and
     * the array length. All buttons are reset to black with the neutral arrow first. The chosen
     * one is then coloured red, and it gets the selected arrow only when ascending.
     */
    private void selectView(int position, boolean up) {
        for (TextView view : textViews) {
            view.setTextColor(getResources().getColor(R.color.black));
            Drawable right = getResources().getDrawable(R.mipmap.sort_normal);
            // setCompoundDrawables draws nothing without bounds, so each drawable is given its own
            // minimum size first.
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            view.setCompoundDrawables(null, null, right, null);
        }
        if (up) {
            Drawable right = getResources().getDrawable(R.mipmap.sort_select);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            textViews[position - 1].setCompoundDrawables(null, null, right, null);
        }
        // The colour is set after the loop so the reset does not undo it; descending choices are
        // marked by colour alone.
        textViews[position - 1].setTextColor(getResources().getColor(R.color.app_red));

    }

}
