/*
 * Shows a goods detail screen for a VIPBean passed in the starting intent's "goods" bundle.
 * initData fills the price, coupon and commission texts from that bean, and a pull-to-refresh
 * fetch then loads carousel images, a QR bitmap of the share URL, and detail pictures rendered as
 * HTML in a WebView. The fetched coupon link (vipLink) and the isLoad flag are shared with the
 * click handler, which opens the link or explains why it can't. The collect button keeps isCollect
 * and the llRight icon and text in step through backend calls whose URLs are built from
 * goodsController. Scrolling fades the header in, and the share card (share_fl) is drawn to a
 * bitmap for the QQ, WeChat and save-to-gallery actions.
 */
package com.quatatec.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.quatatec.app.MainActivity;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.IsCollectBean;
import com.quatatec.app.bean.PddClient;
import com.quatatec.app.bean.Response;
import com.quatatec.app.bean.VIPBean;
import com.quatatec.app.common.ACache;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.common.T;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.quatatec.app.login.WelActivity;
import com.quatatec.app.utils.BannerImageLoader;
import com.quatatec.app.utils.BitmapUtils;
import com.quatatec.app.utils.ImgUtils;
import com.quatatec.app.utils.MyScrollView;
import com.quatatec.app.utils.WxUtil;
import com.quatatec.app.utils.ZxingUtils;
import com.quatatec.app.utils.statusbar.StatusBarUtils;
import com.quatatec.app.wmm.QQShareUtil;
import com.youth.banner.Banner;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements MyScrollView.OnScrollListener to receive scroll offsets in onScroll, and IUiListener
 * so the activity can be passed as the callback to QQShareUtil; its three IUiListener methods are
 * empty.
 */
public class VipDetailsActivity extends BaseActivity implements MyScrollView.OnScrollListener, IUiListener {


    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.bg_head2)
    LinearLayout headView;
    @BindView(R.id.txt_finish)
    TextView txtFinish;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Background of the back button tvLeft, recoloured in onScroll; the cast throws
     * ClassCastException if the layout gives tvLeft any other drawable type.
     */
    private GradientDrawable gradientDrawable;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.copy_friends_btn)
    TextView copyFriendsBtn;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.copy_friends_cicle_btn)
    TextView copyFriendsCicleBtn;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.txt_ptj)
    TextView txtPtj;
    @BindView(R.id.txt_score1)
    TextView txtScore1;
    @BindView(R.id.txt_score2)
    TextView txtScore2;
    @BindView(R.id.txt_score3)
    TextView txtScore3;
    @BindView(R.id.ll_right)
    TextView llRight;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.txt_coupon)
    TextView txt_coupon;
    @BindView(R.id.txt_left)
    TextView txt_left;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.erweima_tv)
    ImageView erweima_tv;


    /**
     * Dim overlay shown with the share panel; tapping it hides the overlay, the panel and the card
     * together.
     */
    @BindView(R.id.view_zz)
    View zz;//阴影
    /**
     * The share card that every share and save action renders to a bitmap, so it must be laid out
     * and visible when those buttons are pressed.
     */
    @BindView(R.id.share_fl)
    FrameLayout share_fl;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_for_share)
    TextView tv_for_share;
    @BindView(R.id.price_share_tv)
    TextView price_share_tv;
    @BindView(R.id.after_coupon_share_tv)
    TextView after_coupon_share_tv;
    @BindView(R.id.title_share_tv)
    TextView title_share_tv;

    @BindView(R.id.copy_taobao_btn)
    TextView copyTaobaoBtn;

    /**
     * Mirrors the server's collect state: set by isCollectRequest, collectRequest and
     * cancelCollectRequest, and read by the ll_right click to choose which request to send.
     */
    private boolean isCollect = false;
    @BindView(R.id.hh)
    TextView hh;
    @BindView(R.id.hh2)
    TextView hh2;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.after_coupon_tv)
    TextView afterCouponTv;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    /**
     * Read from SPUtils in initData; the refresh listener re-reads the stored token instead of
     * using this copy.
     */
    String token;
    /**
     * Cached group id; "3" or "4" hides the ll_vip block in initData, and null or any other value
     * shows it.
     */
    String group_id;
    private ACache mAcache;

    /**
     * Two-decimal formatter used for all money texts, e.g. 12.5 becomes "12.50" and 3.456 becomes
     * "3.46".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void initUI() {
        // On Lollipop and later the content is laid out behind a transparent status bar, so the
        // header view sits under it and onScroll's alpha changes decide how that area looks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_vip_details);

        ButterKnife.bind(this);
        // Setting a WebViewClient keeps any navigation inside this WebView instead of handing it
        // to an external browser.
        webDetail.setWebChromeClient(new WebChromeClient());
        webDetail.setWebViewClient(new WebViewClient());
        // Captured here so onScroll has the drawable before any scroll; initData reads the same
        // background again.
        gradientDrawable = (GradientDrawable) tvLeft.getBackground();
        WebSettings setting = webDetail.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setDomStorageEnabled(true);
        setting.setDisplayZoomControls(false);  //设置是否支持缩放


        // Returning true consumes every touch, so the WebView's own touch handling never runs and
        // the detail pictures can't be tapped, zoomed or scrolled inside it.
        webDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        hh2.setText("好物汇");
    }

    @Override
    protected void initData() {
        // readGoods must succeed here, since every later step reads vipBean without a null check.
        vipBean = readGoods();


        mAcache = ACache.get(this);
        token = SPUtils.getStringData(this, "token", "");
        group_id = mAcache.getAsString("group_id");


        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back2);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawable, null, null, null);
        tvLeft.setVisibility(View.VISIBLE);
        gradientDrawable = (GradientDrawable) tvLeft.getBackground();

        // The two null checks are redundant with equals, which returns false for null, so a
        // missing group id falls into the visible branch.
        if (((group_id != null && "3".equals(group_id)) || (group_id != null && "4".equals(group_id)))) {
            ll_vip.setVisibility(View.GONE);
            ll_vip.setEnabled(false);
        } else {
            ll_vip.setVisibility(View.VISIBLE);
            ll_vip.setEnabled(true);
        }

        tvTitle.setText("推广详情");
        homeBanner.setImageLoader(new BannerImageLoader());
        // Width and height are both the screen width, so the carousel is always square.
        homeBanner.setLayoutParams(new RelativeLayout.LayoutParams(BitmapUtils.getScreenWith(this), BitmapUtils.getScreenWith(this)));
        homeBanner.setDelayTime(3000);
        titleTv.setText(vipBean.getGoodsName());

        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        // getMarketPrice is concatenated as returned, so its text is shown unformatted while the
        // commission below goes through df.
        priceTv.setText("原价:￥" + vipBean.getMarketPrice());
        afterCouponTv.setText("￥" + vipBean.getVipPrice());
        // A null commission is treated as "0" and shows "0.00"; a non-numeric string makes
        // Float.valueOf throw NumberFormatException.
        tvShare.setText("预估收益￥" + df.format(Float.valueOf(vipBean.getCommission() == null ? "0" : vipBean.getCommission())));

        //share
        price_share_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        price_share_tv.setText("原价￥" + vipBean.getMarketPrice());

        // Coupon value is market price minus VIP price with a trailing ".00" removed: 99 and 79
        // give "20.00", shown as "20元券"; 99.5 and 79 give "20.50元券".
        tv_for_share.setText(df.format(Float.valueOf(vipBean.getMarketPrice()) - Float.valueOf(vipBean.getVipPrice())).replace(".00", "") + "元券");


        // getDiscount must not be null here; only an empty string selects the zero-value texts.
        if (vipBean.getDiscount().equals("")) {
            txt_left.setText("领券￥0");
            txt_coupon.setText("0");

            tvFinish.setText("分享赚" + "\r\n" + "0");
            // This second setText on txt_left replaces the first, so only the "下单省" text is shown;
            // the same happens at the end of the other branch.
            txt_left.setText("下单省" + "\r\n" + "￥" + "0" + "元");

        } else {
            // The same parsed commission feeds both the share-earnings and the order-savings
            // texts, e.g. "3.456" shows "3.46" in each.
            Double commission = Double.valueOf(vipBean.getCommission() == null ? "0" : vipBean.getCommission());
            // The coupon amount uses the same subtraction as tv_for_share but keeps its two
            // decimals, e.g. "20.00".
            txt_left.setText("领券￥" + df.format(Float.valueOf(vipBean.getMarketPrice()) - Float.valueOf(vipBean.getVipPrice())));
            txt_coupon.setText(df.format(Float.valueOf(vipBean.getMarketPrice()) - Float.valueOf(vipBean.getVipPrice())));
            tvFinish.setText("分享赚" + "\r\n" + df.format(commission));
            txt_left.setText("下单省" + "\r\n" + "￥" + df.format(commission));
        }

        storeSoldNum.setText("");

        title_share_tv.setText(vipBean.getGoodsName());
        after_coupon_share_tv.setText("￥" + vipBean.getVipPrice());

        // dontAnimate turns off Glide's crossfade so the thumbnail appears at once when loaded.
        Glide.with(this).load(vipBean.getGoodsThumbUrl()).dontAnimate().into(iv);

        refreshLayout.setEnableLoadMore(false);
        // The collect state is fetched once per screen opening, while the goods details are
        // reloaded on every refresh.
        isCollectRequest(vipBean.getGoodsId() + "");
        // autoRefresh drives the OnRefreshListener set in initListener, which is where
        // getGoodsMsgRequest runs.
        refreshLayout.autoRefresh();
    }


    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Without a stored token the login screen opens and the refresh is ended at once
                // so the spinner doesn't stay; no details request is sent.
                if (TextUtils.isEmpty(SPUtils.getStringData(getComeActivity(), "token", ""))) {
                    openActivity(WelActivity.class);
                    refreshlayout.finishRefresh();
                    return;
                }
                getGoodsMsgRequest();
            }
        });
        // 渐变色
        headView.getBackground().mutate().setAlpha(0);
        // Starts header and title fully transparent, matching onScroll's state for offsets below
        // 100 before any scroll event arrives.
        tvTitle.setTextColor(Color.argb(0, 0, 0, 0));
        scrollView.setScrolListener(this);
        // Consumes every touch on the share card so taps on it don't reach the views beneath it.
        share_fl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * One handler for every bound button; each case either navigates, shares, toggles the share
     * panel or toggles collection.
     */
    @OnClick({R.id.commis, R.id.ll_home, R.id.copy_friends_cicle_zone, R.id.copy_friends_qq, R.id.copy_friends_cicle_btn, R.id.copy_friends_btn, R.id.txt_left, R.id.ll_right, R.id.tv_finish, R.id.txt_finish, R.id.view_zz, R.id.tv_left, R.id.copy_taobao_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commis:
            case R.id.txt_left:
                // vipLink stays empty until getGoodsMsgRequest succeeds and is null if the
                // response has no "zg_url"; isLoad then tells "loaded but no coupon" apart from
                // "still loading".
                if ((vipLink != null) && !"".equals(vipLink)) {
                    Intent couponIntent = new Intent(this, WebViewActivity.class);
                    couponIntent.putExtra("title", "优惠券领取");
                    couponIntent.putExtra("url", vipLink);
                    startActivity(couponIntent);
                } else {
                    if (isLoad) {
                        T.showShort(this, "该商品没有优惠券！");
                    } else {
                        T.showShort(this, "优惠券正在加载中！");
                    }
                }
                break;
            case R.id.ll_home:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and finishes the
                // activities above it, this one included, instead of stacking a new instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.copy_friends_qq:
                // The QQ client is detected by whether the package manager can give a launch
                // intent for its package.
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    T.showShort(this, "请安装QQ客户端");
                    return;
                }
                // QQ sharing needs a file, so the card is rendered and saved to the gallery first;
                // an empty path means the save failed and nothing is shared.
                String saveFilepath = ImgUtils.saveImageToGalleryForPath(this, BitmapUtils.createViewBitmap(share_fl, this));
                if ("".equals(saveFilepath)) {
                    T.showShort(this, "分享失败");
                    return;
                }
                QQShareUtil.shareImgToQQ(saveFilepath, this, this);
                // The count event is sent once the share is handed off; the empty IUiListener
                // callbacks mean completion or cancellation is never reported.
                JAnalyticsInterface.onEvent(this, new CountEvent("pdd_share_goods"));
                break;
            case R.id.copy_friends_cicle_zone:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    T.showShort(this, "请安装QQ客户端");
                    return;
                }
                String zoneFilepath = ImgUtils.saveImageToGalleryForPath(this, BitmapUtils.createViewBitmap(share_fl, this));
                if ("".equals(zoneFilepath)) {
                    T.showShort(this, "分享失败");
                    return;
                }
                QQShareUtil.shareImgToQQZONE(zoneFilepath, this, this);
                JAnalyticsInterface.onEvent(this, new CountEvent("pdd_share_goods"));
                break;
            case R.id.copy_friends_btn:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(this, "请安装微信客户端");
                    return;
                }
                // Both WeChat buttons pass "pyq" and differ only in the int argument, 0 here and 1
                // for the other button.
                WxUtil.sharePicByBitMap(BitmapUtils.createViewBitmap(share_fl, this), "pyq", 0, this);
                JAnalyticsInterface.onEvent(this, new CountEvent("pdd_share_goods"));
                break;
            case R.id.copy_friends_cicle_btn:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(this, "请安装微信客户端");
                    return;
                }
                WxUtil.sharePicByBitMap(BitmapUtils.createViewBitmap(share_fl, this), "pyq", 1, this);
                JAnalyticsInterface.onEvent(this, new CountEvent("pdd_share_goods"));
                break;
            case R.id.copy_taobao_btn:
                // Saves the rendered card; a failed save shows no message.
                if (ImgUtils.saveImageToGallery(this, BitmapUtils.createViewBitmap(share_fl, this))) {
                    T.showShort(this, "保存成功");
                }
                break;
            case R.id.ll_right:
                // isCollect changes only when the server answers, so a second tap before then
                // sends the same request again.
                if (isCollect) {
                    if (vipBean != null) {
                        cancelCollectRequest(vipBean.getGoodsId());
                    }
                } else {
                    if (vipBean != null) {
                        collectRequest(vipBean.getGoodsId());
                    }
                }

                break;
            case R.id.tv_finish:
                // Shows overlay, panel and card together; txt_finish and view_zz hide the same
                // three views.
                zz.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                share_fl.setVisibility(View.VISIBLE);

                break;
            case R.id.txt_finish:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                share_fl.setVisibility(View.GONE);
                break;
            case R.id.view_zz:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                share_fl.setVisibility(View.GONE);
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }


    @Override
    public void onScroll(int scrollY) {
        if (scrollY < 100) {
            headView.getBackground().mutate().setAlpha(0);
            tvTitle.setTextColor(Color.argb(0, 0, 0, 0));
            gradientDrawable.setColor(Color.parseColor("#88000000"));
            StatusBarUtils.setImmersiveStatusBar(this, false);
        } else if (scrollY < 355 && scrollY >= 100) {
            // Header alpha is the offset past 100, from 0 up to 254 in this band: scrollY 150
            // gives alpha 50.
            int alpha = scrollY - 100;
            if (alpha <= 88) {
                // The back button's backdrop fades out while the header fades in: at scrollY 150
                // its alpha is 88 - 50 = 38; beyond alpha 88 it keeps its last colour until the
                // next band sets it clear.
                gradientDrawable.setColor(Color.argb(88 - scrollY + 100, 0, 0, 0));
            }
            headView.getBackground().mutate().setAlpha(alpha);
            tvTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
            StatusBarUtils.setImmersiveStatusBar(this, true);
        } else {
            // Past the fade band everything is set to its final state, so a fast fling that skips
            // the middle band still ends fully opaque.
            headView.getBackground().mutate().setAlpha(255);
            tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
            gradientDrawable.setColor(Color.parseColor("#00000000"));
            StatusBarUtils.setImmersiveStatusBar(this, true);
        }
    }

    /**
     * Set once in initData; every request reads its goods id.
     */
    private VIPBean vipBean;

    /** The backend controller of this screen's goods; collecting goes to its "…Collect" controller. */
    protected String goodsController = "Vip";

    /** The goods this screen was opened for. */
    protected VIPBean readGoods() {
        // Throws NullPointerException if the intent has no "goods" bundle and ClassCastException
        // if the entry isn't a VIPBean.
        return (VIPBean) (getIntent().getBundleExtra("goods").get("goods"));
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();
        // After a login notice, waits 1000 ms and refreshes again so the details load with the new
        // token; the null check skips this if the view isn't bound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }

            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here and the field cleared so no later code can use the
        // destroyed instance.
        webDetail.destroy();
        webDetail = null;
    }

    /**
     * Coupon link from the last successful details response; read by the commis and txt_left
     * clicks.
     */
    String vipLink = "";
    /**
     * Becomes true after the first successful details response and is never reset.
     */
    boolean isLoad = false;

    /**
     * Posts the goods id to the getGoodsDetail action of goodsController and fills the carousel,
     * QR image, coupon link and detail HTML from "data.goods_details".
     */
    protected void getGoodsMsgRequest() {
        RequestParams params = new RequestParams();
        params.put("goods_id", vipBean.getGoodsId());

        HttpUtils.post("http://app.shop.example/app.php?c=" + goodsController + "&a=getGoodsDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Responses arriving after the activity is destroyed are dropped so no views of a
                // finished screen are touched.
                if (getComeActivity().isDestroyed()) {
                    return;
                }
                try {
                    JSONObject response = JSONObject.parseObject(responseString);
                    int code = response.getIntValue("code");
                    // Code 0 means success; any other code shows the server's "msg" as a toast.
                    if (code == 0) {
                        JSONObject data = response.getJSONObject("data");
                        JSONObject goodsData = data.getJSONObject("goods_details");

                        homeBanner.update(goodsData.getJSONArray("goodsCarouselPictures"));
                        homeBanner.start();
                        // The QR image encodes the "share_url" string via ZxingUtils.
                        erweima_tv.setImageBitmap(ZxingUtils.createBitmap(goodsData.getString("share_url")));


                        // Builds one full-width img per picture URL, e.g. two URLs give "<div><img
                        // src='a' style='width: 100%;'><img src='b' style='width: 100%;'></div>";
                        // htmlEncode escapes quotes so a URL can't close the src attribute.
                        String html = "<div>";

                        JSONArray pictures = goodsData.getJSONArray("goodsDetailPictures");

                        for (int i = 0; i < pictures.size(); i++) {
                            html += "<img src=" + "'" + TextUtils.htmlEncode(String.valueOf(pictures.getString(i))) + "'" + " style=" + "'" + "width: 100%;" + "'>";
                        }


                        html = html + "</div>";
                        vipLink = goodsData.getString("zg_url");
                        // isLoad is set only on success, so after a failed request the coupon
                        // click still reports loading.
                        isLoad = true;
                        // A null base URL loads the markup as data; the img tags point to absolute
                        // picture URLs.
                        webDetail.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

                    } else {
                        T.showShort(VipDetailsActivity.this, response.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the refresh indicator always
                // stops.
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * 是否收藏过
     *
     * @param good_id
     */
    private void isCollectRequest(String good_id) {
        // Asks the "…Collect" controller whether this goods id is collected; "Y" and "N" set the
        // state and icon, and any other value leaves them unchanged.
        RequestParams params = new RequestParams();
        params.put("goods_id", good_id);
        HttpUtils.post(true, "http://app.shop.example/app.php?c=" + goodsController + "Collect&a=is_collect", params, new onOKJsonHttpResponseHandler<IsCollectBean>(new TypeToken<Response<IsCollectBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response<IsCollectBean> response) {
                if (response.isSuccess()) {

                    // getData must be non-null on a successful response, or this line throws.
                    String is_collect = response.getData().getIs_collect();
                    if ("Y".equals(is_collect)) { //已收藏
                        isCollect = true;
                        Drawable drawable = getResources().getDrawable(R.mipmap.coll_red);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        llRight.setCompoundDrawables(null, drawable, null, null);
                        llRight.setText("已收藏");
                    } else if ("N".equals(is_collect)) {
                        isCollect = false;
                        Drawable drawable = getResources().getDrawable(R.mipmap.coll_dark);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        llRight.setCompoundDrawables(null, drawable, null, null);
                        llRight.setText("收藏");
                    }

                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }
        });
    }


    /**
     * Marks the goods as collected; a loading dialog covers the time between onStart and onFinish.
     */
    private void collectRequest(String good_id) {
        RequestParams params = new RequestParams();
        params.put("goods_id", good_id);
        HttpUtils.post(true, "http://app.shop.example/app.php?c=" + goodsController + "Collect&a=collect", params, new TextHttpResponseHandler() {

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
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jObj = JSONObject.parseObject(responseString);
                    // getInteger returns an Integer, unboxed here, so the response must carry a
                    // "code" field.
                    int code = jObj.getInteger("code");
                    String msg = jObj.getString("msg");
                    if (code == 0) {
                        // Local state and icon change only on code 0; other codes show the server
                        // message and leave isCollect as it was.
                        isCollect = true;
                        Drawable drawable = getResources().getDrawable(R.mipmap.coll_red);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        llRight.setCompoundDrawables(null, drawable, null, null);
                        llRight.setText("已收藏");
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }
        });
    }

    /**
     * Removes the goods from the collection with the same dialog and response handling as
     * collectRequest.
     */
    private void cancelCollectRequest(String good_id) {
        RequestParams params = new RequestParams();
        params.put("goods_id", good_id);
        HttpUtils.post(true, "http://app.shop.example/app.php?c=" + goodsController + "Collect&a=cancelCollect", params, new TextHttpResponseHandler() {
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
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jObj = JSONObject.parseObject(responseString);
                    // getIntValue yields 0 when "code" is absent, and 0 is the success code here.
                    int code = jObj.getIntValue("code");
                    String msg = jObj.getString("msg");
                    if (code == 0) {
                        isCollect = false;
                        Drawable drawable = getResources().getDrawable(R.mipmap.coll_dark);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        llRight.setCompoundDrawables(null, drawable, null, null);
                        llRight.setText("收藏");
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }
        });
    }

    /**
     * QQ share results are ignored; the analytics event has already been sent in onViewClicked.
     */
    @Override
    public void onComplete(Object response) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Sends a signed goods-detail request to PddClient.serverUrl; the signature comes from a
     * separate map holding data_type, type, client_id, timestamp and goods_id.
     */
    private void getDetail() {
        // Timestamp in whole seconds, e.g. 1234567890123 ms becomes "1234567890".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        RequestParams params = new RequestParams();
        params.put("data_type", PddClient.data_type);
        params.put("client_id", PddClient.client_id);
        params.put("timestamp", timestamp);
        params.put("goods_id", vipBean.getGoodsId());
        params.put("type", "pdd.goods.detail.get");


        Map<String, Object> sign = new HashMap<>();
        sign.put("data_type", PddClient.data_type);
        sign.put("type", "pdd.goods.commit.detail.get");
        sign.put("client_id", PddClient.client_id);
        sign.put("timestamp", timestamp);
        sign.put("goods_id", vipBean.getGoodsId());

        params.put("sign", PddClient.getSign(sign));
        HttpUtils.post(PddClient.serverUrl, params, new TextHttpResponseHandler() {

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
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("fsdfasd", responseString);
                // A response containing "error_response" returns early, and any other successful
                // response is only logged.
                if (responseString.contains("error_response")) {
                    return;
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
