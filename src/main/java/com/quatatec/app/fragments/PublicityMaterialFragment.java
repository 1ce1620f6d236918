/*
 * Shows a paged, pull-to-refresh list of material posts and an inline share panel for one chosen
 * post. Refresh and load-more set page and call getMaterialList, whose reply replaces or extends
 * materialList, the list the adapter reads; failures go through endLoading to stop the spinner and
 * roll page back. A "share" event posted on EventBus selects a post by position, fills shareList
 * with its image URLs and shows ll_share. The panel's buttons, routed through onViewClicked, post
 * a share count for that post and hand its text and images to a share helper. item and shareList
 * are written by the event and read by the buttons, so no button does anything until an event has
 * chosen a post.
 */
package com.quatatec.app.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.quatatec.app.R;
import com.quatatec.app.adapter.SuCaiAdapter;
import com.quatatec.app.base.BaseLazyFragment;
import com.quatatec.app.bean.MessageEvent;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.SuCaiBean;
import com.quatatec.app.common.LogUtils;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.quatatec.app.utils.WxUtil;
import com.quatatec.app.widget.popupwindow.CommonPopupWindow;
import com.quatatec.app.wmm.QQShareUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublicityMaterialFragment extends BaseLazyFragment {
    /**
     * Root view returned by onCreateView; the parameters named view in getChildView and
     * onViewClicked shadow it.
     */
    private View view;
    /**
     * Set by ButterKnife.bind; onDestroy calls it to null the bound view fields, and the null
     * checks on refresh_layout in the network callbacks rely on that.
     */
    private Unbinder unbinder;
    @BindView(R.id.commuitity_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    /**
     * 1-based page number of the last request; onLoadMore raises it before asking, and an empty or
     * failed load-more lowers it again.
     */
    private int page = 1;
    private List<SuCaiBean> materialList = new ArrayList<>();
    private SuCaiAdapter adapter;
    /**
     * Image URLs of the post chosen by the last share event; the event handler may replace this
     * list object rather than refill it.
     */
    private ArrayList<String> shareList = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Popup whose child views viewListener wires; each of its buttons dismisses it.
     */
    private CommonPopupWindow popupWindow;
    @BindView(R.id.copy_friends_btn)
    TextView copyFriendsBtn;
    @BindView(R.id.copy_friends_qq)
    TextView copyFriendsQq;
    @BindView(R.id.copy_friends_cicle_btn)
    TextView copyFriendsCicleBtn;
    @BindView(R.id.copy_friends_cicle_zone)
    TextView copyFriendsCicleZone;
    @BindView(R.id.copy_taobao_btn)
    TextView copyTaobaoBtn;
    @BindView(R.id.txt_finish)
    TextView txtFinish;
    /**
     * Post chosen by the last share event; null until one arrives, and every share button returns
     * early while it is null.
     */
    private SuCaiBean item;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_shequ, container, false);
        // The inflated layout must hold every id the binding class requires, or this call throws
        // before init runs.
        unbinder = ButterKnife.bind(this, view);
        init();
        addListener();
        // Registered here and unregistered in onDestroy, so a "share" event can arrive only while
        // this fragment is alive; a view made again for the same fragment does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Both gestures lead to getMaterialList and differ only in page: refresh restarts at 1,
     * load-more asks for the next page.
     */
    private void addListener() {
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getMaterialList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getMaterialList();
            }
        });

    }

    /**
     * Requests the current page with 6 posts per page and a fixed board_id. A successful page 1
     * replaces materialList, a later page is appended, and either way the adapter is told the
     * whole set changed; every other outcome goes through endLoading.
     */
    private void getMaterialList() {
        RequestParams params = new RequestParams();
        params.put("p", page);
        params.put("per", 6);
        params.put("board_id", 2);
        HttpUtils.post("http://app.shop.example/app.php?c=BbsArticle&a=getArticleList", params, new onOKJsonHttpResponseHandler<SuCaiBean>(new TypeToken<Response<SuCaiBean>>() {
        }) {
            // Leaves materialList as it is and only stops the spinner and rolls page back, as a
            // server-reported failure does below.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
                endLoading();
            }

            @Override
            public void onSuccess(int statusCode, Response<SuCaiBean> entity) {
                // the reply may come after onDestroy has unbound the views
                if (refresh_layout == null) {
                    return;
                }
                if (entity.isSuccess()) {
                    // A refresh swaps the whole list, so posts from earlier pages are dropped
                    // rather than kept beneath the new first page.
                    if (page == 1) {
                        materialList.clear();
                        materialList.addAll(entity.getData().getList());
                        refresh_layout.finishRefresh();
                    } else {
                        // An empty later page marks the end: page is stepped back so the next
                        // load-more asks for the same number again, e.g. an empty page 4 leaves
                        // page at 3 and the next load-more requests 4 once more.
                        if (entity.getData().getList().size() <= 0) {
                            showToast("已加载全部");
                            page--;
                        }
                        // Appending an empty list leaves materialList unchanged, so this line also
                        // runs in the end-of-list case.
                        materialList.addAll(entity.getData().getList());
                        refresh_layout.finishLoadMore();
                    }
                    // A full notify, because either branch can change any range of rows; the
                    // adapter reads materialList itself.
                    adapter.notifyDataSetChanged();
                } else {
                    // The server answered but reported failure: its message is shown and page is
                    // rolled back just as for a transport failure.
                    showToast(entity.getMsg());
                    endLoading();
                }
            }
        });
    }

    /** Ends the refresh or load-more animation of a failed load; a failed load-more asks for the same page next time. */
    private void endLoading() {
        if (page > 1) {
            page--;
        }
        if (refresh_layout != null) {
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
        }
    }

    /**
     * Sets up a vertical list over materialList and starts the first load; it uses the bound
     * recyclerView and refresh_layout, so it must run after ButterKnife.bind.
     */
    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter takes materialList itself, which is why getMaterialList changes that list and
        // never assigns a new one.
        adapter = new SuCaiAdapter(context, R.layout.item_shequ, materialList);
        recyclerView.setAdapter(adapter);
        // The first page is fetched through the refresh listener that addListener sets, not by
        // calling getMaterialList directly here.
        refresh_layout.autoRefresh();
    }

    /**
     * Handles "share" events: picks the item at the event position, gathers its image URLs and
     * opens the share panel. The position is used as it is, with no bounds check against
     * materialList.
     */
    @Subscribe
    public void Event(MessageEvent event) {
        if (event != null) {
            if ("share".equals(event.getMessage())) {
                // item is replaced before the panel is shown, so the buttons act on the post from
                // the most recent event.
                item = materialList.get(event.getPosition());
                String mob_img = item.getMob_img();
                // Cleared first so a post with no usable images leaves an empty list, not the
                // previous post's URLs.
                shareList.clear();
                // A non-blank img wins: only that single URL is shared and mob_img is ignored.
                if (StringUtils.isNotBlank(item.getImg())) {
                    shareList.add(item.getImg());
                } else {
                    try {
                        // mob_img is read as a JSON array of strings; a malformed value, or a
                        // result that is not an ArrayList, throws into the catch below and leaves
                        // shareList as the empty list cleared above.
                        ArrayList<String> parsed = (ArrayList<String>) JSON.parseArray(mob_img, String.class);
                        // keep the empty list when there is nothing to parse
                        if (parsed != null) {
                            shareList = parsed;
                        }
                    } catch (Exception e) {
                    }
                }
                // Shows the inline share panel; txt_finish and each share button hide it again.
                ll_share.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void lazyload() {

    }

    /**
     * Unbinding here nulls the bound view fields, which the refresh_layout checks in onSuccess and
     * endLoading depend on when a reply arrives late.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Gives a popup's child views the same four share actions as onViewClicked, except that each
     * dismisses popupWindow instead of hiding ll_share; fl_share dismisses it without sharing.
     * popupWindow has to exist before any of these clicks.
     */
    private CommonPopupWindow.ViewInterface viewListener = new CommonPopupWindow.ViewInterface() {
        @Override
        public void getChildView(View view, int layoutResId) {
            view.findViewById(R.id.fl_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.copy_friends_cicle_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item == null) return;
                    RequestParams params = new RequestParams();
                    params.put("id", item.getId());
                    // The share count is posted without waiting: both callbacks are empty, and the
                    // share below starts at once whatever the reply.
                    HttpUtils.post("http://app.shop.example/app.php?c=BbsArticle&a=updateShareNum", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        }
                    });
                    // Only the first URL is shared; an empty list falls back to an empty string.
                    WxUtil.sharePicByUrl(shareList.size() > 0 ? shareList.get(0) : "", "pyq", 1, context, item.getMob_text());
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.copy_friends_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item == null) return;
                    RequestParams params = new RequestParams();
                    params.put("id", item.getId());
                    HttpUtils.post("http://app.shop.example/app.php?c=BbsArticle&a=updateShareNum", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        }
                    });
                    WxUtil.sharePicByUrl(shareList.size() > 0 ? shareList.get(0) : "", "py", 0, context, item.getMob_text());
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.copy_friends_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item == null) return;
                    RequestParams params = new RequestParams();
                    params.put("id", item.getId());
                    HttpUtils.post("http://app.shop.example/app.php?c=BbsArticle&a=updateShareNum", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        }
                    });
                    // QQShareUtil receives the whole shareList, not only its first URL.
                    QQShareUtil.shareToQQ(item.getTitle(), item.getMob_text(), shareList, getActivity(), new IUiListener() {
                        @Override
                        public void onComplete(Object o) {

                        }

                        @Override
                        public void onError(UiError uiError) {
                            LogUtils.d("dfsdf", uiError.errorMessage);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.copy_friends_cicle_zone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item == null) return;
                    RequestParams params = new RequestParams();
                    params.put("id", item.getId());
                    HttpUtils.post("http://app.shop.example/app.php?c=BbsArticle&a=updateShareNum", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        }
                    });
                    // shareToQZone takes the list first and the title second, the reverse of the
                    // argument order of shareToQQ.
                    QQShareUtil.shareToQZone(shareList, item.getTitle(), item.getMob_text(), getActivity(), new IUiListener() {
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
                    popupWindow.dismiss();
                }
            });
        }
    };

    /**
     * Wired through PublicityMaterialFragment_ViewBinding; copyTaobaoBtn has no case here because
     * it is bound as a field only.
     */
    @OnClick({R.id.copy_friends_cicle_btn, R.id.copy_friends_btn, R.id.copy_friends_qq, R.id.copy_friends_cicle_zone, R.id.txt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_finish:
                // Closes the panel without sharing; item and shareList keep their values until the
                // next share event.
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.copy_friends_cicle_btn:
                if (item == null) return;
                // params is declared in this case; since all switch cases share one block scope,
                // the cases below assign it again instead of declaring their own.
                RequestParams params = new RequestParams();
                params.put("id", item.getId());
                HttpUtils.post("http://app.shop.example/app.php?c=BbsArticle&a=updateShareNum", params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    }
                });
                WxUtil.sharePicByUrl(shareList.size() > 0 ? shareList.get(0) : "", "pyq", 1, context, item.getMob_text());
                // The panel is hidden as soon as the share call returns, whatever the share's
                // outcome.
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.copy_friends_btn:
                if (item == null) return;
                params = new RequestParams();
                params.put("id", item.getId());
                HttpUtils.post("http://app.shop.example/app.php?c=BbsArticle&a=updateShareNum", params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    }
                });
                // This case and copy_friends_cicle_btn differ only in the string and int passed to
                // sharePicByUrl.
                WxUtil.sharePicByUrl(shareList.size() > 0 ? shareList.get(0) : "", "py", 0, context, item.getMob_text());
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.copy_friends_qq:
                if (item == null) return;
                params = new RequestParams();
                params.put("id", item.getId());
                HttpUtils.post("http://app.shop.example/app.php?c=BbsArticle&a=updateShareNum", params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    }
                });
                QQShareUtil.shareToQQ(item.getTitle(), item.getMob_text(), shareList, getActivity(), new IUiListener() {
                    @Override
                    public void onComplete(Object o) {

                    }

                    @Override
                    public void onError(UiError uiError) {
                        LogUtils.d("dfsdf", uiError.errorMessage);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                ll_share.setVisibility(View.GONE);
                break;
            case R.id.copy_friends_cicle_zone:
                if (item == null) return;
                params = new RequestParams();
                params.put("id", item.getId());
                HttpUtils.post("http://app.shop.example/app.php?c=BbsArticle&a=updateShareNum", params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    }
                });
                QQShareUtil.shareToQZone(shareList, item.getTitle(), item.getMob_text(), getActivity(), new IUiListener() {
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
}
