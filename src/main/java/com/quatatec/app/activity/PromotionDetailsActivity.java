/*
 * Builds the Taobao goods detail page. initData shows the list's HaoDanBean at once, starts the
 * collect-state, smoke and recommendation requests, then asks for a refresh. The refresh listener
 * either sends a logged-out user to WelActivity or calls getGoodsMsgRequest. A successful detail
 * reply is stored in data and drawn by showGoods, which also sets couponLink, the poster QR code
 * and isLoad. onViewClicked later reads couponLink, isLoad, isCollect and data for the coupon,
 * collect and share actions, while onScroll fades the header in and handler drives the smoke
 * ticker until onDestroy clears it.
 */
package com.quatatec.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quatatec.app.MainActivity;
import com.quatatec.app.R;
import com.quatatec.app.adapter.RecmomendAdapterList;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.bean.GoodsSmoke;
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.bean.IsCollectBean;
import com.quatatec.app.bean.PromotionDetailsBean;
import com.quatatec.app.bean.Response;
import com.quatatec.app.common.ACache;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.common.T;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;
import com.quatatec.app.login.WelActivity;
import com.quatatec.app.utils.BitmapUtils;
import com.quatatec.app.utils.DrawableCenterTextView2;
import com.quatatec.app.utils.ImgUtils;
import com.quatatec.app.utils.MyScrollView;
import com.quatatec.app.utils.RoundImageView2;
import com.quatatec.app.utils.StringUtils;
import com.quatatec.app.utils.WxUtil;
import com.quatatec.app.utils.ZxingUtils;
import com.quatatec.app.utils.statusbar.StatusBarUtils;
import com.quatatec.app.widget.CircleImageView;
import com.quatatec.app.wmm.QQShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.view.flowlayout.FlowLayout;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The Taobao goods detail screen (推广详情), opened with "num_iid" and, from the Haodanku lists,
 * the HaoDanBean "bean" that is shown until Tbk getGoodsMsg answers. It follows
 * VipDetailsActivity: collect, coupon link, share panel and poster, plus the 淘口令, the smoke
 * ticker, the recommendations and the rg_top section jumps.
 */
public class PromotionDetailsActivity extends BaseActivity implements MyScrollView.OnScrollListener, IUiListener {

    LinearLayout headView;
    LinearLayout ss;
    TextView tvLeft;
    LinearLayout ll_mm;
    TextView tvLeft4;
    TextView llRight;
    MZBannerView homeBanner;
    TextView titleTv;
    TextView storeNameTv;
    TextView afterCouponTv;
    TextView priceTv;
    SmartRefreshLayout refreshLayout;
    MyScrollView scrollView;
    TextView tvShare;
    TextView txt_coupon;
    View zz;
    LinearLayout llShare;
    ImageView lll_vip;
    TextView tv_num;
    /**
     * These section tabs are shown only once the page has scrolled at least 100 px.
     */
    RadioGroup tpGroup;
    RadioButton rbOne;
    RadioButton rbTwo;
    RadioButton rbFour;
    RadioButton rbThree;
    /**
     * This is the poster layout. Every share and save action renders it to a bitmap, so what it
     * shows is what gets shared.
     */
    FrameLayout share_fl;
    ImageView iv;
    RelativeLayout rootRl;
    TextView title_share_tv;
    TextView tv_for_share;
    TextView txtAddress;
    LinearLayout aboutComment;
    TextView after_coupon_share_tv;
    TextView price_share_tv;
    /**
     * Shows the poster's QR code of couponLink.
     */
    ImageView erweima_tv;
    WebView webDetail;
    TextView storeSoldNum;
    TextView txtGoodsCommentNum;
    /**
     * The avatar, container and text of the smoke ticker.
     */
    ImageView imgSmoke;
    LinearLayout llSMoke;
    TextView smTxt;
    FlowLayout llFlow;
    CircleImageView commentImg;
    TextView commentName;
    TextView commentContent;
    RoundImageView2 imgShop;
    TextView txtShopTitle;
    TextView txtShopComment;
    TextView txtA;
    TextView txtB;
    TextView txtC;
    TextView hh2;
    DrawableCenterTextView2 tvFinish;
    LinearLayout llDiscount;
    TextView txtLeft5;
    LinearLayout llVip;
    LinearLayout llAddress;
    View vLine;
    LinearLayout qq;
    View vLine2;
    TextView detail;
    TextView llHome;
    TextView copyFriendsCicleBtn;
    TextView copyFriendsBtn;
    TextView copyFriendsQq;
    TextView copyFriendsCicleZone;
    TextView copyTaobaoBtn;
    TextView txtFinish;
    TextView hh;
    /**
     * A two-column grid of recommended goods, backed directly by recommends.
     */
    RecyclerView aboutListView;
    TextView txtTime;
    LinearLayout commis;

    /**
     * The back button's own background, recolored in onScroll. The cast requires the layout to
     * give tvLeft a GradientDrawable.
     */
    private GradientDrawable gradientDrawable;
    private String num_iid;
    /**
     * data stays null until a detail reply succeeds. The share panel requests a 淘口令 only once it
     * is set.
     */
    private PromotionDetailsBean data;
    /**
     * An empty string means either no link yet or no coupon; isLoad tells which.
     */
    private String couponLink = "";
    /**
     * This becomes true once showGoods has run. From then on, an empty couponLink means the goods
     * has no coupon rather than that it is still loading.
     */
    private boolean isLoad = false;
    /**
     * This mirrors the collect state on screen, and ll_right sends its opposite.
     */
    private boolean isCollect = false;
    private final List<HaoDanBean> recommends = new ArrayList<>();
    private RecmomendAdapterList recommendAdapter;
    private final List<GoodsSmoke.Item> smokes = new ArrayList<>();
    /**
     * This index keeps growing, and the modulo in smokeTask maps it onto the list. For example,
     * with 3 items, index 7 shows item 1.
     */
    private int smokeIndex;
    /**
     * This handler serves the smoke loop and the delayed refresh after login. onDestroy removes
     * everything posted to it.
     */
    private final Handler handler = new Handler();
    /**
     * US symbols keep a dot decimal separator. The same formatter also rounds the rate in
     * showPrices.
     */
    DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

    /** Shows the next smoke line every three seconds. */
    private final Runnable smokeTask = new Runnable() {
        @Override
        public void run() {
            // The size is never zero here, because getSmokeRequest cancels pending runs first and
            // starts the task only with a non-empty list.
            GoodsSmoke.Item item = smokes.get(smokeIndex++ % smokes.size());
            Glide.with(PromotionDetailsActivity.this).load(item.avatar).dontAnimate().into(imgSmoke);
            smTxt.setText(item.phone + " " + item.smoke);
            // The task reposts itself, so the loop runs until removeCallbacks in getSmokeRequest
            // or onDestroy stops it.
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    protected void initUI() {
        // On API 21 and later the content is laid out under a transparent status bar, so the
        // banner reaches the top edge beneath headView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_promotion_details);
        // Binding must come after setContentView so the views exist.
        ButterKnife.bind(this);
        // A plain WebViewClient keeps navigation inside this WebView. Wide viewport with overview
        // mode fits the full-width images to the screen.
        webDetail.setWebViewClient(new WebViewClient());
        webDetail.getSettings().setUseWideViewPort(true);
        webDetail.getSettings().setLoadWithOverviewMode(true);
        gradientDrawable = (GradientDrawable) tvLeft.getBackground();
        aboutListView.setLayoutManager(new GridLayoutManager(this, 2));
        // With nested scrolling off, the grid moves with the outer scroll view instead of
        // scrolling on its own.
        aboutListView.setNestedScrollingEnabled(false);
        // The adapter shares the recommends list, so each change to the list must be followed by a
        // notify.
        recommendAdapter = new RecmomendAdapterList(this, R.layout.item_recommend, recommends);
        aboutListView.setAdapter(recommendAdapter);
    }

    @Override
    protected void initData() {
        num_iid = getIntent().getStringExtra("num_iid");
        HaoDanBean bean = (HaoDanBean) getIntent().getSerializableExtra("bean");
        String group_id = ACache.get(this).getAsString("group_id");
        // llVip is hidden for group_id "3" or "4" and shown for any other value, including none.
        llVip.setVisibility("3".equals(group_id) || "4".equals(group_id) ? View.GONE : View.VISIBLE);

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back2);
        // setCompoundDrawables uses the drawable's bounds as they are, so the icon's own size is
        // set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawable, null, null, null);
        // Width and height both equal the screen width, which makes the banner square. This needs
        // the banner's parent to be a RelativeLayout.
        homeBanner.setLayoutParams(new RelativeLayout.LayoutParams(BitmapUtils.getScreenWith(this), BitmapUtils.getScreenWith(this)));
        // The original prices are struck through on both the page and the poster.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        price_share_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // With a list bean, the prices show at once. Without one, the views stay empty until the
        // detail reply.
        if (bean != null) {
            showPrices(bean.itemtitle, bean.itempic, bean.itemprice, bean.couponmoney, bean.tkmoney);
            storeSoldNum.setText("已售" + bean.itemsale);
            // shoptype "B" shows 天猫, and any other value shows 淘宝.
            hh.setText("B".equals(bean.shoptype) ? "天猫" : "淘宝");
        }
        refreshLayout.setEnableLoadMore(false);
        isCollectRequest();
        getSmokeRequest();
        getRecommendRequest();
        // The detail request goes only through the refresh, so a pull repeats it while the three
        // requests above run once per open.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Without a stored token the detail is not requested. The refresh ends here,
                // because otherwise only getGoodsMsgRequest would finish it.
                if (TextUtils.isEmpty(SPUtils.getStringData(getComeActivity(), "token", ""))) {
                    openActivity(WelActivity.class);
                    refreshlayout.finishRefresh();
                    return;
                }
                getGoodsMsgRequest();
            }
        });
        // mutate gives the header its own drawable state, so the alpha change does not affect
        // other users of that background. The header starts fully transparent.
        headView.getBackground().mutate().setAlpha(0);
        tpGroup.setVisibility(View.INVISIBLE);
        scrollView.setScrolListener(this);
        // Consuming every touch keeps taps on the open poster from reaching the views beneath it.
        share_fl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        tpGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_two jumps to ss, rb_three to detail and rb_four to the recommendations; any
                // other id goes to the top. The header height is subtracted and the result clamped
                // at 0, so a section top of 900 with a 150 px header scrolls to 750.
                View section = checkedId == R.id.rb_two ? ss : checkedId == R.id.rb_three ? detail
                        : checkedId == R.id.rb_four ? aboutComment : null;
                scrollView.scrollTo(0, section == null ? 0 : Math.max(0, section.getTop() - headView.getHeight()));
            }
        });
        recommendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // This opens another instance of this screen. Passing the bean lets the new page
                // show prices before its own detail reply arrives.
                Bundle bundle = new Bundle();
                bundle.putString("num_iid", recommends.get(position).itemid);
                bundle.putSerializable("bean", recommends.get(position));
                openActivity(PromotionDetailsActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /** Title, picture, prices, coupon and earnings, from the list's bean or the detail reply. */
    private void showPrices(String title, String pic, String price, String coupon, String commission) {
        // Worked example: price "59.9", coupon "20", commission "8" and a stored rate of 45 give
        // an after-coupon price of 39.90, earnings of 8 × 0.45 = 3.60 and a coupon text of "20".
        double after = StringUtils.doStringToDouble(price) - StringUtils.doStringToDouble(coupon);
        // the user's share of the commission, as the Taobao rows (TodayHighlightsChildAdapter2) apply it
        double rate = Double.parseDouble(SPUtils.getStringData(this, "rate", "0"));
        // rate/100 is rounded to two decimals before multiplying, so a rate of 33.3 counts as
        // 0.33.
        double earn = StringUtils.doStringToDouble(commission) * Double.parseDouble(df.format(rate / 100));
        // This removes a ".00" ending, so 20.00 becomes "20" while 5.50 stays "5.50".
        String couponText = df.format(StringUtils.doStringToDouble(coupon)).replace(".00", "");
        titleTv.setText(title);
        title_share_tv.setText(title);
        priceTv.setText("原价:￥" + price);
        price_share_tv.setText("原价￥" + price);
        afterCouponTv.setText("￥" + df.format(after));
        after_coupon_share_tv.setText("￥" + df.format(after));
        txt_coupon.setText(couponText);
        tv_for_share.setText(couponText + "元券");
        tvShare.setText("预估收益￥" + df.format(earn));
        // \r\n splits each label onto two lines, with the caption above and the amount below. Both
        // buttons show the same earnings figure.
        tvFinish.setText("分享赚" + "\r\n" + df.format(earn));
        tvLeft4.setText("下单省" + "\r\n" + "￥" + df.format(earn));
        Glide.with(this).load(pic).dontAnimate().into(iv);
    }

    /**
     * Draws a detail reply over whatever the list bean showed, then fills the gallery, the
     * WebView, the coupon link and the QR code. isLoad is set last, so an empty couponLink
     * afterwards means no coupon.
     */
    private void showGoods(PromotionDetailsBean goods) {
        showPrices(goods.getTitle(), goods.getPict_url(), goods.getZk_final_price(), goods.getCoupon_amount(), goods.getCommission());
        storeSoldNum.setText("已售" + goods.getVolume());
        // user_type "1" shows 天猫, and any other value shows 淘宝.
        hh.setText("1".equals(goods.getUser_type()) ? "天猫" : "淘宝");
        storeNameTv.setText(goods.getShop_title());
        txtShopTitle.setText(goods.getShop_title());
        txtAddress.setText(goods.getProvcity());
        // The location row is hidden when provcity is null or empty.
        llAddress.setVisibility(TextUtils.isEmpty(goods.getProvcity()) ? View.GONE : View.VISIBLE);
        // The validity line is written only when an end time exists; otherwise the earlier text
        // stays.
        if (!TextUtils.isEmpty(goods.getCoupon_end_time())) {
            txtTime.setText("使用期限:" + goods.getCoupon_start_time() + "-" + goods.getCoupon_end_time());
        }
        List<String> images = new ArrayList<>();
        // The inner value is an Object and may be a List, where each element becomes its string,
        // or a single value. A null wrapper or null value adds nothing.
        Object small = goods.getSmall_images() == null ? null : goods.getSmall_images().getSmall_images();
        if (small instanceof List) {
            for (Object o : (List<?>) small) {
                images.add(String.valueOf(o));
            }
        } else if (small != null) {
            images.add(String.valueOf(small));
        }
        // Falling back to the main picture gives the banner and the WebView at least one entry.
        if (images.isEmpty()) {
            images.add(goods.getPict_url());
        }
        homeBanner.setPages(images, new MZHolderCreator<ImageHolder>() {
            @Override
            public ImageHolder createViewHolder() {
                return new ImageHolder();
            }
        });
        homeBanner.start();
        String html = "<div>";
        // Each URL is HTML-escaped before going into src, the same as the banner URLs.
        for (String url : images) {
            html += "<img src='" + TextUtils.htmlEncode(url) + "' style='width: 100%;'>";
        }
        webDetail.loadDataWithBaseURL(null, html + "</div>", "text/html", "utf-8", null);
        // A non-empty coupon_click_url_r is preferred, otherwise coupon_click_url is used. Null
        // becomes "" so the empty-string checks in onViewClicked hold.
        couponLink = !TextUtils.isEmpty(goods.getCoupon_click_url_r()) ? goods.getCoupon_click_url_r() : goods.getCoupon_click_url();
        if (couponLink == null) {
            couponLink = "";
        }
        erweima_tv.setImageBitmap(ZxingUtils.createBitmap(couponLink));
        isLoad = true;
    }

    /** One gallery page. */
    static class ImageHolder implements MZViewHolder<String> {
        /**
         * Each holder owns one ImageView, created in createView and filled in onBind.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, String url) {
            // no_banner stays in place while the page image loads.
            Glide.with(context).load(url).placeholder(R.drawable.no_banner).dontAnimate().into(imageView);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commis:
            case R.id.txt_left4:
                // An empty link means the coupon is still loading before isLoad and means there is
                // no coupon after it.
                if (!"".equals(couponLink)) {
                    Intent couponIntent = new Intent(this, WebViewActivity.class);
                    couponIntent.putExtra("title", "优惠券领取");
                    couponIntent.putExtra("url", couponLink);
                    startActivity(couponIntent);
                } else {
                    T.showShort(this, isLoad ? "该商品没有优惠券！" : "优惠券正在加载中！");
                }
                break;
            case R.id.ll_home:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back an existing main screen and closes the
                // screens above it, instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.copy_friends_qq:
            case R.id.copy_friends_cicle_zone:
                // The QQ client's presence is checked before any poster is rendered or saved.
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    T.showShort(this, "请安装QQ客户端");
                    return;
                }
                // The poster is rendered, saved to the gallery, and shared by its file path. An
                // empty path means the save failed.
                String saveFilepath = ImgUtils.saveImageToGalleryForPath(this, BitmapUtils.createViewBitmap(share_fl, this));
                if ("".equals(saveFilepath)) {
                    T.showShort(this, "分享失败");
                    return;
                }
                // copy_friends_qq shares to QQ and copy_friends_cicle_zone shares to Qzone. This
                // activity is passed as the IUiListener for the result.
                if (view.getId() == R.id.copy_friends_qq) {
                    QQShareUtil.shareImgToQQ(saveFilepath, this, this);
                } else {
                    QQShareUtil.shareImgToQQZONE(saveFilepath, this, this);
                }
                break;
            case R.id.copy_friends_btn:
            case R.id.copy_friends_cicle_btn:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(this, "请安装微信客户端");
                    return;
                }
                // The poster bitmap is shared directly, without saving. The third argument is 0
                // for copy_friends_btn and 1 for copy_friends_cicle_btn.
                WxUtil.sharePicByBitMap(BitmapUtils.createViewBitmap(share_fl, this), "pyq",
                        view.getId() == R.id.copy_friends_btn ? 0 : 1, this);
                break;
            case R.id.copy_taobao_btn:
                // A toast appears only when the save succeeds.
                if (ImgUtils.saveImageToGallery(this, BitmapUtils.createViewBitmap(share_fl, this))) {
                    T.showShort(this, "保存成功");
                }
                break;
            case R.id.ll_right:
                // This sends the opposite of the shown state. The icon changes only after the
                // server confirms.
                collectRequest(!isCollect);
                break;
            case R.id.tv_finish:
                zz.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                share_fl.setVisibility(View.VISIBLE);
                // The 淘口令 is requested only once data is stored, because getTkl reads its title
                // and picture.
                if (data != null) {
                    getTkl();
                }
                break;
            case R.id.txt_finish:
            case R.id.view_zz:
                // Both the close text and the dim overlay hide the whole panel.
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                share_fl.setVisibility(View.GONE);
                break;
            case R.id.lll_vip:
                llVip.setVisibility(View.GONE);
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void onScroll(int scrollY) {
        // The header fades in over the 155 px after the first 100: scrollY 200 gives alpha 100,
        // and 355 or more gives 255. The back button's dark circle fades from 0x88 the other way,
        // so alpha 100 leaves 36. The tabs and the status bar style switch at scrollY 100.
        int alpha = Math.max(0, Math.min(255, scrollY - 100));
        headView.getBackground().mutate().setAlpha(alpha);
        tpGroup.setVisibility(scrollY >= 100 ? View.VISIBLE : View.INVISIBLE);
        gradientDrawable.setColor(Color.argb(Math.max(0, 0x88 - alpha), 0, 0, 0));
        StatusBarUtils.setImmersiveStatusBar(this, scrollY >= 100);
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();
        // After a login message, a refresh is scheduled one second later. onDestroy cancels it if
        // the screen closes first.
        handler.postDelayed(new Runnable() {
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
        // Pending runnables are cleared before teardown so the ticker and the delayed refresh
        // touch no views afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        webDetail.destroy();
    }

    private void getGoodsMsgRequest() {
        RequestParams params = new RequestParams();
        params.put("num_iid", num_iid);
        HttpUtils.post("http://api.example/app.php?c=Tbk&a=getGoodsMsg", params, new onOKJsonHttpResponseHandler<PromotionDetailsBean>(new TypeToken<Response<PromotionDetailsBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<PromotionDetailsBean> response) {
                if (isDestroyed()) {
                    return;
                }
                // data is replaced only by a successful reply that carries data, so a failed
                // refresh keeps the last goods shown.
                if (response.isSuccess() && response.getData() != null) {
                    data = response.getData();
                    showGoods(data);
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            // onFinish ends the refresh after success and failure alike.
            @Override
            public void onFinish() {
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /** Tbk createTpwd: the 淘口令 of the coupon link, copied to the clipboard. */
    private void getTkl() {
        RequestParams params = new RequestParams();
        // The title, current couponLink and picture are sent. On code 0 the returned text goes to
        // the clipboard, any other code shows "非淘宝客商品", and unparsable text is only logged.
        params.put("text", data.getTitle());
        params.put("url", couponLink);
        params.put("logo", data.getPict_url());
        HttpUtils.post("http://api.example/app.php?c=Tbk&a=createTpwd", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jObj = JSONObject.parseObject(responseString);
                    if (jObj.getIntValue("code") == 0) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("Label", jObj.getString("data")));
                        T.showShort(PromotionDetailsActivity.this, "淘口令复制成功");
                    } else {
                        T.showShort(PromotionDetailsActivity.this, "非淘宝客商品");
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

    private void getSmokeRequest() {
        RequestParams params = new RequestParams();
        params.put("num_iid", num_iid);
        HttpUtils.post("http://api.example/app.php?c=Tbk&a=getGoodsSmoke", params, new onOKJsonHttpResponseHandler<GoodsSmoke>(new TypeToken<Response<GoodsSmoke>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<GoodsSmoke> response) {
                // A destroyed screen, a failed reply or a missing list leaves the ticker as it is.
                if (isDestroyed() || !response.isSuccess() || response.getData() == null || response.getData().list == null) {
                    return;
                }
                smokes.clear();
                smokes.addAll(response.getData().list);
                llSMoke.setVisibility(smokes.isEmpty() ? View.GONE : View.VISIBLE);
                // Pending runs are removed before restarting, so a second reply cannot start a
                // second 3-second loop.
                handler.removeCallbacks(smokeTask);
                if (!smokes.isEmpty()) {
                    // Calling run directly shows the first line at once and schedules the rest.
                    smokeTask.run();
                }
            }
        });
    }

    /** Haodanku's similar goods of this goods. */
    private void getRecommendRequest() {
        // The item id is part of the path rather than a parameter. Only a string code "1" updates
        // the list.
        HttpUtils.get("http://v2.api.haodanku.com/get_similar_info/apikey/YOUR_API_KEY/itemid/" + num_iid, null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jObj = JSONObject.parseObject(responseString);
                    if (isDestroyed() || !"1".equals(jObj.getString("code"))) {
                        return;
                    }
                    recommends.clear();
                    // The list is replaced in place and the shared adapter notified. The section
                    // is hidden when the reply has no items, and network failures are ignored.
                    recommends.addAll(JSON.parseArray(jObj.getString("data"), HaoDanBean.class));
                    recommendAdapter.notifyDataSetChanged();
                    aboutComment.setVisibility(recommends.isEmpty() ? View.GONE : View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Reads the collect state once per open. "Y" means collected, and any other value means not
     * collected.
     */
    private void isCollectRequest() {
        RequestParams params = new RequestParams();
        params.put("goods_id", num_iid);
        HttpUtils.post(true, "http://app.shop.example/app.php?c=TbkCollect&a=is_collect", params, new onOKJsonHttpResponseHandler<IsCollectBean>(new TypeToken<Response<IsCollectBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<IsCollectBean> response) {
                if (response.isSuccess()) {
                    showCollect("Y".equals(response.getData().getIs_collect()));
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /** TbkCollect collect (collect true) or cancelCollect. */
    private void collectRequest(final boolean collect) {
        // The action is collect or cancelCollect depending on the argument. A loading dialog
        // covers the call from start to finish.
        RequestParams params = new RequestParams();
        params.put("goods_id", num_iid);
        HttpUtils.post(true, "http://app.shop.example/app.php?c=TbkCollect&a=" + (collect ? "collect" : "cancelCollect"), params, new TextHttpResponseHandler() {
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
                    if (jObj.getIntValue("code") == 0) {
                        // The UI switches to the requested state only on code 0; any other code
                        // shows msg.
                        showCollect(collect);
                    } else {
                        showToast(jObj.getString("msg"));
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
     * This is the one place that keeps isCollect and ll_right's icon and label in step. Bounds are
     * set because setCompoundDrawables draws at the bounds given.
     */
    private void showCollect(boolean collected) {
        isCollect = collected;
        Drawable drawable = getResources().getDrawable(collected ? R.mipmap.coll_red : R.mipmap.coll_dark);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        llRight.setCompoundDrawables(null, drawable, null, null);
        llRight.setText(collected ? "已收藏" : "收藏");
    }

    /**
     * These QQ share callbacks do nothing. The activity implements IUiListener so it can pass
     * itself to QQShareUtil.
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
}
