/*
 * Builds a scrolling page of categorized articles from one server reply and sends taps on it to
 * reader screens. Pull-to-refresh runs initData, which posts the saved token. A reply with code 0
 * is stored in busineschoolsData and passed to NoLeakHandler as message 1. handleMessage then
 * fills, in order, the banner, the navigation grid, the news ticker and the recommended, course,
 * category and footer sections. Most click listeners read busineschoolsData at tap time, so after
 * a reload they act on the newest reply. onDestroyView stops the ticker, unbinds the views and
 * drops queued messages, and the network callbacks check for unbound views before doing anything.
 */
package com.quatatec.app.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatatec.app.CaiNiaoApplication;
import com.quatatec.app.R;
import com.quatatec.app.activity.BusinessSchoolSearchActivity;
import com.quatatec.app.activity.MorebangyangActicity;
import com.quatatec.app.activity.MorebangyangActicityForNew;
import com.quatatec.app.activity.MorerecommendationActivity;
import com.quatatec.app.activity.PlatformrulesActivity;
import com.quatatec.app.activity.VideoActivity;
import com.quatatec.app.activity.WebViewActivity;
import com.quatatec.app.activity.YinpinActivity;
import com.quatatec.app.adapter.BaseAdapter;
import com.quatatec.app.adapter.XueYuanAdapter;
import com.quatatec.app.base.BaseHandler;
import com.quatatec.app.base.BaseLazyFragment;
import com.quatatec.app.bean.BusineschoolsData;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.login.WelActivity;
import com.quatatec.app.utils.GlideImageLoader;
import com.quatatec.app.utils.GlideRoundTransform;
import com.quatatec.app.utils.MyDividerItemDecoration;
import com.quatatec.app.viewflipe.BannerAdapter;
import com.quatatec.app.viewflipe.PixIndicator;
import com.quatatec.app.viewflipe.SmoothLinearLayoutManager;
import com.quatatec.app.viewflipe.TestAdapter;
import com.xw.repo.XEditText;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * context, showToast and openActivity used below are not declared here and come from
 * BaseLazyFragment or its ancestors.
 */
public class BusinessSchoolFragment extends BaseLazyFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    PixIndicator indicator;
    @BindView(R.id.dhl_recycle)
    RecyclerView dhlRecycle;
    @BindView(R.id.ll_dhl_jt)
    RoundLinearLayout llDhlJt;
    @BindView(R.id.tvTao)
    ImageView tvTao;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_recommArticle)
    TextView tvRecommArticle;
    @BindView(R.id.tv_recommArticle_content)
    TextView tvRecommArticleContent;
    @BindView(R.id.tj_recycle)
    RecyclerView tjRecycle;
    @BindView(R.id.viewFen)
    View viewFen;
    @BindView(R.id.tv_chuangye)
    TextView tvChuangye;
    @BindView(R.id.tv_more_cy)
    TextView tvMoreCy;
    @BindView(R.id.tv_cy_content)
    TextView tvCyContent;
    @BindView(R.id.recycleview_cy)
    RecyclerView recycleviewCy;
    @BindView(R.id.txt_sy)
    TextView txtSy;
    @BindView(R.id.txt_tj)
    TextView txtTj;
    @BindView(R.id.txt_market)
    TextView txtMarket;
    @BindView(R.id.txt_dd)
    TextView txtDd;
    @BindView(R.id.txt_ry)
    TextView txtRy;
    /**
     * A null refreshLayout is what onSuccess and onFinish use to tell that the view has already
     * been destroyed and unbound.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.filpper)
    ViewFlipper filpper;
    @BindView(R.id.et_keyword)
    XEditText etKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycle_other)
    RecyclerView recycleOther;
    @BindView(R.id.tv_footer_title)
    TextView tvFooterTitle;
    @BindView(R.id.tv_footer_content)
    TextView tvFooterContent;
    @BindView(R.id.tv_footer_recycleview)
    RecyclerView tvFooterRecycleview;
    @BindView(R.id.tv_footer_more)
    TextView tvFooterMore;
    @BindView(R.id.tv_more_tj)
    TextView tvMoreTj;

    /**
     * Returned by ButterKnife.bind; calling unbind on it nulls every bound view field above, which
     * is why it must run only once the view is being torn down.
     */
    Unbinder unbinder;

    /**
     * Latest reply with code 0. It is written by onSuccess just before message 1 is sent and
     * replaced whole on each such reply, and it stays null until the first one arrives, which is
     * why the two 'more' buttons in onViewClicked check it.
     */
    BusineschoolsData busineschoolsData;
    /**
     * Created in onCreateView before any request can finish, so onSuccess always has a handler to
     * post to; its queue is emptied in onDestroyView.
     */
    private NoLeakHandler handler;
    /**
     * A new Message is built for every successful load; MessageQueue rejects a message that is
     * still in use, so one object cannot be queued twice.
     */
    private Message message;
    private List<BusineschoolsData.DataBean.XueyuanDataBean.BannerListBean> images = new ArrayList<>();
    /**
     * Image URLs fed to the banner, cleared and refilled on each load so the banner shows only the
     * latest bannerList, in the same order as that list.
     */
    private ArrayList<String> list_path = new ArrayList<>();
    private View view001;
    private TextView tv_content;
    private TextView tv_tip;
    private Button acceptbtn;
    private Dialog dialog;
    private WindowManager.LayoutParams attrs;
    private TestAdapter testAdapter;
    /**
     * These adapter fields are rebuilt from the current reply every time handleMessage runs; the
     * old instances are simply replaced.
     */
    private BaseAdapter<BusineschoolsData.DataBean.XueyuanDataBean.RecommArticleBean.RecommArticleListBean> recommArticleAdapter;
    private XueYuanAdapter adapter;
    private BaseAdapter<BusineschoolsData.DataBean.XueyuanDataBean.ChuangyeBean.ChuangyeArticleListBean> cyArticleAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_business_layout, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Only pull-down refresh is used here; the page has no paging, so load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        handler = new NoLeakHandler(this);
        refreshLayout.autoRefresh();
        // This listener is the only caller of initData in this class, so every refresh of the
        // page, pulled or automatic, goes through it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
        return inflate;
    }

    /**
     * Sends one request and, on a valid code-0 reply, passes the data to the handler; no section
     * view is filled here, only in handleMessage.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        // An empty string is sent as the token when none has been saved.
        params.put("token", SPUtils.getStringData(CaiNiaoApplication.getAppContext(), "token", ""));
        // The callbacks below run when the reply comes back, which can be after the view has been
        // destroyed; each one that touches views checks for that first.
        HttpUtils.post("https://app.example/app.php/Xueyuan/index.html", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // The failure message is shown as a toast; the refresh spinner is still stopped by
                // onFinish.
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the pull spinner always ends;
                // the null check skips it once onDestroyView has unbound the layout.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // refreshLayout is null only after unbinding, so a reply that arrives after the
                // view is gone is dropped before anything is parsed or posted.
                if (refreshLayout == null) {
                    return;
                }
                // A body that is not a JSON object goes straight to the outer catch and is only
                // printed, leaving whatever the page already shows.
                try {
                    // 校验返回内容是否为合法 JSON
                    new JSONObject(s);
                    LogUtils.iTag("result", s);
                    try {
                        Gson gson = new Gson();
                        // Gson maps the body onto BusineschoolsData; a shape it cannot map ends in
                        // the inner catch and is likewise only printed.
                        BusineschoolsData reply = gson.fromJson(s, BusineschoolsData.class);
                        // Only code 0 replaces busineschoolsData and triggers a redraw; any other
                        // code keeps the previous data on screen.
                        if (reply.code == 0) {
                            busineschoolsData = reply;
                            message = new Message();
                            // 1 is the only what value handleMessage acts on.
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        // Code 105 opens WelActivity through openActivity and leaves
                        // busineschoolsData as it was.
                        if (reply.code == 105) {
                            openActivity(WelActivity.class);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void lazyload() {

    }

    /**
     * Handler tied to this fragment through BaseHandler; handleMessage receives the message and
     * rebuilds every section from busineschoolsData. It runs again on every successful load, so
     * each step below has to cope with views that an earlier load already set up.
     */
    class NoLeakHandler extends BaseHandler {

        public NoLeakHandler(Fragment fragment) {
            super(fragment);
        }

        @Override
        public void handleMessage(Message msg,int what) {
            // Only message 1 is handled. It dereferences busineschoolsData.data.xueyuan_data and
            // most of its sections without checks, so the reply stored by onSuccess must carry
            // them.
            if (msg.what == 1) {
                //轮播图
                if (busineschoolsData.data.xueyuan_data.bannerList != null && busineschoolsData.data.xueyuan_data.bannerList.size() > 0) {
                    // Clearing first stops a reload from appending the new URLs after the old
                    // ones.
                    list_path.clear();
                    for (int i = 0; i < busineschoolsData.data.xueyuan_data.bannerList.size(); i++) {
                        list_path.add(busineschoolsData.data.xueyuan_data.bannerList.get(i).img);
                    }
                    //设置Banner的样式
                    banner.setBannerStyle(1);
                    //设置图片加载框架
                    banner.setImageLoader(new GlideImageLoader());
                    //设置要加载的图片数据源
                    banner.setImages(list_path);
                    //设置Banner的动画效果
                    banner.setBannerAnimation(Transformer.DepthPage);
                    //是否自动轮播
                    banner.isAutoPlay(true);
                    //设置Banner轮播的时间
                    banner.setDelayTime(5000);
                    //设置Banner的指示器位置
                    banner.setIndicatorGravity(6);
                    //开始调用的方法，启动轮播图
                    banner.start();
                    // The click listener looks the entry up in busineschoolsData at tap time, so
                    // after a refresh it follows the newest bannerList.
                    banner.setOnBannerListener(new OnBannerListener() {
                        private BusineschoolsData.DataBean.XueyuanDataBean.BannerListBean bannerListBean;

                        @Override
                        public void OnBannerClick(final int position) {
                            // position is used as an index into bannerList, whose order is the
                            // order list_path was filled in.
                            bannerListBean = busineschoolsData.data.xueyuan_data.bannerList.get(position);
                            LogUtils.iTag("bannerListBean", "article_type *** " + bannerListBean.article_type + "type *** " + bannerListBean.type);

                            /*
                             * type 1（网页） 2（文章）
                             * article_type type为2时：1（图文类型）2（视频类型）3（音频）
                             */
                            if (busineschoolsData.data.xueyuan_data.bannerList.get(position).type.equals("1")) {
                                // type "1": type_value is passed as the url and title as the page
                                // title for WebViewActivity.
                                Intent intent1 = new Intent(CaiNiaoApplication.getAppContext(), WebViewActivity.class);
                                intent1.putExtra("title", busineschoolsData.data.xueyuan_data.bannerList.get(position).title);
                                intent1.putExtra("url", busineschoolsData.data.xueyuan_data.bannerList.get(position).type_value);
                                startActivity(intent1);
                            }
                            // type "2": type_value carries the article id and article_type picks
                            // the screen. 1 opens PlatformrulesActivity with id and title only,
                            // while 2 and 3 also pass media_url. Any other type or article_type
                            // matches no branch, so the tap does nothing.
                            if (busineschoolsData.data.xueyuan_data.bannerList.get(position).type.equals("2")) {
                                if (busineschoolsData.data.xueyuan_data.bannerList.get(position).article_type.equals("1")) {
                                    Intent intent = new Intent(CaiNiaoApplication.getAppContext(), PlatformrulesActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("article_id", busineschoolsData.data.xueyuan_data.bannerList.get(position).type_value);
                                    bundle.putString("title", busineschoolsData.data.xueyuan_data.bannerList.get(position).title);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                if (busineschoolsData.data.xueyuan_data.bannerList.get(position).article_type.equals("2")) {
                                    Intent intent = new Intent(CaiNiaoApplication.getAppContext(), VideoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("article_id", busineschoolsData.data.xueyuan_data.bannerList.get(position).type_value);
                                    bundle.putString("title", busineschoolsData.data.xueyuan_data.bannerList.get(position).title);
                                    bundle.putString("media_url", busineschoolsData.data.xueyuan_data.bannerList.get(position).media_url);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                if (busineschoolsData.data.xueyuan_data.bannerList.get(position).article_type.equals("3")) {
                                    Intent intent = new Intent(CaiNiaoApplication.getAppContext(), YinpinActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("article_id", busineschoolsData.data.xueyuan_data.bannerList.get(position).type_value);
                                    bundle.putString("title", busineschoolsData.data.xueyuan_data.bannerList.get(position).title);
                                    bundle.putString("media_url", busineschoolsData.data.xueyuan_data.bannerList.get(position).media_url);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }

                //导航栏
                List<BusineschoolsData.DataBean.XueyuanDataBean.NavListBean> navList = busineschoolsData.data.xueyuan_data.navList;
                // A missing or empty navList hides the grid and shows llDhlJt in its place.
                if (navList != null && navList.size() > 0) {
                    dhlRecycle.setVisibility(View.VISIBLE);
                    llDhlJt.setVisibility(View.GONE);
                } else {
                    dhlRecycle.setVisibility(View.GONE);
                    llDhlJt.setVisibility(View.VISIBLE);
                }

                // Five columns; canScrollVertically returns false, so the grid never scrolls
                // vertically on its own.
                GridLayoutManager manager = new GridLayoutManager(context, 5) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                dhlRecycle.setLayoutManager(manager);
                // A new adapter is made on every load from the navList of the current reply.
                final BaseAdapter<BusineschoolsData.DataBean.XueyuanDataBean.NavListBean> adapter = new BaseAdapter<BusineschoolsData.DataBean.XueyuanDataBean.NavListBean>(R.layout.service_home_grid_item_temp, busineschoolsData.data.xueyuan_data.navList) {
                    @Override
                    protected void convert(BaseViewHolder helper, BusineschoolsData.DataBean.XueyuanDataBean.NavListBean item) {
                        ImageView serviceImg = helper.getView(R.id.service_icon);
                        Glide.with(CaiNiaoApplication.getAppContext()).load(item.img).into(serviceImg);
                        helper.setText(R.id.service_name, item.cat_name);
                    }
                };
                dhlRecycle.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Routing is by fixed grid slot, not by item data. Slot 0 always opens
                        // article "1" with a fixed title. Slot 1 opens MorebangyangActicityForNew
                        // with navList entry 1. Slots 2 to 4 open MorebangyangActicity with their
                        // own entry, and slot 5 onward does nothing. Reordering navList on the
                        // server changes what slots 1 to 4 open but never slot 0.
                        switch (position) {
                            case 0:
                                Intent intent = new Intent(CaiNiaoApplication.getAppContext(), PlatformrulesActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("article_id", "1");
                                bundle.putString("title", "平台规则");
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case 1:
                                Intent intent1 = new Intent(CaiNiaoApplication.getAppContext(), MorebangyangActicityForNew.class);
                                intent1.putExtra("one_cat_id", busineschoolsData.data.xueyuan_data.navList.get(1).cat_id);
                                intent1.putExtra("cat_name", busineschoolsData.data.xueyuan_data.navList.get(1).cat_name);
                                startActivity(intent1);
                                break;
                            case 2:
                            case 3:
                            case 4:
                                Intent intent2 = new Intent(CaiNiaoApplication.getAppContext(), MorebangyangActicity.class);
                                intent2.putExtra("one_cat_id", busineschoolsData.data.xueyuan_data.navList.get(position).cat_id);
                                intent2.putExtra("cat_name", busineschoolsData.data.xueyuan_data.navList.get(position).cat_name);
                                startActivity(intent2);
                                break;
                        }
                    }
                });

                //新闻
                Glide.with(context).load(busineschoolsData.data.xueyuan_data.news.img).into(tvTao);
                // news and its newsList must be non-null here; the ticker and the footer section
                // below both use this same list.
                final List<BusineschoolsData.DataBean.XueyuanDataBean.NewsBean.NewsListBean> newsList = busineschoolsData.data.xueyuan_data.news.newsList;
                // The click handler below maps BannerAdapter positions back into newsList with a
                // modulo, so its positions can run past newsList.size().
                final BannerAdapter adapter2 = new BannerAdapter(CaiNiaoApplication.getAppContext(), newsList);
                LinearLayoutManager manager2 = new SmoothLinearLayoutManager(CaiNiaoApplication.getAppContext(), LinearLayoutManager.VERTICAL, false);
                recycler.setLayoutManager(manager2);
                recycler.setHasFixedSize(true);
                recycler.setAdapter(adapter2);
                // setOnFlingListener(null) first clears the fling listener that the previous
                // load's PagerSnapHelper left on this RecyclerView. attachToRecyclerView throws
                // IllegalStateException when one is still set, which would otherwise happen on the
                // second refresh.
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                recycler.setOnFlingListener(null);
                // Snapping makes each scroll or fling settle on exactly one news row.
                snapHelper.attachToRecyclerView(recycler);
                // Starting at size times ten leaves room to scroll backwards. With 4 news items
                // the list opens at position 40, and since 40 % 4 = 0 the first item is shown.
                recycler.scrollToPosition(newsList.size() * 10);
                // Restarts the ticker; autoScroll removes the previous load's runnable first, so
                // tickers do not pile up.
                autoScroll(recycler, manager2);
                adapter2.setOnitemClickLintener(new BannerAdapter.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(final int pos) {
                        // Maps the adapter position back into the list: with 4 items, pos 42 gives
                        // 42 % 4 = 2. With an empty newsList this modulo throws
                        // ArithmeticException, so the list needs at least one item for taps to
                        // work.
                        int position = pos % newsList.size();
                        //article_type 1（图文） 2（视频） 3（音频）
                        if (busineschoolsData.data.xueyuan_data.news.newsList.get(position).article_type.equals("1")) {
                            Intent intent = new Intent(CaiNiaoApplication.getAppContext(), PlatformrulesActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("article_id", busineschoolsData.data.xueyuan_data.news.newsList.get(position).article_id);
                            bundle.putString("title", busineschoolsData.data.xueyuan_data.news.newsList.get(position).title);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        if (busineschoolsData.data.xueyuan_data.news.newsList.get(position).article_type.equals("2")) {
                            Intent intent = new Intent(CaiNiaoApplication.getAppContext(), VideoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("article_id", busineschoolsData.data.xueyuan_data.news.newsList.get(position).article_id);
                            bundle.putString("title", busineschoolsData.data.xueyuan_data.news.newsList.get(position).title);
                            bundle.putString("media_url", busineschoolsData.data.xueyuan_data.news.newsList.get(position).media_url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        if (busineschoolsData.data.xueyuan_data.news.newsList.get(position).article_type.equals("3")) {
                            Intent intent = new Intent(CaiNiaoApplication.getAppContext(), YinpinActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("article_id", busineschoolsData.data.xueyuan_data.news.newsList.get(position).article_id);
                            bundle.putString("title", busineschoolsData.data.xueyuan_data.news.newsList.get(position).title);
                            bundle.putString("media_url", busineschoolsData.data.xueyuan_data.news.newsList.get(position).media_url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                    // pos + 1 wraps through the modulo in onItemClick: with 4 items, pos 43
                    // becomes 44 % 4 = 0, the first article.
                    @Override
                    public void onItemClickUpdate(int pos) {
                        // the second row shows the next article: open that one
                        onItemClick(pos + 1);
                    }
                });

                //推荐阅读
                tvRecommArticle.setText(busineschoolsData.data.xueyuan_data.recommArticle.cat_name);
                // recommArticle must be non-null; its cat_name and content head the horizontal
                // list built below.
                tvRecommArticleContent.setText(busineschoolsData.data.xueyuan_data.recommArticle.content);
                LinearLayoutManager manager3 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                tjRecycle.setLayoutManager(manager3);
                // Rebuilt on every load. An is_jiesuo of "N" marks a locked item: it shows the
                // tv_djs label here and opens a dialog instead of a reader screen on tap.
                recommArticleAdapter = new BaseAdapter<BusineschoolsData.DataBean.XueyuanDataBean.RecommArticleBean.RecommArticleListBean>(R.layout.tj_item_layout, busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList) {
                    @Override
                    protected void convert(BaseViewHolder helper, BusineschoolsData.DataBean.XueyuanDataBean.RecommArticleBean.RecommArticleListBean item) {
                        ImageView imageView = helper.getView(R.id.iv_image);
                        TextView textView = helper.getView(R.id.tv_djs);
                        // tv_djs is hidden for every other value, so a recycled row that last
                        // showed a locked item does not keep its label.
                        if (item.is_jiesuo.equals("N")) {
                            helper.setText(R.id.tv_djs, "待解锁");
                            textView.setVisibility(View.VISIBLE);
                        } else {
                            textView.setVisibility(View.GONE);
                        }

                        // CenterCrop is listed before the rounding transform, so the corners are
                        // rounded on the already cropped image.
                        Glide.with(CaiNiaoApplication.getAppContext()).load(item.img).transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 2)).into(imageView);
                    }
                };
                tjRecycle.setAdapter(recommArticleAdapter);
                recommArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Locked items show a dialog with their read_condition_desc. Unlocked ones
                        // route by article_type in the same way as the news and banner lists.
                        if (busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).is_jiesuo.equals("N")) {
                            // Each tap builds a new dialog; the final local lets the button's
                            // listener dismiss this exact instance.
                            final Dialog dialog = new Dialog(getActivity(), R.style.mydialog);
                            View view2 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_layout, null);
                            TextView textView = view2.findViewById(R.id.tv_content);
                            Button acceptbtn = view2.findViewById(R.id.acceptbtn);
                            acceptbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            textView.setText("近30天确认收货收入≥300元");
                            textView.setText(busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).read_condition_desc);
                            dialog.setContentView(view2);
                            dialog.show();
                            // The size is applied after show(); WindowManager.LayoutParams width
                            // and height are in pixels, so 800 by 800 is a fixed pixel size on
                            // every screen density.
                            WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
                            attrs.width = 800;
                            attrs.height = 800;
                            dialog.getWindow().setAttributes(attrs);
                        } else {
                            //article_type 1（图文） 2（视频） 3（音频）
                            if (busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).article_type.equals("1")) {
                                Intent intent = new Intent(CaiNiaoApplication.getAppContext(), PlatformrulesActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("article_id", busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).article_id);
                                bundle.putString("title", busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).title);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            if (busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).article_type.equals("2")) {
                                Intent intent = new Intent(CaiNiaoApplication.getAppContext(), VideoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("article_id", busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).article_id);
                                bundle.putString("title", busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).title);
                                bundle.putString("media_url", busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).media_url);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            if (busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).article_type.equals("3")) {
                                Intent intent = new Intent(CaiNiaoApplication.getAppContext(), YinpinActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("article_id", busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).article_id);
                                bundle.putString("title", busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).title);
                                bundle.putString("media_url", busineschoolsData.data.xueyuan_data.recommArticle.recommArticleList.get(position).media_url);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                });

                //创业课堂
                tvChuangye.setText(busineschoolsData.data.xueyuan_data.chuangye.cat_name);
                tvCyContent.setText(busineschoolsData.data.xueyuan_data.chuangye.content);
                // The course list never scrolls vertically on its own; it shows
                // chuangye.chuangyeArticleList under the chuangye heading and text.
                LinearLayoutManager manager4 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycleviewCy.setLayoutManager(manager4);
                cyArticleAdapter = new BaseAdapter<BusineschoolsData.DataBean.XueyuanDataBean.ChuangyeBean.ChuangyeArticleListBean>(R.layout.cy_recycle_layout, busineschoolsData.data.xueyuan_data.chuangye.chuangyeArticleList) {
                    @Override
                    protected void convert(BaseViewHolder helper, BusineschoolsData.DataBean.XueyuanDataBean.ChuangyeBean.ChuangyeArticleListBean item) {
                        ImageView imageView = helper.getView(R.id.image);
                        Glide.with(CaiNiaoApplication.getAppContext()).load(item.img).transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 2)).into(imageView);
                        // click_num and share_num are concatenated as received with fixed text
                        // suffixes, so the counts appear exactly as the server sends them.
                        helper.setText(R.id.title_child, item.title).setText(R.id.tx3, item.click_num + "人学习").setText(R.id.tx4, item.share_num + "万次分享");
                    }
                };
                MyDividerItemDecoration decoration = new MyDividerItemDecoration(CaiNiaoApplication.getAppContext(), manager4.getOrientation(), false);
                // The divider is added only while none is present. handleMessage runs again on
                // every refresh and would otherwise stack one more divider each time.
                if (recycleviewCy.getItemDecorationCount() == 0) {
                    recycleviewCy.addItemDecoration(decoration);
                }
                recycleviewCy.setAdapter(cyArticleAdapter);
                cyArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Same article_type routing as the other lists, with the row position used
                        // directly as an index into chuangyeArticleList.
                        if (busineschoolsData.data.xueyuan_data.chuangye.chuangyeArticleList.get(position).article_type.equals("1")) {
                            Intent intent = new Intent(CaiNiaoApplication.getAppContext(), PlatformrulesActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("article_id", busineschoolsData.data.xueyuan_data.chuangye.chuangyeArticleList.get(position).article_id);
                            bundle.putString("title", busineschoolsData.data.xueyuan_data.chuangye.chuangyeArticleList.get(position).title);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        if (busineschoolsData.data.xueyuan_data.chuangye.chuangyeArticleList.get(position).article_type.equals("2")) {
                            Intent intent = new Intent(CaiNiaoApplication.getAppContext(), VideoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("article_id", busineschoolsData.data.xueyuan_data.chuangye.chuangyeArticleList.get(position).article_id);
                            bundle.putString("title", busineschoolsData.data.xueyuan_data.chuangye.chuangyeArticleList.get(position).title);
                            bundle.putString("media_url", busineschoolsData.data.xueyuan_data.chuangye.chuangyeArticleList.get(position).media_url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        if (busineschoolsData.data.xueyuan_data.chuangye.chuangyeArticleList.get(position).article_type.equals("3")) {
                            Intent intent = new Intent(CaiNiaoApplication.getAppContext(), YinpinActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("article_id", busineschoolsData.data.xueyuan_data.chuangye.chuangyeArticleList.get(position).article_id);
                            bundle.putString("title", busineschoolsData.data.xueyuan_data.chuangye.chuangyeArticleList.get(position).title);
                            bundle.putString("media_url", busineschoolsData.data.xueyuan_data.chuangye.chuangyeArticleList.get(position).media_url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });

                //其他
                LinearLayoutManager manager5 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycleOther.setLayoutManager(manager5);
                // Each catList entry becomes one section with its own heading, content, three
                // tappable child views and a nested grid of its articleList.
                final BaseAdapter<BusineschoolsData.DataBean.XueyuanDataBean.CatListBean> adapter5 = new BaseAdapter<BusineschoolsData.DataBean.XueyuanDataBean.CatListBean>(R.layout.active_item_layout, busineschoolsData.data.xueyuan_data.catList) {
                    @Override
                    protected void convert(BaseViewHolder helper, final BusineschoolsData.DataBean.XueyuanDataBean.CatListBean item) {
                        // addOnClickListener registers tv_more, jz and tj as child views; their
                        // taps go to the OnItemChildClickListener set on adapter5 below, not to an
                        // item click listener.
                        helper.setText(R.id.tv_hy, item.cat_name).addOnClickListener(R.id.tv_more).addOnClickListener(R.id.jz)
                                .addOnClickListener(R.id.tj).setText(R.id.tv_hy_content, item.content);

                        RecyclerView recycler = helper.getView(R.id.recycleview_hy);
                        // Two columns that never scroll vertically. A new layout manager and
                        // adapter are created every time the row is bound, including when a
                        // recycled row is rebound to another category.
                        recycler.setLayoutManager(new GridLayoutManager(context, 2) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        BaseAdapter<BusineschoolsData.DataBean.XueyuanDataBean.CatListBean.ArticleListBean> otherAdapter = new BaseAdapter<BusineschoolsData.DataBean.XueyuanDataBean.CatListBean.ArticleListBean>(R.layout.item_other_layout, item.articleList) {

                            @Override
                            protected void convert(BaseViewHolder helper, BusineschoolsData.DataBean.XueyuanDataBean.CatListBean.ArticleListBean item) {
                                ImageView imageView = helper.getView(R.id.image);
                                Glide.with(CaiNiaoApplication.getAppContext()).load(item.img).transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 2)).into(imageView);
                                TextView textView = helper.getView(R.id.tv_djs);
                                // Same locked-label rule as the recommended list; hiding tv_djs
                                // otherwise keeps recycled cells from showing a stale label.
                                if (item.is_jiesuo.equals("N")) {
                                    helper.setText(R.id.tv_djs, "待解锁");
                                    textView.setVisibility(View.VISIBLE);
                                } else {
                                    textView.setVisibility(View.GONE);
                                }

                                helper.setText(R.id.title_child002, item.title).setText(R.id.title_child001, item.click_num + "人学习");
                            }
                        };
                        recycler.setAdapter(otherAdapter);
                        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // This reads the row's own item captured at bind time, not
                                // busineschoolsData, so the tap is resolved against the category
                                // this row was bound to.
                                if (item.articleList.get(position).is_jiesuo.equals("N")) {
                                    // A locked article shows a fresh dialog with its
                                    // read_condition_desc, and the same fixed pixel size is
                                    // applied after show().
                                    final Dialog dialog = new Dialog(getActivity(), R.style.mydialog);
                                    View view2 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_layout, null);
                                    TextView textView = view2.findViewById(R.id.tv_content);
                                    Button acceptbtn = view2.findViewById(R.id.acceptbtn);
                                    acceptbtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    textView.setText("近30天确认收货收入≥300元");
                                    textView.setText(item.articleList.get(position).read_condition_desc);
                                    dialog.setContentView(view2);
                                    dialog.show();
                                    WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
                                    attrs.width = 800;
                                    attrs.height = 800;
                                    dialog.getWindow().setAttributes(attrs);
                                } else {
                                    //article_type 1（图文） 2（视频） 3（音频）
                                    if (item.articleList.get(position).article_type.equals("1")) {
                                        // Unlocked articles route by article_type: 1 opens
                                        // PlatformrulesActivity, while 2 and 3 also pass media_url
                                        // to VideoActivity or YinpinActivity.
                                        Intent intent = new Intent(CaiNiaoApplication.getAppContext(), PlatformrulesActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("article_id", item.articleList.get(position).article_id);
                                        bundle.putString("title", item.articleList.get(position).title);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                    if (item.articleList.get(position).article_type.equals("2")) {
                                        Intent intent = new Intent(CaiNiaoApplication.getAppContext(), VideoActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("article_id", item.articleList.get(position).article_id);
                                        bundle.putString("title", item.articleList.get(position).title);
                                        bundle.putString("media_url", item.articleList.get(position).media_url);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                    if (item.articleList.get(position).article_type.equals("3")) {
                                        Intent intent = new Intent(CaiNiaoApplication.getAppContext(), YinpinActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("article_id", item.articleList.get(position).article_id);
                                        bundle.putString("title", item.articleList.get(position).title);
                                        bundle.putString("media_url", item.articleList.get(position).media_url);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                    }
                };
                recycleOther.setAdapter(adapter5);
                // Dispatches on the id of the tapped child view; position is the catList row, read
                // through adapter5.getData() or busineschoolsData.
                adapter5.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    // Only the jz case uses these fields, and each jz tap overwrites all of them.
                    Dialog dialog;
                    private View view001;
                    private TextView tv_content;
                    private TextView tv_tip;
                    private Button acceptbtn;
                    private WindowManager.LayoutParams attrs;

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_more: {
                                // Opens the full list for this row's category, passing its cat_id
                                // and cat_name.
                                Intent intent = new Intent(CaiNiaoApplication.getAppContext(), MorebangyangActicity.class);
                                intent.putExtra("one_cat_id", adapter5.getData().get(position).cat_id);
                                intent.putExtra("cat_name", adapter5.getData().get(position).cat_name);
                                startActivity(intent);
                                break;
                            }
                            case R.id.tj: {
                                // tj: shows the row's read_condition_desc in a new dialog; this
                                // local dialog shadows the listener's field, so the tj case leaves
                                // that field untouched.
                                final Dialog dialog = new Dialog(getActivity(), R.style.mydialog);
                                View view2 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_layout, null);
                                TextView textView = view2.findViewById(R.id.tv_content);
                                Button acceptbtn = view2.findViewById(R.id.acceptbtn);
                                acceptbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                textView.setText("近30天确认收货收入≥300元");
                                textView.setText(busineschoolsData.data.xueyuan_data.catList.get(position).read_condition_desc);
                                dialog.setContentView(view2);
                                dialog.show();
                                WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
                                attrs.width = 800;
                                attrs.height = 800;
                                dialog.getWindow().setAttributes(attrs);
                                break;
                            }
                            case R.id.jz: {
                                // jz: shows the row's read_val in the same dialog layout with
                                // tv_tip hidden, and keeps the dialog and its views in the
                                // listener's fields.
                                dialog = new Dialog(getActivity(), R.style.mydialog);
                                view001 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_layout, null);
                                tv_content = view001.findViewById(R.id.tv_content);
                                tv_tip = view001.findViewById(R.id.tv_tip);
                                tv_tip.setVisibility(View.GONE);
                                acceptbtn = view001.findViewById(R.id.acceptbtn);
                                acceptbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // dismiss reads the dialog field when the button is
                                        // pressed, and that field holds the dialog most recently
                                        // opened through jz.
                                        dialog.dismiss();
                                    }
                                });
                                tv_content.setText("近30天确认收货收入≥300元");
                                tv_content.setText(busineschoolsData.data.xueyuan_data.catList.get(position).read_val);
                                dialog.setContentView(view001);
                                dialog.show();
                                attrs = dialog.getWindow().getAttributes();
                                attrs.width = 800;
                                attrs.height = 800;
                                dialog.getWindow().setAttributes(attrs);
                                break;
                            }
                        }
                    }
                });

                //footer
                tvFooterTitle.setText(busineschoolsData.data.xueyuan_data.news.cat_name);
                // The footer repeats the news category: its heading, its content and the whole
                // newsList, one row per item, without the ticker's looping.
                tvFooterContent.setText(busineschoolsData.data.xueyuan_data.news.content);
                LinearLayoutManager manager6 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // This is built from manager2's orientation, which is VERTICAL like manager6's, so
                // the divider suits this list. The count check again prevents duplicate dividers
                // across refreshes.
                MyDividerItemDecoration decoration2 = new MyDividerItemDecoration(CaiNiaoApplication.getAppContext(), manager2.getOrientation(), false);
                if (tvFooterRecycleview.getItemDecorationCount() == 0) {
                    tvFooterRecycleview.addItemDecoration(decoration2);
                }
                tvFooterRecycleview.setLayoutManager(manager6);
                BaseAdapter<BusineschoolsData.DataBean.XueyuanDataBean.NewsBean.NewsListBean> adapter1 = new BaseAdapter<BusineschoolsData.DataBean.XueyuanDataBean.NewsBean.NewsListBean>(R.layout.cy_recycle_layout, busineschoolsData.data.xueyuan_data.news.newsList) {
                    @Override
                    protected void convert(BaseViewHolder helper, BusineschoolsData.DataBean.XueyuanDataBean.NewsBean.NewsListBean item) {
                        ImageView imageView = helper.getView(R.id.image);
                        Glide.with(CaiNiaoApplication.getAppContext()).load(item.img).transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 2)).into(imageView);
                        helper.setText(R.id.title_child, item.title).setText(R.id.tx3, item.click_num + "人学习").setText(R.id.tx4, item.share_num + "万次分享");
                    }
                };
                tvFooterRecycleview.setAdapter(adapter1);
                adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // This adapter holds exactly newsList, so footer positions index the list
                        // directly and need no modulo.
                        if (busineschoolsData.data.xueyuan_data.news.newsList.get(position).article_type.equals("1")) {
                            Intent intent = new Intent(CaiNiaoApplication.getAppContext(), PlatformrulesActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("article_id", busineschoolsData.data.xueyuan_data.news.newsList.get(position).article_id);
                            bundle.putString("title", busineschoolsData.data.xueyuan_data.news.newsList.get(position).title);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        if (busineschoolsData.data.xueyuan_data.news.newsList.get(position).article_type.equals("2")) {
                            Intent intent = new Intent(CaiNiaoApplication.getAppContext(), VideoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("article_id", busineschoolsData.data.xueyuan_data.news.newsList.get(position).article_id);
                            bundle.putString("title", busineschoolsData.data.xueyuan_data.news.newsList.get(position).title);
                            bundle.putString("media_url", busineschoolsData.data.xueyuan_data.news.newsList.get(position).media_url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        if (busineschoolsData.data.xueyuan_data.news.newsList.get(position).article_type.equals("3")) {
                            Intent intent = new Intent(CaiNiaoApplication.getAppContext(), YinpinActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("article_id", busineschoolsData.data.xueyuan_data.news.newsList.get(position).article_id);
                            bundle.putString("title", busineschoolsData.data.xueyuan_data.news.newsList.get(position).title);
                            bundle.putString("media_url", busineschoolsData.data.xueyuan_data.news.newsList.get(position).media_url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * The one pending ticker runnable, kept so that autoScroll and onDestroyView can remove it
     * from the recycler's message queue.
     */
    private Runnable ticker;

    /** Moves the news ticker on every 3 s, on the main thread; a new load replaces the old ticker. */
    private void autoScroll(final RecyclerView recyclerView, final LinearLayoutManager manager2) {
        // Removing the previous runnable first means only one chain of posts runs, however many
        // loads happen; on the first call ticker is still null.
        recyclerView.removeCallbacks(ticker);
        ticker = new Runnable() {
            @Override
            public void run() {
                // Each tick moves one row past the first visible one: at position 40 it scrolls to
                // 41, and PagerSnapHelper settles the row there.
                int i = manager2.findFirstVisibleItemPosition();
                recyclerView.smoothScrollToPosition(i + 1);
                // Reposting itself keeps the ticker going until its callbacks are removed, either
                // by the next autoScroll or by onDestroyView.
                recyclerView.postDelayed(this, 3000);
            }
        };
        recyclerView.postDelayed(ticker, 3000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ticker is removed before unbinding, because unbinding sets recycler to null and the
        // runnable could no longer be reached through it.
        recycler.removeCallbacks(ticker);
        // After this every bound view is null, which onSuccess and onFinish detect through
        // refreshLayout.
        unbinder.unbind();
        // Dropping queued messages stops a pending message 1 from reaching handleMessage once the
        // views are gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Handles the four header buttons bound by ButterKnife. The two 'more' buttons that need
     * category ids do nothing until busineschoolsData has been set.
     */
    @OnClick({R.id.tv_search, R.id.tv_more_cy, R.id.tv_footer_more, R.id.tv_more_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The keyword is trimmed, so input made only of spaces counts as empty and shows
                // the prompt toast instead of opening the search.
                String s = etKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showLong("请输入搜索关键字");
                    break;
                } else {
                    Intent intent = new Intent(CaiNiaoApplication.getAppContext(), BusinessSchoolSearchActivity.class);
                    intent.putExtra("keywords", s);
                    startActivity(intent);
                }
                break;
            case R.id.tv_more_cy:
                // No reply has been stored yet, so there is no category id to pass.
                if (busineschoolsData == null) {
                    break;
                }
                Intent intent = new Intent(CaiNiaoApplication.getAppContext(), MorebangyangActicity.class);
                // Uses the course section's own category, the same cat_id and cat_name that head
                // tvChuangye.
                intent.putExtra("one_cat_id", busineschoolsData.data.xueyuan_data.chuangye.cat_id);
                intent.putExtra("cat_name", busineschoolsData.data.xueyuan_data.chuangye.cat_name);
                startActivity(intent);
                break;
            case R.id.tv_footer_more:
                if (busineschoolsData == null) {
                    break;
                }
                Intent intent2 = new Intent(CaiNiaoApplication.getAppContext(), MorebangyangActicity.class);
                // Uses the news category, the same one shown in the footer heading.
                intent2.putExtra("one_cat_id", busineschoolsData.data.xueyuan_data.news.cat_id);
                intent2.putExtra("cat_name", busineschoolsData.data.xueyuan_data.news.cat_name);
                startActivity(intent2);
                break;
            case R.id.tv_more_tj:
                // Opens without extras, so unlike the other 'more' buttons it works before any
                // data has loaded.
                Intent intent1 = new Intent(CaiNiaoApplication.getAppContext(), MorerecommendationActivity.class);
                startActivity(intent1);
                break;
        }
    }

}
