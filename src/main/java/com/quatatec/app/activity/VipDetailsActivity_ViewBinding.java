/*
 * Looks up each widget field of VipDetailsActivity by resource id in a view tree, stores it on the
 * activity, and sends clicks from thirteen of those widgets to the activity's single onViewClicked
 * method. The constructor must run before the activity touches any bound field. unbind reverses
 * the work: it nulls every field it set and detaches every click listener. The private View fields
 * at the bottom hold the clickable widgets until then, because unbind cannot reach them through
 * the activity once its fields are cleared.
 */
package com.quatatec.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatatec.app.R;
import com.quatatec.app.utils.MyScrollView;
import com.youth.banner.Banner;

/**
 * Holds the activity only between binding and unbind; a null target marks the binding as already
 * cleared.
 */
public class VipDetailsActivity_ViewBinding implements Unbinder {
    private VipDetailsActivity target;
    /**
     * Binds against the window's decor view, so ids are searched across the whole window content.
     * The activity must already have its content view set, or every required lookup fails.
     */
    @UiThread
    public VipDetailsActivity_ViewBinding(VipDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds target's fields to widgets found under source, in the order written. Any missing id
     * stops the constructor with an exception, and fields assigned before it stay set. Each
     * description string such as "field 'headView'" appears in that exception's message, so it
     * should name the field or method being bound.
     */
    @UiThread
    public VipDetailsActivity_ViewBinding(VipDetailsActivity target, View source) {
        this.target = target;

        target.headView = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'headView'", LinearLayout.class);
        // Clickable widgets are fetched once as a plain View. The same object is then cast for the
        // field, given a listener and kept in a private field for unbind.
        View tvLeftView = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        // castView fails with an exception if the widget under this id is not a TextView. The same
        // holds for every typed lookup below.
        target.tvLeft = Utils.castView(tvLeftView, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Kept so unbind can detach the listener after target.tvLeft has already been nulled.
        tvLeftClick = tvLeftView;
        // Every listener here is ButterKnife's DebouncingOnClickListener, which drops a repeated
        // tap that arrives before the first one has been handled. A fast double tap therefore
        // reaches onViewClicked once.
        tvLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All thirteen listeners call the same handler and pass the clicked view. That
                // view is the only thing that tells the activity which widget was tapped.
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", Banner.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
        target.afterCouponTv = Utils.findRequiredViewAsType(source, R.id.after_coupon_tv, "field 'afterCouponTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target. refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target. scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
        target. tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        View txtLeftView = Utils.findRequiredView(source, R.id.txt_left, "field 'txt_left' and method 'onViewClicked'");
        target.txt_left = Utils.castView(txtLeftView, R.id.txt_left, "field 'txt_left'", TextView.class);
        txtLeftClick = txtLeftView;
        txtLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // zz is stored as a plain View with no cast, so its layout may use any widget type.
        View zzView = Utils.findRequiredView(source, R.id.view_zz, "field 'zz' and method 'onViewClicked'");
        target. zz = zzView;
        zzClick = zzView;
        zzView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target. llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target. ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
        target. tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target. share_fl = Utils.findRequiredViewAsType(source, R.id.share_fl, "field 'share_fl'", FrameLayout.class);
        target. iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.title_share_tv = Utils.findRequiredViewAsType(source, R.id.title_share_tv, "field 'title_share_tv'", TextView.class);
        target. tv_for_share = Utils.findRequiredViewAsType(source, R.id.tv_for_share, "field 'tv_for_share'", TextView.class);
        target. after_coupon_share_tv = Utils.findRequiredViewAsType(source, R.id.after_coupon_share_tv, "field 'after_coupon_share_tv'", TextView.class);
        target. price_share_tv = Utils.findRequiredViewAsType(source, R.id.price_share_tv, "field 'price_share_tv'", TextView.class);
        target. erweima_tv = Utils.findRequiredViewAsType(source, R.id.erweima_tv, "field 'erweima_tv'", ImageView.class);

        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.txtPtj = Utils.findRequiredViewAsType(source, R.id.txt_ptj, "field 'txtPtj'", TextView.class);
        // vLine is also left as a plain View; only the id has to exist.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target. detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);

        View tvFinishView = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(tvFinishView, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishClick = tvFinishView;
        tvFinishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View copyTaobaoView = Utils.findRequiredView(source, R.id.copy_taobao_btn, "field 'copyTaobaoBtn' and method 'onViewClicked'");
        target.copyTaobaoBtn = Utils.castView(copyTaobaoView, R.id.copy_taobao_btn, "field 'copyTaobaoBtn'", TextView.class);
        copyTaobaoBtnClick = copyTaobaoView;
        copyTaobaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        View copyFriendsCicleView = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "field 'copyFriendsCicleBtn' and method 'onViewClicked'");
        target.copyFriendsCicleBtn = Utils.castView(copyFriendsCicleView, R.id.copy_friends_cicle_btn, "field 'copyFriendsCicleBtn'", TextView.class);
        copyFriendsCicleBtnClick= copyFriendsCicleView;
        copyFriendsCicleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });



        View copyFriendsView = Utils.findRequiredView(source, R.id.copy_friends_btn, "field 'copyFriendsBtn' and method 'onViewClicked'");
        target.copyFriendsBtn = Utils.castView(copyFriendsView, R.id.copy_friends_btn, "field 'copyFriendsBtn'", TextView.class);
        copyFriendsBtnClick= copyFriendsView;
        copyFriendsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });



        View txtFinishView = Utils.findRequiredView(source, R.id.txt_finish, "field 'txtFinish' and method 'onViewClicked'");
        target.txtFinish = Utils.castView(txtFinishView, R.id.txt_finish, "field 'txtFinish'", TextView.class);
        txtFinishClick= txtFinishView;
        txtFinishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });



        target.hh = Utils.findRequiredViewAsType(source, R.id.hh, "field 'hh'", TextView.class);
        View llRightView = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(llRightView, R.id.ll_right, "field 'llRight'", TextView.class);
        llRightClick= llRightView;
        llRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        target.storeSoldNum = Utils.findRequiredViewAsType(source, R.id.store_sold_num, "field 'storeSoldNum'", TextView.class);

        target.txtScore1 = Utils.findRequiredViewAsType(source, R.id.txt_score1, "field 'txtScore1'", TextView.class);
        target.txtScore2 = Utils.findRequiredViewAsType(source, R.id.txt_score2, "field 'txtScore2'", TextView.class);
        target.txtScore3 = Utils.findRequiredViewAsType(source, R.id.txt_score3, "field 'txtScore3'", TextView.class);
        target.hh2 = Utils.findRequiredViewAsType(source, R.id.hh2, "field 'hh2'", TextView.class);
        target.txt_coupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txt_coupon'", TextView.class);

        target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
        // ll_home has no field on the activity; it is looked up only to receive clicks. That is
        // why its description names just the method.
        View ll_home =  Utils.findRequiredView(source, R.id.ll_home,"method 'onViewClicked'");

        ll_home.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This private field is the only reference to ll_home after the constructor returns.
        // Without it, unbind could not remove the listener. Setting it after the listener makes no
        // difference, since both happen here.
        llHomeClick = ll_home;

        // commis, copy_friends_qq and copy_friends_cicle_zone follow the same pattern as ll_home:
        // click-only, with no activity field.
        View commisView = Utils.findRequiredView(source, R.id.commis, "method 'onViewClicked'");
        commisView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        commisClick = commisView;


        View copyFriensQq = Utils.findRequiredView(source, R.id.copy_friends_qq, "method 'onViewClicked'");
        copyFriensQq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        copyFriendsQqClick = copyFriensQq;

        View copyFriendCicleZone = Utils.findRequiredView(source, R.id.copy_friends_cicle_zone, "method 'onViewClicked'");
        copyFriendCicleZone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        copyFriendsCicleZoneClick = copyFriendCicleZone;

    }

    /**
     * Clears the binding. It must be called at most once: a second call finds target null and
     * throws. Each anonymous listener captures the activity, so detaching them means the views no
     * longer hold the activity through their listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
    // A local copy is taken so the fields can still be nulled through it after this.target is
    // cleared on the next lines.
    VipDetailsActivity target = this.target;
        // Guards against a double unbind, which would otherwise null fields on nothing and call
        // setOnClickListener through already-nulled private fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before any field is touched, so any later unbind call
        // throws even if this one stops partway.
        this.target = null;

        // Every field the constructor assigned on the activity is nulled here. A field added to
        // the constructor must also be added to this list, or its view stays referenced.
        target.headView = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.homeBanner = null;
        target.titleTv = null;
        target.storeNameTv = null;
        target.afterCouponTv = null;
        target.priceTv = null;
        target. refreshLayout = null;
        target. scrollView = null;
        target. tvShare = null;
        target.txt_left = null;
        target. zz = null;
        target. llShare = null;
        target. ll_vip = null;
        target. tv_num = null;
        target. share_fl = null;
        target. iv = null;
        target.title_share_tv = null;
        target. tv_for_share = null;
        target. after_coupon_share_tv = null;
        target. price_share_tv = null;
        target. erweima_tv = null;
        target. txtDesc = null;
        target. txtPtj = null;
        target. vLine = null;
        target. detail = null;
        target. tvFinish = null;
        target. copyTaobaoBtn = null;
        target. copyFriendsCicleBtn = null;
        target. copyFriendsBtn = null;
        target. txtFinish = null;
        target. hh = null;
        target. llRight = null;
        target. storeSoldNum = null;
        target. txtScore1 = null;
        target. txtScore2 = null;
        target. txtScore3 = null;
        target. hh2 = null;
        target. txt_coupon = null;
        target. webDetail = null;
        // Listeners are removed through the private fields because the matching activity fields
        // were nulled above. zz is handled the same way, although target.zz points at the same
        // object.
        tvLeftClick.setOnClickListener(null);
        tvLeftClick = null;
        txtLeftClick.setOnClickListener(null);
        txtLeftClick = null;
        zzClick.setOnClickListener(null);
        zzClick = null;
        tvFinishClick.setOnClickListener(null);
        tvFinishClick = null;
        copyTaobaoBtnClick.setOnClickListener(null);
        copyTaobaoBtnClick = null;
        copyFriendsCicleBtnClick.setOnClickListener(null);
        copyFriendsCicleBtnClick = null;
        copyFriendsBtnClick.setOnClickListener(null);
        copyFriendsBtnClick = null;
        txtFinishClick.setOnClickListener(null);
        txtFinishClick = null;
        llRightClick.setOnClickListener(null);
        llRightClick = null;

        // These four widgets never had an activity field, so the private fields are their only
        // handle here.
        llHomeClick.setOnClickListener(null);
        llHomeClick = null;
        commisClick.setOnClickListener(null);
        commisClick = null;
        copyFriendsQqClick.setOnClickListener(null);
        copyFriendsQqClick = null;
        copyFriendsCicleZoneClick.setOnClickListener(null);
        copyFriendsCicleZoneClick = null;

    }

    /**
     * One field per clickable widget, thirteen in all, matching the thirteen setOnClickListener
     * calls in the constructor. Each is set in the constructor and nulled in unbind. A click
     * binding added to the constructor needs a new field here and a matching line in unbind.
     */
    private View llHomeClick;
    private View commisClick;
    private View copyFriendsQqClick;
    private View copyFriendsCicleZoneClick;
    private View tvLeftClick;
    private View txtLeftClick;
    private View zzClick;
    private View tvFinishClick;
    private View copyTaobaoBtnClick;
    private View copyFriendsCicleBtnClick;
    private View copyFriendsBtnClick;
    private View txtFinishClick;
    private View llRightClick;
}
