/*
 * Builds the app's home screen as a fragment whose single vertical RecyclerView carries one large
 * inflated header (image carousel, notice ticker, ad carousel, paged icon grid, category tabs,
 * flash-sale grid with countdown), followed by a paged product feed. onCreateView binds views,
 * then init wires the header and schedules the first loads, addListener attaches click, page and
 * scroll handlers, and lazyload fetches the category tabs. init must run first because addListener
 * uses views it looks up. Each request refills one list field and notifies the adapter that
 * renders it. A Handler ticks the countdown each second until the static flag is cleared.
 */
package com.quatatec.app.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kd.charge.entrance.KdCharge;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.quatatec.app.R;
import com.quatatec.app.activity.BangdanActivity;
import com.quatatec.app.activity.BaoYouActivity;
import com.quatatec.app.activity.CainilikeActivity;
import com.quatatec.app.activity.CommissionPhbActivity;
import com.quatatec.app.activity.DailyBonusActivity;
import com.quatatec.app.activity.DouActivity;
import com.quatatec.app.activity.JdActivity;
import com.quatatec.app.activity.JsWebViewActivity;
import com.quatatec.app.activity.KfActivity;
import com.quatatec.app.activity.NewClassActivity;
import com.quatatec.app.activity.PHBActivity;
import com.quatatec.app.activity.PddActivity;
import com.quatatec.app.activity.PinPaiActivity;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.activity.QdActivity;
import com.quatatec.app.activity.SearchActivity;
import com.quatatec.app.activity.ShopActivity;
import com.quatatec.app.activity.ShopMallActivity;
import com.quatatec.app.activity.SysMessageActivity;
import com.quatatec.app.activity.TqgNewActivity;
import com.quatatec.app.activity.TuanYouActivity;
import com.quatatec.app.activity.VIPActivity;
import com.quatatec.app.activity.WebViewActivity;
import com.quatatec.app.activity.WebViewActivity2;
import com.quatatec.app.activity.WebViewActivity3;
import com.quatatec.app.activity.ZeroBuyActivity;
import com.quatatec.app.adapter.HomeIconAdapter;
import com.quatatec.app.adapter.IndexCatAdapter;
import com.quatatec.app.adapter.TodayHighlightsAdapter;
import com.quatatec.app.adapter.TodayHighlightsChildAdapter;
import com.quatatec.app.base.BaseLazyFragment;
import com.quatatec.app.bean.BannerBean;
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.bean.MessageCenterBean;
import com.quatatec.app.bean.MessageEvent;
import com.quatatec.app.bean.PddClient;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.SetBean;
import com.quatatec.app.bean.ShopTabsBean;
import com.quatatec.app.bean.ShopTabsChildBean;
import com.quatatec.app.bean.TodayHighlightsBean2;
import com.quatatec.app.common.LogUtils;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.config.Constants;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.quatatec.app.utils.UIUtils;
import com.quatatec.app.widget.indicator.MagicIndicator;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.ZoomOutTranformer;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so header views registered with `this` are routed to onClick
 * below. A static field lets getInstance hand back one shared fragment.
 */
public class HomeFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Gate for the countdown loop: handleMessage only updates the labels and reschedules itself
     * while this is true. It is static, so every instance of the fragment shares it, and setTimer
     * and stopTimer switch it on and off.
     */
    private static boolean flag = true;

    private ImageView imgHead;
    /**
     * Hour, minute and second labels of the flash-sale countdown in the header, rewritten once per
     * second by mHandler.
     */
    private TextView txtHour;
    private TextView txtMinutes;
    private TextView txtSec;

    /**
     * Fragment root inflated in onCreateView. Inside init, a local variable with the same name
     * later holds the list header instead, so code in init after that declaration refers to the
     * header, not to this field.
     */
    private View view;
    /**
     * Top image carousel, filled from the cat_id 1 banner list by getBanner. Autoplay stays off
     * until data arrives.
     */
    private Banner banner;
    /**
     * Second carousel, filled from the cat_id 3 banner list by getHomeADimg. It is shown only when
     * that list is non-empty.
     */
    private MZBannerView adBanner;

    private ImageView homeBg;
    /**
     * Three selectable flash-sale slot tabs for the previous, current and next slot. Tapping one
     * sets hour_type relative to hour_temp and reloads the flash-sale grid.
     */
    private View tv_time1;
    private View tv_time2;
    private View tv_time3;

    /**
     * Slot labels under the three tabs: the plain ones show the boundary times set in init, and
     * the _t ones are recolored together with them when a tab is selected.
     */
    private TextView tv_time_j;
    private TextView tv_time_j_t;
    private TextView tv_time_q;
    private TextView tv_time_q_t;
    private TextView tv_time_s;
    private TextView tv_time_s_t;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    /**
     * These two live in the separately inflated list header, so init looks them up there instead
     * of binding them with ButterKnife.
     */
    TextView tv_title_content;
    MagicIndicator tabBar;
    /**
     * Second category tab strip, bound from the fragment layout. It gets its own navigator with
     * the same entries as tabBar.
     */
    @BindView(R.id.tabBar2)
    MagicIndicator tabBar2;

    /**
     * Page dots for the icon grid. getIndexIcon adds one RadioButton per page, with an id equal to
     * its page index.
     */
    private RadioGroup page_rg;
    /**
     * Notice ticker. getAD replaces its children with one TextView per notice and starts flipping.
     */
    private ViewFlipper vfNotice;
    /**
     * tabTitles feeds both tab navigators and begins with two fixed entries. tabTitlesupdate holds
     * only the server categories and backs the expandable category grid, so grid position p and
     * tab index p + 2 name the same category.
     */
    private List<ShopTabsChildBean> tabTitles = new ArrayList<>();
    private List<ShopTabsChildBean> tabTitlesupdate = new ArrayList<>();

    /**
     * Paging cursor for getTbkListRequst. The value "1" means first page and makes the success
     * handler clear the accumulated feed. Each successful response replaces it with the server's
     * next cursor, and onRefresh resets it to "1".
     */
    private String min_id = "1";
    /**
     * Backing list of highlightsAdapter. getTbkListRequst rebuilds it as one section holding the
     * whole accumulated feed.
     */
    private List<TodayHighlightsBean2> todayHighlightsBeans = new ArrayList<>();
    /**
     * Items of the selected flash-sale slot, replaced wholesale by getFlashSaleList and shown by
     * flashSaleAdapter in gridView. The grid click handler indexes it by grid position.
     */
    private List<HaoDanBean> flashSaleBeans = new ArrayList<>();
    /**
     * Chooses the section title that onRefresh and onLoadMore pass to getTbkListRequst: case 0
     * passes "必推精选" and case 1 an empty title.
     */
    private int Home_Search = 0;//0每日上新，1猜你喜欢
    /**
     * Reset to 1 on refresh and incremented before each load-more request.
     */
    private int indexNum = 1;
    /**
     * Set to 1 before a refresh request and to 0 before a load-more request.
     */
    private int refreshStatus = 0;//0加载，1刷新
    /**
     * Main vertical list. Its first row is the header built in init, and the rows after it come
     * from highlightsAdapter.
     */
    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;
    /**
     * Accumulated product feed across pages. It is cleared only when a response arrives for the
     * first-page cursor; otherwise each page is appended.
     */
    List<HaoDanBean> taobaoGuesChildtBeans = new ArrayList<>();
    private List<BannerBean> adImages = new ArrayList<>();
    private List<BannerBean> images = new ArrayList<>();
    /**
     * Notices from getAD. Only their titles are shown in vfNotice.
     */
    private List<MessageCenterBean.MessageCenterChildBean> notices = new ArrayList<>();
    /**
     * Icon-grid modules whose is_index_show is "Y", filled by getIndexIcon. The icon click handler
     * reads entries by adapter position, so this list and the adapter must stay in the same order.
     */
    private List<SetBean.Item> homeItems = new ArrayList<>();
    private TodayHighlightsChildAdapter flashSaleAdapter;
    /**
     * hour_type is the slot code sent to the flash-sale endpoint. hour_temp keeps the slot chosen
     * from the clock in init, so the three tabs always select hour_temp - 1, hour_temp and
     * hour_temp + 1 however often they are tapped. Example: at 13:00 init picks 8, so the tabs
     * request 7, 8 and 9.
     */
    int hour_type = 1;
    int hour_temp = 1;
    /**
     * Pull-to-refresh container. Its listener is installed in addListener, and getTbkListRequst
     * finishes both of its spinners in onFinish.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    LinearLayout bgHead;
    private HomeIconAdapter homeIconAdapter;
    private TodayHighlightsAdapter highlightsAdapter;
    private GridView gridView;

    /**
     * Header copy in the fragment layout. The scroll listener fades it in as the list header
     * scrolls away, and onViewClicked handles its controls.
     */
    @BindView(R.id.bg_head2)
    LinearLayout bgHead2;
    /**
     * Horizontally paged icon grid inside the header, three rows by five columns.
     */
    private RecyclerView homeGrid;
    @BindView(R.id.rl_more2)
    RelativeLayout rlMore2;
    @BindView(R.id.img_head2)
    ImageView imgHead2;
    @BindView(R.id.img_more2)
    ImageView imgMore2;
    RelativeLayout rlMore;

    IndexCatAdapter indexCatAdapter;
    /**
     * Five-column category grid. rlMore and rlMore2 toggle it, and any scroll of the main list
     * collapses it.
     */
    @BindView(R.id.lay_more)
    RecyclerView layMore;
    ImageView imgMore;

    /**
     * Cleared when a page comes back empty. After that, onLoadMore only shows a toast and
     * finishes, until onRefresh sets this back to true.
     */
    private boolean hasdata = true;//是否有数据

    /**
     * Pattern used to parse the slot end time that init assembles from today's date.
     * SimpleDateFormat is lenient unless told otherwise, which the 24:00:00 case relies on.
     */
    DateFormat df_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Deadline the countdown measures against. init sets it from the current hour, and mHandler
     * reads it on every tick.
     */
    Date endTime;

    public static HomeFragment fragment;
    Unbinder unbinder;
    /**
     * Layout manager of homeRecyclerView, kept so getScollYDistance can find the first visible row
     * and its offset.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Lazily creates the shared instance on the first call. Later calls return that same object
     * unchanged.
     */
    public static HomeFragment getInstance() {
        if (fragment == null) {
            fragment = new HomeFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated and the @BindView fields are bound before init runs, because init
        // immediately uses homeRecyclerView, layMore, refreshLayout, rlMore2 and imgMore2.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this,view);
        init();
        addListener();
        // isVisible must be set before lazyload, which requests the category tabs only when it is
        // true.
        isVisible = true;
        lazyload();
        return view;
    }

    private void setTimer() {
        flag = true;
        // Removing any pending tick first keeps a single once-per-second chain. Without it, each
        // call to setTimer would start another chain and the labels would update more often.
        mHandler.removeMessages(999);
        Message msg = mHandler.obtainMessage(999);
        mHandler.sendMessageDelayed(msg, 1000);   // 1秒后刷新倒计时
    }

    private void stopTimer() {
        // Does not remove the queued message. The next tick still arrives but sees the flag off,
        // so it neither updates the labels nor reschedules.
        flag = false;
    }

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that constructs the
     * fragment. Message code 999 is the countdown tick.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            super.handleMessage(m);
            //标示为==999，且标记为true
            if (m.what == 999 && flag) {
                // Clamped at zero so a passed deadline shows zeros instead of negative values.
                // Whole days are stripped first, so the hour part stays between 0 and 23.
                long leftTime = Math.max(0, endTime.getTime() - new Date().getTime());

                // 获取天数
                long day = leftTime / 1000 / (60 * 60 * 24);

                // 获取天数后剩下的毫秒数
                leftTime = leftTime - (day * 24 * 60 * 60 * 1000);

                // 获取小时数
                long hour = leftTime / 1000 / 60 / 60;

                // 减去小时数后剩下的毫秒数
                leftTime = leftTime - (hour * 60 * 60 * 1000);

                // 获取分钟数
                long minu = leftTime / 1000 / 60;

                // 减去分钟数后剩下的毫秒数
                leftTime = leftTime - (minu * 60 * 1000);

                // 获取秒数
                long seco = leftTime / 1000;
                // Example: 3,725,000 ms left gives 0 days, 1 hour, 2 minutes and 5 seconds. The
                // labels show 01 for the hour and 02 and 05 for the rest; minutes and seconds get
                // a leading zero only below 10.
                txtHour.setText("0" + hour);
                txtMinutes.setText(minu < 10 ? "0" + minu : minu + "");
                txtSec.setText(seco < 10 ? "0" + seco : seco + "");
                // Re-posting from inside the handler is what keeps the countdown running. The flag
                // check above is the only thing that ends the chain.
                Message msg = mHandler.obtainMessage(999);
                mHandler.sendMessageDelayed(msg, 1000);   // 1秒后再次刷新

            }

        }

    };

    /**
     * Wires the header into homeRecyclerView and installs its click handlers. It also picks the
     * current flash-sale slot, starts the countdown, issues the icon and flash-sale requests, and
     * schedules the feed, banner, notice and ad loads 200 ms later.
     */
    private void init() {
        // Both adapters wrap the field lists directly. Later clear/add calls on those lists,
        // followed by a notify, refresh the views without setting the adapters again.
        flashSaleAdapter = new TodayHighlightsChildAdapter(context, R.layout.index_item, flashSaleBeans);
        highlightsAdapter = new TodayHighlightsAdapter(R.layout.today_highlights_item, todayHighlightsBeans);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecyclerView.setLayoutManager(linearLayoutManager);
        layMore.setLayoutManager(new GridLayoutManager(context, 5));
        indexCatAdapter = new IndexCatAdapter(R.layout.item_index_cat_text, tabTitlesupdate);
        layMore.setAdapter(indexCatAdapter);
        // The clicked position indexes tabTitlesupdate, which has no fixed leading entries, so it
        // is passed as it is; the category tabs pass index - 2 for the same category. The grid is
        // collapsed first so it is closed when the user returns.
        indexCatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShopActivity.class);
                intent.putExtra("title", "商品");
                intent.putExtra("index", position);
                intent.putExtra("name", "");
                if (layMore.getVisibility() == View.VISIBLE) {
                    layMore.setVisibility(View.GONE);
                    imgMore.setBackgroundResource(R.mipmap.ic_expand_less_black_down);
                    imgMore2.setBackgroundResource(R.mipmap.ic_expand_less_black_down);
                }
                startActivity(intent);
            }
        });
        //回到顶部
        view.findViewById(R.id.right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting runs the smooth scroll from the RecyclerView's message queue instead of
                // inside the click callback.
                homeRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        homeRecyclerView.smoothScrollToPosition(0);
                    }
                });
            }
        });
        // Header for homeRecyclerView, inflated with a null parent. From here on, `view` in this
        // method is this header, and the findViewById calls below search only inside it.
        View view = getLayoutInflater().inflate(R.layout.home_tab_layout, null);
        tv_title_content = view.findViewById(R.id.tv_title_content);
        tv_title_content.setOnClickListener(this);
        tabBar = view.findViewById(R.id.tabBar);
        banner = view.findViewById(R.id.main_banner);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Loading is skipped when the host Activity is already destroyed. The cast treats
                // the context handed in by the banner as an Activity. Images bypass Glide's memory
                // cache and fall back to no_banner on error.
                if (context != null && !((Activity) context).isDestroyed()) {
                    System.out.println("===这是个啥======" + path);
                    // 通过GLide处理图片
                    Glide.with(context).load(path).asBitmap().skipMemoryCache(true).dontAnimate().error(R.drawable.no_banner).into(imageView);
                }
            }
        });
        adBanner = view.findViewById(R.id.home_ad);
        vfNotice = view.findViewById(R.id.vf_notice);
        homeBg = view.findViewById(R.id.home_bg);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        // A null-parent inflate carries no layout params, so full width and wrap-content height
        // are set explicitly for use as a RecyclerView row.
        RecyclerView.LayoutParams headerLayoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(headerLayoutParams);
        tv_time_j = view.findViewById(R.id.tv_time_j);
        tv_time_q = view.findViewById(R.id.tv_time_q);
        tv_time_s = view.findViewById(R.id.tv_time_s);
        tv_time_j_t = view.findViewById(R.id.tv_time_j_t);
        tv_time_q_t = view.findViewById(R.id.tv_time_q_t);
        tv_time_s_t = view.findViewById(R.id.tv_time_s_t);
        gridView = view.findViewById(R.id.listView1);
        tv_time1 = view.findViewById(R.id.tv_time1);
        tv_time2 = view.findViewById(R.id.tv_time2);
        tv_time3 = view.findViewById(R.id.tv_time3);

        tv_time1.setOnClickListener(this);
        {
            tv_time1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Previous slot: one below the slot chosen from the clock. Each of the three
                    // tab handlers then highlights only its own tab and paints its labels white
                    // and the others black.
                    hour_type = hour_temp - 1;
                    getFlashSaleList();
                    tv_time_j_t.setBackgroundResource(0);
                    tv_time_q_t.setBackgroundResource(0);
                    tv_time_s_t.setBackgroundResource(0);
                    tv_time1.setBackgroundResource(R.drawable.shape_time2);
                    tv_time2.setBackgroundResource(0);
                    tv_time3.setBackgroundResource(0);
                    tv_time_s.setTextColor(Color.parseColor("#000000"));
                    tv_time_q.setTextColor(Color.parseColor("#000000"));
                    tv_time_j.setTextColor(Color.parseColor("#ffffff"));
                    tv_time_j_t.setTextColor(Color.parseColor("#ffffff"));
                    tv_time_q_t.setTextColor(Color.parseColor("#000000"));
                    tv_time_s_t.setTextColor(Color.parseColor("#000000"));
                }
            });
        }

        tv_time2.setOnClickListener(this);
        tv_time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Current slot as chosen from the clock in init.
                hour_type = hour_temp;
                getFlashSaleList();
                tv_time_j_t.setBackgroundResource(0);
                tv_time_q_t.setBackgroundResource(0);
                tv_time_s_t.setBackgroundResource(0);
                tv_time1.setBackgroundResource(0);
                tv_time2.setBackgroundResource(R.drawable.shape_time2);
                tv_time3.setBackgroundResource(0);
                tv_time_s.setTextColor(Color.parseColor("#000000"));
                tv_time_q.setTextColor(Color.parseColor("#ffffff"));
                tv_time_j.setTextColor(Color.parseColor("#000000"));
                tv_time_j_t.setTextColor(Color.parseColor("#000000"));
                tv_time_q_t.setTextColor(Color.parseColor("#ffffff"));
                tv_time_s_t.setTextColor(Color.parseColor("#000000"));
            }
        });
        tv_time3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next slot: one above the slot chosen from the clock.
                hour_type = hour_temp + 1;
                getFlashSaleList();
                tv_time_s.setTextColor(Color.parseColor("#ffffff"));
                tv_time_q.setTextColor(Color.parseColor("#000000"));
                tv_time_j.setTextColor(Color.parseColor("#000000"));
                tv_time_j_t.setBackgroundResource(0);
                tv_time_q_t.setBackgroundResource(0);
                tv_time_s_t.setBackgroundResource(0);
                tv_time1.setBackgroundResource(0);
                tv_time2.setBackgroundResource(0);
                tv_time3.setBackgroundResource(R.drawable.shape_time2);
                tv_time_j_t.setTextColor(Color.parseColor("#000000"));
                tv_time_q_t.setTextColor(Color.parseColor("#000000"));
                tv_time_s_t.setTextColor(Color.parseColor("#ffffff"));
            }
        });
        // The flash-sale grid shows flashSaleBeans through flashSaleAdapter, so getFlashSaleList
        // only has to refill the list and notify.
        gridView.setAdapter(flashSaleAdapter);
        imgHead = view.findViewById(R.id.img_head);
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(KfActivity.class);
            }
        });
        imgMore = view.findViewById(R.id.img_more);
        rlMore = view.findViewById(R.id.rl_more);
        txtHour = view.findViewById(R.id.txt_hour);
        txtMinutes = view.findViewById(R.id.txt_minutes);
        txtSec = view.findViewById(R.id.txt_sec);
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        Log.d("dfasdf", year + "" + month + day);
        // Picks the slot containing the current hour: before 10 it is 6, ending at 10:00; before
        // 12 it is 7; before 15 it is 8; before 20 it is 9; otherwise it is 10, ending at 24:00.
        // The three labels show the previous, current and next boundary. The end time is built
        // from today's year, month and day.
        if (hour < 10) {
            hour_type = 6;
            tv_time_j.setText("24:00");
            tv_time_q.setText("00:00");
            tv_time_s.setText("10:00");
            try {
                endTime = df_date.parse(year + "-" + (month) + "-" + day + " 10:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (hour < 12) {
            hour_type = 7;
            tv_time_j.setText("24:00");
            tv_time_q.setText("10:00");
            tv_time_s.setText("12:00");
            try {
                endTime = df_date.parse(year + "-" + (month) + "-" + day + " 12:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (hour < 15) {
            hour_type = 8;
            tv_time_j.setText("10:00");
            tv_time_q.setText("12:00");
            tv_time_s.setText("15:00");
            try {
                endTime = df_date.parse(year + "-" + (month) + "-" + day + " 15:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (hour < 20) {
            hour_type = 9;
            tv_time_j.setText("12:00");
            tv_time_q.setText("15:00");
            tv_time_s.setText("20:00");
            try {
                endTime = df_date.parse(year + "-" + (month) + "-" + day + " 20:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (hour < 24) {
            hour_type = 10;
            tv_time_j.setText("15:00");
            tv_time_q.setText("20:00");
            tv_time_s.setText("24:00");
            try {
                // With lenient parsing, hour 24 rolls over to 00:00 of the following day, so the
                // last slot counts down to midnight.
                endTime = df_date.parse(year + "-" + (month) + "-" + day + " 24:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Stored so the slot tabs shift relative to the clock-derived slot rather than to the last
        // tapped one.
        hour_temp = hour_type;
        // Both the countdown and the flash-sale request depend on the hour_type and endTime just
        // chosen, so they start only after the branch above.
        setTimer();
        getFlashSaleList();
        view.findViewById(R.id.ll_home_one).setOnClickListener(this);
        view.findViewById(R.id.ll_home_two).setOnClickListener(this);
        view.findViewById(R.id.tv_right).setOnClickListener(this);
        view.findViewById(R.id.ll_home_three).setOnClickListener(this);
        view.findViewById(R.id.ll_home_four).setOnClickListener(this);
        view.findViewById(R.id.ll_home_five).setOnClickListener(this);
        view.findViewById(R.id.ll_home_six).setOnClickListener(this);
        bgHead = view.findViewById(R.id.bg_head);
        homeGrid = view.findViewById(R.id.home_grid);
        view.findViewById(R.id.img_zero).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(ZeroBuyActivity.class);
            }
        });
        view.findViewById(R.id.img_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(NewClassActivity.class);
            }
        });
        view.findViewById(R.id.ll_zero).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BaoYouActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.ll_jd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(JdActivity.class);
            }
        });
        view.findViewById(R.id.ll_qg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(TqgNewActivity.class);
            }
        });
        view.findViewById(R.id.ll_pdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(PddActivity.class);
            }
        });
        view.findViewById(R.id.ll_phb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(PHBActivity.class);
            }
        });
        // Three rows by five columns, paged horizontally, gives 15 icons per page. This matches
        // the pageSize of 15 used to count page dots in getIndexIcon.
        final PagerGridLayoutManager layoutManager2 = new PagerGridLayoutManager(
                3, 5, PagerGridLayoutManager.HORIZONTAL);
        layoutManager2.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                // getIndexIcon gives each dot an id equal to its page index, so checking by
                // pageIndex selects the matching dot. page_rg is assigned just below, but it is
                // read only when a page event fires.
                page_rg.check(pageIndex);
            }
        });
        page_rg = view.findViewById(R.id.page_rg);
        layoutManager2.setChangeSelectInScrolling(true);
        homeGrid.setLayoutManager(layoutManager2);
        // Snaps the grid to whole pages after a fling, so a page event reports a full page.
        PagerGridSnapHelper pageSnapHelper2 = new PagerGridSnapHelper();
        pageSnapHelper2.attachToRecyclerView(homeGrid);
        homeIconAdapter = new HomeIconAdapter(context, R.layout.service_home_grid_item_copy, homeItems);
        homeGrid.setAdapter(homeIconAdapter);
        // Link items open their own URL in WebViewActivity3. Items marked in development only show
        // a toast. The rest dispatch on their string id, and ids with no case here, such as 18, 29
        // or 30, do nothing.
        homeIconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if ("Y".equals(homeItems.get(position).is_link)) {
                    Intent intent = new Intent(context, WebViewActivity3.class);
                    intent.putExtra("title", homeItems.get(position).name);
                    intent.putExtra("url", homeItems.get(position).link);
                    startActivity(intent);
                } else {
                    if (homeItems.get(position).is_devlop == 1) {
                        ToastUtils.showLong("即将上线...");
                    } else {
                        switch (homeItems.get(position).id) {
                            case "1":
                                // Only this case adds the typeFlag extra alongside type.
                                Intent intent1 = new Intent(getActivity(), BaoYouActivity.class);
                                intent1.putExtra("type", "20");
                                intent1.putExtra("typeFlag", "淘宝");
                                startActivity(intent1);
                                break;
                            case "2":
                                Intent jdIntent = new Intent(getActivity(), BaoYouActivity.class);
                                jdIntent.putExtra("type", "9");
                                startActivity(jdIntent);
                                break;
                            case "3":
                                Intent zero = new Intent(getActivity(), BaoYouActivity.class);
                                zero.putExtra("type", "2");
                                startActivity(zero);
                                break;
                            case "4":
                                Intent tqg = new Intent(getActivity(), BaoYouActivity.class);
                                tqg.putExtra("type", "5");
                                startActivity(tqg);
                                break;
                            case "5":
                                Intent pdd = new Intent(getActivity(), BaoYouActivity.class);
                                pdd.putExtra("type", "4");
                                startActivity(pdd);
                                break;
                            case "6":
                                Intent intent = new Intent(context, WebViewActivity3.class);
                                intent.putExtra("title", "天猫超市");
                                intent.putExtra("url", "https://chaoshi.tmall.com/?targetPage=index");
                                startActivity(intent);
                                break;
                            case "7":
                                Intent intent11 = new Intent(getActivity(), BaoYouActivity.class);
                                intent11.putExtra("type", "1");
                                startActivity(intent11);
                                break;
                            case "8":
                                openActivity(PHBActivity.class);
                                break;
                            case "9":
                                Intent superMarket = new Intent(getActivity(), BaoYouActivity.class);
                                superMarket.putExtra("type", "22");
                                startActivity(superMarket);
                                break;
                            case "10":
                                openActivity(PddActivity.class);
                                break;
                            case "11":
                                openActivity(JdActivity.class);
                                break;
                            case "12":
                                openActivity(ShopMallActivity.class);
                                break;
                            case "13":
                                openActivity(NewClassActivity.class);
                                break;
                            case "14":
                                Intent zeroa = new Intent(context, WebViewActivity.class);
                                zeroa.putExtra("title", "拉新活动");
                                // The stored uid is appended to the path. When none is stored, the
                                // path ends with the separator alone.
                                zeroa.putExtra("url", "http://app.shop.example/wap.php/Rookie/index/uid/" + SPUtils.getStringData(context, "uid", ""));
                                startActivity(zeroa);
                                break;
                            case "15":
                                openActivity(ZeroBuyActivity.class);
                                break;
                            case "16":
                                hongbao();
                                break;
                            case "17":
                                openActivity(DailyBonusActivity.class);
                                break;
                            case "19":
                                Intent gonglie = new Intent(getActivity(), BaoYouActivity.class);
                                gonglie.putExtra("type", "23");
                                startActivity(gonglie);
                                break;
                            case "20":
                                Intent fromIntent = new Intent(context, WebViewActivity3.class);
                                fromIntent.putExtra("title", "天猫国际");
                                fromIntent.putExtra("url", "https://pages.tmall.com/wow/jinkou/act/zhiyingchaoshi?from=zebra:offline");
                                startActivity(fromIntent);
                                break;
                            case "21":
                                openActivity(PinPaiActivity.class);
                                break;
                            case "22":
                                Intent shenghuo = new Intent(context, WebViewActivity3.class);
                                shenghuo.putExtra("title", "生活券");
                                shenghuo.putExtra("url", "http://www.quanmama.com/t/couponExport/couponList.aspx?categoryid=5475");
                                startActivity(shenghuo);
                                break;
                            case "23":
                                Intent Commission = new Intent(context, DailyBonusActivity.class);
                                startActivity(Commission);
                                break;
                            case "24":
                                Intent Ranking = new Intent(context, CommissionPhbActivity.class);
                                startActivity(Ranking);
                                break;
                            case "25":
                                Intent chaojiIntent = new Intent(context, WebViewActivity3.class);
                                chaojiIntent.putExtra("title", "天猫美妆");
                                chaojiIntent.putExtra("url", "https://meizhuang.tmall.com");
                                startActivity(chaojiIntent);
                                break;
                            case "26"://飞猪旅行
                                Intent feizhuIntent = new Intent(context, WebViewActivity3.class);
                                feizhuIntent.putExtra("title", "飞猪旅行");
                                feizhuIntent.putExtra("url", "https://h5.m.taobao.com/trip/wx-random-door/index/index.html");
                                startActivity(feizhuIntent);
                                break;
                            case "27"://抖音
                                Bundle bundle = new Bundle();
                                bundle.putString("id", "0");
                                // The id extra travels in a Bundle through openActivity, not as a
                                // direct Intent extra.
                                openActivity(DouActivity.class, bundle);
                                break;
                            case "28":
                                openActivity(VIPActivity.class);
                                break;
                            case "31":
                                Intent meituan = new Intent(context, TuanYouActivity.class);
                                startActivity(meituan);
                                break;
                            case "32"://快点加油
                                // platformCode carries the stored phone number, which is empty
                                // when none was saved.
                                HashMap<String, String> map = new HashMap<>(16);
                                map.put("platformType", Constants.kuaidian_key);
                                map.put("platformCode", SPUtils.getStringData(getContext(),"phone",""));
                                KdCharge.getInstance().startService(map);
                                break;
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The icon request starts before the header is attached. Its callback only refills
        // homeItems and notifies homeIconAdapter.
        getIndexIcon();
        // The header is attached before the adapter is set on the RecyclerView, so the first
        // layout already includes it.
        highlightsAdapter.addHeaderView(view);

        homeRecyclerView.setAdapter(highlightsAdapter);
        // Any scroll state change, including the start of a drag, collapses the category grid and
        // resets both arrow icons.
        homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (layMore.getVisibility() == View.VISIBLE) {
                    layMore.setVisibility(View.GONE);
                    imgMore.setBackgroundResource(R.mipmap.ic_expand_less_black_down);
                    imgMore2.setBackgroundResource(R.mipmap.ic_expand_less_black_down);
                }

                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // This Handler posts the loads 200 ms after init. By then addListener, which runs right
        // after init, has installed the refresh listener that autoRefresh triggers to send the
        // first feed request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
                getBanner();
                getAD();
                getHomeADimg();
            }
        }, 200);
        // Both header toggles flip the same grid and keep imgMore and imgMore2 showing the same
        // arrow direction.
        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layMore.getVisibility() == View.VISIBLE) {
                    layMore.setVisibility(View.GONE);
                    imgMore.setBackgroundResource(R.mipmap.ic_expand_less_black_down);
                    imgMore2.setBackgroundResource(R.mipmap.ic_expand_less_black_down);
                } else {
                    layMore.setVisibility(View.VISIBLE);
                    imgMore.setBackgroundResource(R.mipmap.ic_expand_less_black_up);
                    imgMore2.setBackgroundResource(R.mipmap.ic_expand_less_black_up);
                }
            }
        });
        rlMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layMore.getVisibility() == View.VISIBLE) {
                    layMore.setVisibility(View.GONE);
                    imgMore2.setBackgroundResource(R.mipmap.ic_expand_less_black_down);
                    imgMore.setBackgroundResource(R.mipmap.ic_expand_less_black_down);
                } else {
                    layMore.setVisibility(View.VISIBLE);
                    imgMore2.setBackgroundResource(R.mipmap.ic_expand_less_black_up);
                    imgMore.setBackgroundResource(R.mipmap.ic_expand_less_black_up);
                }
            }
        });
        // Read by the banner page listener before it recolors the refresh header.
        SPUtils.saveBoolean(context,"nowActive", true);
    }

    /**
     * Estimates the scroll offset as the number of rows above times the first visible row's
     * height, minus that row's top. Example: first visible row 2, height 300 px, top -50 gives 2 ×
     * 300 + 50 = 650. With position 0 it returns -top, the distance the header has scrolled out.
     */
    public long getScollYDistance() {
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }


    /**
     * Attaches the handlers that need views and lists created in init: grid and carousel clicks,
     * banner page changes, refresh and load-more paging, and the two scroll listeners for the
     * sticky header and the back-to-top icon.
     */
    private void addListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 在这里获取到每个子布局的信息
                HaoDanBean bean = flashSaleBeans.get(position);
                // gridView has no header, so position maps straight into flashSaleBeans. The whole
                // bean goes as a Serializable extra together with its itemid as num_iid.
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", bean.itemid);
                    bundle.putSerializable("bean", bean);
                    Intent intent = new Intent(context, PromotionDetailsActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Dispatches on the banner's type code. 2 copies type_value to the clipboard and
                // launches the app whose package is named here, or shows a toast when that app is
                // absent. 3 and 4 open type_value with ACTION_VIEW. 6 opens WebViewActivity2, 7
                // and 8 claim the bonus, 9 opens product details with type_value as num_iid, 10
                // opens the invite page and 11 opens the zero-buy page.
                if ("2".equals(images.get(position).getType())) {
                    Intent intent3 = context.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                    if (intent3 != null) {
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("Label", images.get(position).getType_value()));
                        startActivity(intent3); // 打开应用
                        return;
                    } else {
                        com.quatatec.app.common.T.showShort(context, "未安装淘宝客户端");
                    }
                } else if ("3".equals(images.get(position).getType())) {
                    Uri uri = Uri.parse(images.get(position).getType_value());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent2);
                } else if ("4".equals(images.get(position).getType())) {
                    Uri uri = Uri.parse(images.get(position).getType_value());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent2);
                    return;
                } else if ("6".equals(images.get(position).getType())) {
                    Intent intent23 = new Intent(context, WebViewActivity2.class);
                    intent23.putExtra("title", "年货节");
                    intent23.putExtra("url", "");
                    startActivity(intent23);
                    return;
                } else if ("7".equals(images.get(position).getType())) {
                    hongbao();
                    return;
                } else if ("8".equals(images.get(position).getType())) {
                    hongbao();
                    return;
                } else if ("9".equals(images.get(position).getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", images.get(position).getType_value());
                    openActivity(PromotionDetailsActivity.class, bundle);
                    return;
                } else if ("10".equals(images.get(position).getType())) {
                    Intent zeroa = new Intent(context, WebViewActivity.class);
                    zeroa.putExtra("title", "拉新活动");
                    zeroa.putExtra("url", "http://app.shop.example/wap.php/Rookie/index/uid/" + SPUtils.getStringData(context, "uid", ""));
                    startActivity(zeroa);
                } else if ("11".equals(images.get(position).getType())) {
                    openActivity(ZeroBuyActivity.class);
                }
                // Branches that returned above stop earlier. The others, namely type 2 without the
                // app, 3, 10, 11 and unknown types, reach this point, and a non-empty href then
                // also opens a WebViewActivity titled with the banner title.
                if ("".equals(images.get(position).getHref())) {
                    return;
                }
                if (images.get(position).getHref() != null) {
                    Intent intent2 = new Intent(context, WebViewActivity.class);
                    intent2.putExtra("title", images.get(position).getTitle());
                    intent2.putExtra("url", images.get(position).getHref());
                    startActivity(intent2);
                }
            }
        });
        adBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Mirrors the top banner's type handling over adImages. Here too, every type whose
                // branch does not return goes on to the href checks below.
                if ("2".equals(adImages.get(position).getType())) {
                    Intent intent3 = context.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                    if (intent3 != null) {
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("Label", adImages.get(position).getType_value()));
                        startActivity(intent3); // 打开应用
                        return;
                    } else {
                        com.quatatec.app.common.T.showShort(context, "未安装淘宝客户端");
                    }
                } else if ("3".equals(adImages.get(position).getType())) {
                    Uri uri = Uri.parse(adImages.get(position).getType_value());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent2);
                } else if ("4".equals(adImages.get(position).getType())) {
                    Uri uri = Uri.parse(adImages.get(position).getType_value());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent2);
                    return;
                } else if ("6".equals(adImages.get(position).getType())) {
                    Intent intent23 = new Intent(context, WebViewActivity2.class);
                    intent23.putExtra("title", "年货节");
                    intent23.putExtra("url", "");
                    startActivity(intent23);
                    return;
                } else if ("7".equals(adImages.get(position).getType())) {
                    hongbao();
                    return;
                } else if ("8".equals(adImages.get(position).getType())) {
                    hongbao();
                    return;
                } else if ("9".equals(adImages.get(position).getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", adImages.get(position).getType_value());
                    openActivity(PromotionDetailsActivity.class, bundle);
                    return;
                } else if ("10".equals(adImages.get(position).getType())) {
                    Intent zeroa = new Intent(context, WebViewActivity.class);
                    zeroa.putExtra("title", "拉新活动");
                    zeroa.putExtra("url", "http://app.shop.example/wap.php/Rookie/index/uid/" + SPUtils.getStringData(context, "uid", ""));
                    startActivity(zeroa);
                }
                if ("11".equals(adImages.get(position).getType())) {
                    openActivity(ZeroBuyActivity.class);
                }
                if ("".equals(adImages.get(position).getHref())) {
                    return;
                }
                if (adImages.get(position).getHref() == null) {
                    return;
                }
                Intent intent2 = new Intent(context, WebViewActivity.class);
                intent2.putExtra("title", adImages.get(position).getTitle());
                intent2.putExtra("url", adImages.get(position).getHref());
                startActivity(intent2);
            }
        });
        //设置是否自动播放（默认为true）
        banner.isAutoPlay(false);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs only on Lollipop or later, for banners that carry a color, and while
                // nowActive is stored. It sets the refresh header to fixed white and black values.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (images.get(position).getColor() == null) {
                        return;
                    }
                    if (SPUtils.getBoolean(context,"nowActive",false)) {
                        refreshLayout.setPrimaryColors(0xFFFFFFFF, Color.parseColor("#000000"));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                switch (Home_Search) {
                    case 0:
                        // Each load-more bumps indexNum and requests the next page with the cursor
                        // left by the previous response. Once a page has come back empty, the
                        // spinner is stopped here, because no request will be sent to finish it.
                        if (hasdata) {
                            refreshStatus = 0;
                            indexNum = indexNum + 1;
                            getTbkListRequst("必推精选");
                        } else {
                            showToast("没有更多数据了");
                            refreshLayout.finishLoadMore();
                        }
                        break;
                    case 1:
                        if (hasdata) {
                            refreshStatus = 0;
                            indexNum = indexNum + 1;
                            getTbkListRequst("");
                        } else {
                            showToast("没有更多数据了");
                            refreshLayout.finishLoadMore();
                        }
                        break;
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the cursor, the page counter and the end-of-data flag, so the next
                // response clears the feed before adding to it.
                indexNum = 1;
                min_id = "1";
                hasdata = true;
                switch (Home_Search) {
                    case 0:
                        refreshStatus = 1;
                        getTbkListRequst("必推精选");
                        break;
                    case 1:
                        refreshStatus = 1;

                        getTbkListRequst("");
                        break;
                }
            }
        });
        homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView homeRecyclerView, int dx, int dy) {
                super.onScrolled(homeRecyclerView, dx, dy);
                // Fades the sticky header in over its own measured height. Example with 200 px: 50
                // px scrolled gives alpha 0.25, beyond 200 px it is fully opaque, and back at 0 it
                // becomes invisible. The offset is recomputed in each branch.
                if (getScollYDistance() > bgHead2.getMeasuredHeight()) {
                    bgHead2.setVisibility(View.VISIBLE);
                    bgHead2.setAlpha(1);
                } else if (getScollYDistance() == 0) {//当滑到顶部的时候将透明度恢复
                    bgHead2.setAlpha(0);
                    bgHead2.setVisibility(View.INVISIBLE);
                } else {
                    bgHead2.setVisibility(View.VISIBLE);
                    bgHead2.setAlpha((float) (1.0 * getScollYDistance() / bgHead2.getMeasuredHeight()));
                }
            }
        });
        homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView homeRecyclerView, int dx, int dy) {
                super.onScrolled(homeRecyclerView, dx, dy);
                // The back-to-top icon appears once the estimated offset exceeds half the screen
                // height, for example past 960 px on a screen 1920 px tall.
                int height = UIUtils.getScreenMeasuredHeight(getActivity());
                if (getScollYDistance() > height / 2) {
                    rightIcon.setVisibility(View.VISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);

                }
            }
        });

    }

    /**
     * Claims the bonus. The same five fields go both into the request and into the map that
     * PddClient.getSign signs, so the sign covers every sent value except itself. The timestamp is
     * in seconds and is computed once, so both copies match. A loading dialog spans the request
     * from onStart to onFinish.
     */
    private void hongbao() {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000); // 当前时间戳
        RequestParams params = new RequestParams();
        params.put("data_type", PddClient.data_type);
        params.put("version", PddClient.version);
        params.put("timestamp", timestamp);
        params.put("token", SPUtils.getStringData(context, "token", ""));
        params.put("type", "hkx.UserBalanceRecord.receiveBonus");
        Map<String, String> p = new HashMap<>();
        p.put("data_type", PddClient.data_type);
        p.put("version", PddClient.version);
        p.put("timestamp", timestamp);
        p.put("token", SPUtils.getStringData(context, "token", ""));
        p.put("type", "hkx.UserBalanceRecord.receiveBonus");
        params.put("sign", PddClient.getSign(p));
        HttpUtils.post("https://app.shop.example/app.php?c=UserBalanceRecord&a=receiveBonus", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // Any parseable response opens QdActivity and stores hongbao = 1, whatever the
                    // code. That stored value keeps getBanner from showing the bonus popup again.
                    // Code 0 shows a fixed message; any other code shows the server msg.
                    Intent intent1 = new Intent(context, QdActivity.class);
                    intent1.putExtra("money", jsonObject.optString("money"));
                    SPUtils.saveIntData(context, "hongbao", 1);
                    if (code == 0) {
                        intent1.putExtra("mess", "新年红包已存至余额~");
                    } else {
                        intent1.putExtra("mess", msg);

                    }

                    //跳转页面
                    startActivity(intent1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void lazyload() {
        {
            // onCreateView sets isVisible just before calling this, so the category tabs load once
            // the view exists.
            if (isVisible)
                getTopCatListRequst();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag ends the countdown chain at its next tick. The Handler and any queued
        // tick remain until that tick is handled.
        stopTimer();
    }


    @Override
    public void onClick(View v) {
        // Handles header views registered with `this` in init. Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.ll_home_one:
                // Posts two events, in this order, on the default EventBus. Their subscribers
                // decide what happens next.
                EventBus.getDefault().post(new MessageEvent("shequ_select_one"));
                EventBus.getDefault().post(new MessageEvent("shequ"));
                break;
            case R.id.ll_home_two:
                openActivity(PHBActivity.class);
                break;
            case R.id.tv_title_content:
                openActivity(SearchActivity.class);
                break;
            case R.id.tv_right:
                openActivity(SysMessageActivity.class);
                break;
            case R.id.ll_home_three:
                Intent pdd = new Intent(getActivity(), BaoYouActivity.class);
                pdd.putExtra("type", "4");
                startActivity(pdd);
                break;
            case R.id.ll_home_four:
                Intent superMarket = new Intent(getActivity(), BaoYouActivity.class);
                superMarket.putExtra("type", "22");
                startActivity(superMarket);
                break;
            case R.id.ll_home_five:
                Intent intent = new Intent(context, JsWebViewActivity.class);
                intent.putExtra("title", "达人说");
                intent.putExtra("url", "http://app.shop.example/Public/h5app/#/daren");
                //跳转页面
                startActivity(intent);
                break;
            case R.id.ll_home_six:
                Intent id = new Intent(getActivity(), BaoYouActivity.class);
                id.putExtra("type", "1");
                //跳转页面
                startActivity(id);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    protected void ReceiverBroadCastMessage(String strBroadCastAction, String sAppCustomer, Serializable obj, Intent intent) {
        super.ReceiverBroadCastMessage(strBroadCastAction, sAppCustomer, obj, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Requests the items for the current hour_type slot, always from the first cursor. On code "1"
     * it replaces flashSaleBeans and notifies flashSaleAdapter. Other codes show the server msg,
     * while failures and JSON errors leave the grid as it was.
     */
    private synchronized void getFlashSaleList() {

        RequestParams params = new RequestParams();
        HttpUtils.get("http://v2.api.haodanku.com/fastbuy/apikey/YOUR_API_KEY/hour_type/" + hour_type + "/min_id/1", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if ("1".equals(code)) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // The list is cleared only after the code check passes, so an error
                        // response keeps the previous slot's items on screen.
                        flashSaleBeans.clear();
                        for (int j = 0; j < data.length(); j++) {
                            JSONObject jsonObject2 = data.getJSONObject(j);
                            Gson gson = new Gson();
                            HaoDanBean yourBean = gson.fromJson(jsonObject2.toString(), HaoDanBean.class);
                            flashSaleBeans.add(yourBean);
                        }
                        flashSaleAdapter.notifyDataSetChanged();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads one page of the feed, sending type 1, cid 0 and the current min_id cursor. title
     * labels the single section the feed is shown under. onFinish stops both the refresh and
     * load-more spinners, whichever one started the request.
     */
    private synchronized void getTbkListRequst(String title) {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        params.put("cid", "0");
        params.put("min_id", min_id);
        HttpUtils.post("http://app.shop.example/app.php?c=Haodanku&a=getGoodsList", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        // Shows the exception's message as a toast. onFinish still stops the
                        // spinners afterwards.
                        showToast(throwable.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();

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
                            String code = jsonObject.getString("code");
                            if ("1".equals(code)) {
                                JSONArray data = jsonObject.getJSONArray("data");
                                // For the first-page cursor, everything accumulated so far is
                                // dropped before appending, and this check has to come before
                                // min_id is overwritten below. Example: after a refresh min_id is
                                // "1", so the feed is cleared; if the response carries min_id 21,
                                // the next load-more sends 21 and appends.
                                if (min_id.equals("1")) {
                                    taobaoGuesChildtBeans.clear();
                                }
                                min_id = jsonObject.getString("min_id");
                                if (data != null && data.length() > 0) {
                                    for (int j = 0; j < data.length(); j++) {
                                        JSONObject jsonObject2 = data.getJSONObject(j);
                                        Gson gson = new Gson();
                                        HaoDanBean yourBean = gson.fromJson(jsonObject2.toString(), HaoDanBean.class);
                                        taobaoGuesChildtBeans.add(yourBean);
                                    }
                                    // The adapter shows one section built from the whole
                                    // accumulated list, so each page rebuilds that section instead
                                    // of adding a new one.
                                    todayHighlightsBeans.clear();
                                    TodayHighlightsBean2 todayHighlightsBean = new TodayHighlightsBean2();
                                    todayHighlightsBean.setTitle(title);
                                    todayHighlightsBean.setList(taobaoGuesChildtBeans);
                                    todayHighlightsBeans.add(todayHighlightsBean);
                                } else {
                                    // An empty page marks the end of the data. Later load-more
                                    // calls stop without sending a request until onRefresh.
                                    hasdata = false;
                                    highlightsAdapter.notifyDataSetChanged();
                                    return;
                                }

                                highlightsAdapter.notifyDataSetChanged();
                                if (data.length() <= 0) {
                                    hasdata = false;
                                }
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getTopCatListRequst() {

        RequestParams params = new RequestParams();
        HttpUtils.post("http://app.shop.example/app.php?c=TaobaoCat&a=getTopCatList", params, new onOKJsonHttpResponseHandler<ShopTabsBean>(new TypeToken<Response<ShopTabsBean>>() {
        }) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The raw response text, if any, is shown as the toast.
                showToast(responseString);
            }

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopTabsBean> info) {
                if (info.isSuccess()) {
                    List<ShopTabsChildBean> list = info.getData().getList();
                    // Copied before the two fixed entries are inserted, so tabTitlesupdate holds
                    // only server categories while tabTitles holds both. Example: server [A, B, C]
                    // gives tabTitlesupdate [A, B, C] and tabTitles [榜单, 猜你喜欢, A, B, C]. Tapping C
                    // at tab index 4 opens ShopActivity with index 2, the same as grid position 2.
                    tabTitlesupdate.clear();
                    tabTitlesupdate.addAll(list);
                    list.add(0, new ShopTabsChildBean("0", "榜单", "", "0"));
                    list.add(1, new ShopTabsChildBean("1", "猜你喜欢", "", "0"));
                    tabTitles.clear();
                    tabTitles.addAll(list);
                    // Two navigators with identical adapters are built, one for tabBar in the list
                    // header and one for tabBar2 from the fragment layout. Their getCount and
                    // getTitleView read tabTitles each time they are called.
                    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                    commonNavigator.setSkimOver(true);
                    CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

                        @Override
                        public int getCount() {
                            return tabTitles != null ? tabTitles.size() : 0;
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                            clipPagerTitleView.setText(tabTitles.get(index).getName());
                            clipPagerTitleView.setTextColor(getResources().getColor(R.color.black));
                            clipPagerTitleView.setClipColor(getResources().getColor(R.color.app_red));
                            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Index 0 opens BangdanActivity and index 1 opens
                                    // CainilikeActivity, both with type "2". Higher indexes
                                    // subtract the two fixed entries to get the position in the
                                    // server category list.
                                    if (index == 0) {
                                        Intent card = new Intent(getActivity(), BangdanActivity.class);
                                        card.putExtra("type", "2");
                                        startActivity(card);
                                    }
                                    if (index == 1) {
                                        Intent card = new Intent(getActivity(), CainilikeActivity.class);
                                        card.putExtra("type", "2");
                                        startActivity(card);
                                    }
                                    if (index > 1) {
                                        Intent intent = new Intent(getActivity(), ShopActivity.class);
                                        intent.putExtra("title", "商品");
                                        intent.putExtra("index", index - 2);
                                        intent.putExtra("name", "");
                                        startActivity(intent);
                                    }

                                }
                            });
                            return clipPagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                            linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                            linePagerIndicator.setColors(getResources().getColor(R.color.app_red));
                            return linePagerIndicator;
                        }
                    };
                    commonNavigator.setAdapter(commonNavigatorAdapter);
                    tabBar.setNavigator(commonNavigator);

                    CommonNavigator commonNavigator2 = new CommonNavigator(getActivity());
                    commonNavigator2.setSkimOver(true);
                    CommonNavigatorAdapter commonNavigatorAdapter2 = new CommonNavigatorAdapter() {

                        @Override
                        public int getCount() {
                            return tabTitles != null ? tabTitles.size() : 0;
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                            clipPagerTitleView.setText(tabTitles.get(index).getName());
                            clipPagerTitleView.setTextColor(getResources().getColor(R.color.black));
                            clipPagerTitleView.setClipColor(getResources().getColor(R.color.app_red));
                            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Same mapping as the header tab strip, so both strips open
                                    // the same screen for the same index.
                                    if (index == 0) {
                                        Intent card = new Intent(getActivity(), BangdanActivity.class);
                                        card.putExtra("type", "2");
                                        startActivity(card);
                                    }
                                    if (index == 1) {
                                        Intent card = new Intent(getActivity(), CainilikeActivity.class);
                                        card.putExtra("type", "2");
                                        startActivity(card);
                                    }
                                    if (index > 1) {
                                        Intent intent = new Intent(getActivity(), ShopActivity.class);
                                        intent.putExtra("title", "商品");
                                        intent.putExtra("index", index - 2);
                                        intent.putExtra("name", "");
                                        startActivity(intent);
                                    }

                                }
                            });
                            return clipPagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                            linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                            linePagerIndicator.setColors(getResources().getColor(R.color.app_red));
                            return linePagerIndicator;
                        }
                    };
                    commonNavigator2.setAdapter(commonNavigatorAdapter2);
                    tabBar2.setNavigator(commonNavigator2);
                    tabTitles.remove(0);
                    // tabTitlesupdate was refilled in place, so the category grid only needs a
                    // notify.
                    indexCatAdapter.notifyDataSetChanged();
                } else {
                    showToast(info.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the cat_id 3 banners into adImages. When there is at least one, the carousel is
     * shown and restarted with their image URLs; otherwise it is hidden. Click positions index
     * adImages, so the URL list is built in the same order.
     */
    private void getHomeADimg() {

        RequestParams params = new RequestParams();
        params.put("cat_id", 3);
        HttpUtils.post("http://app.shop.example/app.php?c=Banner&a=getBannerList", params, new onOKJsonHttpResponseHandler<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<BannerBean> info) {
                if (info.isSuccess()) {
                    adImages.clear();
                    adImages.addAll(info.getData().getList());
                    final List<String> list = new ArrayList<>();
                    for (int i = 0; i < adImages.size(); i++) {
                        String img = adImages.get(i).getImg();
                        LogUtils.d("homgefragment->ad-banner:" + img);
                        list.add(img);
                    }

                    if (adImages.size() > 0) {
                        adBanner.setVisibility(View.VISIBLE);
                        //设置图片集合
                        adBanner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                        adBanner.start();
                    } else {
                        adBanner.setVisibility(View.GONE);
                    }
                } else {
                    showToast(info.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

        });

    }

    /**
     * Fetches cat_id 4 articles as scrolling notices. An empty list returns early and leaves the
     * current ticker as it is.
     */
    private void getAD() {

        RequestParams params = new RequestParams();
        params.put("cat_id", 4);
        HttpUtils.post("http://app.shop.example/app.php?c=Article&a=getArticleList", params, new onOKJsonHttpResponseHandler<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<MessageCenterBean> info) {
                if (info.isSuccess()) {
                    if (info.getData().getList().size() <= 0) {
                        return;
                    }
                    notices.clear();
                    notices.addAll(info.getData().getList());
                    final List<String> list = new ArrayList<>();
                    for (int i = 0; i < notices.size(); i++) {
                        list.add(notices.get(i).getTitle());
                    }
                    if (notices.size() > 0) {
                        list.add(notices.get(0).getTitle());
                    }
                    // Old notices are removed first, so repeated loads replace the ticker's
                    // children instead of stacking them.
                    vfNotice.removeAllViews();
                    for (int i = 0; i < notices.size(); i++) {
                        TextView notice = new TextView(context);
                        notice.setText(list.get(i));
                        notice.setGravity(android.view.Gravity.CENTER_VERTICAL);
                        vfNotice.addView(notice, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    vfNotice.startFlipping();
                } else {
                    showToast(info.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

        });
    }

    /**
     * Shows a single-image popup through AdManager. Tapping the image claims the bonus through
     * hongbao and then dismisses the dialog. The close listener has an empty body.
     */
    private void tankuang() {
        final AdInfo adInfo = new AdInfo();
        List<AdInfo> adInfos = new ArrayList<>();
        final AdManager adManager = new AdManager(getActivity(), adInfos);
        adInfo.setActivityImg("http://app.shop.example/Public/static/images/chunjie.png");
        adInfo.setUrl("");
        adInfo.setTitle("");
        adInfos.add(adInfo);

        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo adInfo) {
                hongbao();
                adManager.dismissAdDialog();
            }
        }).setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adManager.setOverScreen(true)//设置图片宽满屏幕
                .setPageTransformer(new ZoomOutTranformer())//设置过渡动画
                .showAdDialog(-11); //显示弹框
    }

    /**
     * Keeps only the modules whose is_index_show is "Y", then adds one page-dot RadioButton per 15
     * icons and notifies homeIconAdapter. The first dot starts checked.
     */
    private void getIndexIcon() {

        HttpUtils.post("http://app.shop.example/app.php?c=Diy&a=set", new RequestParams(), new onOKJsonHttpResponseHandler<SetBean>(new TypeToken<Response<SetBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<SetBean> info) {
                if (info.isSuccess()) {
                    homeItems.clear();
                    for (int i = 0; i < info.getData().moduleList.size(); i++) {
                        if ("Y".equals(info.getData().moduleList.get(i).is_index_show)) {
                            homeItems.add(info.getData().moduleList.get(i));
                        }
                    }
                    int pageSize = 15;
                    // Ceiling division: 16 icons give 2 pages and 15 give 1. With 0 icons it also
                    // gives 1, because Java's integer division truncates -1 / 15 to 0.
                    int pageCount = ((homeItems.size() - 1) / pageSize) + 1;
                    for (int i = 0; i < pageCount; i++) {
                        RadioButton pageGroup = (RadioButton) LayoutInflater.from(context)
                                .inflate(R.layout.item_page_group, null);
                        // The id equals the page index, which is what onPageSelect passes to
                        // page_rg.check.
                        pageGroup.setId(i);
                        if (i == 0) {
                            pageGroup.setChecked(true);
                        }
                        page_rg.addView(pageGroup);
                    }
                    homeIconAdapter.notifyDataSetChanged();
                } else {
                    showToast(info.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

        });
    }

    /**
     * 获取Banner
     */
    private void getBanner() {

        // Requests the cat_id 1 banners with the stored agent_id, which is empty when none is
        // saved. Any exception from adding it is swallowed, so the request is still sent.
        RequestParams params = new RequestParams();
        params.put("cat_id", 1);
        try {
            params.put("agent_id", SPUtils.getStringData(context, "agent_id", ""));
        } catch (Exception e) {
        }

        HttpUtils.post("http://app.shop.example/app.php?c=Banner&a=getBannerList", params, new onOKJsonHttpResponseHandler<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<BannerBean> info) {
                if (info.isSuccess()) {
                    images.clear();
                    images.addAll(info.getData().getList());
                    final List<String> list = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        String img = images.get(i).getImg();
                        LogUtils.d("homgefragment->banner:" + img);
                        list.add(img);
                        // A banner with id "15" opens the bonus popup while hongbao is still 0,
                        // that is, before any claim has succeeded. The check runs for each banner
                        // inside the loop.
                        if ("15".equals(images.get(i).getId()) && SPUtils.getIntData(context, "hongbao", 0) == 0) {
                            tankuang();
                        }
                    }
                    //设置是否自动轮播
                    banner.isAutoPlay(true);
                    banner.setDelayTime(5000);
                    banner.update(list);
                } else {
                    showToast(info.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

        });
    }

    /**
     * ButterKnife routes clicks from the fragment-layout copies of the header controls. The
     * targets match the handlers of tv_title_content, tv_right and img_head.
     */
    @OnClick({R.id.tv_title_content2, R.id.tv_right2, R.id.img_head2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_content2:  //搜索
                openActivity(SearchActivity.class);
                break;
            case R.id.tv_right2:  //消息
                openActivity(SysMessageActivity.class);
                break;
            case R.id.img_head2:
                openActivity(KfActivity.class);
                break;
        }
    }

    /**
     * Page holder for adBanner. createView inflates img_t and keeps its ImageView, and onBind
     * loads the page's image URL into it. createView has to run before onBind, because onBind uses
     * the stored ImageView.
     */
    class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.img_t, null);
            mImageView = view.findViewById(R.id.img);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            LogUtils.d("dsfasd", data);
            // The cast treats the bind context as an Activity. Loading is skipped once that
            // Activity is destroyed.
            if (!((Activity) context).isDestroyed()) {
                Glide.with(context).load(data).into(mImageView);
            }
        }
    }
}
