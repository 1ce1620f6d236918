/*
 * Robolectric tests drive VipDetailsActivity through DetailTestKit and TestSupport, against a
 * local server that starts once for the class. Each test builds the launch Intent with goods() and
 * opens the activity. It then checks the goods fields shown at once, the detail that arrives later
 * (gated on isLoad), the collect toggle, the login redirect, the coupon button and the share
 * panel. Login state comes from calling DetailTestKit.logIn or from leaving it out, and one test
 * sets group_id in ACache instead. Started activities are read one at a time with
 * DetailTestKit.next, which gives null when nothing was started.
 */
package com.quatatec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.bean.VIPBean;
import com.quatatec.app.common.ACache;
import com.quatatec.app.login.WelActivity;
import com.quatatec.app.utils.WxUtil;
import com.tencent.tauth.Tencent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipDetailsActivityTest {

    /**
     * Runs once before any test in the class; the detail, coupon and collect requests these tests
     * wait on go to this server.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** As the VIP list opens it: a Bundle "goods" holding the VIPBean under "goods". */
    static Intent goods(String id, String discount) {
        Bundle bundle = new Bundle();
        // Only the id and the last argument (discount) vary between tests; the showsGoods test
        // reads the fourth and fifth arguments back as "原价:￥199.00" and "￥129.00".
        bundle.putSerializable("goods", new VIPBean(id, "VIP连衣裙", "", "199.00", "129.00", "12.5", discount));
        return new Intent().putExtra("goods", bundle);
    }

    private static String text(VipDetailsActivity a, int id) {
        // The cast throws if the id is not a TextView, and a missing view gives a
        // NullPointerException, so callers pass only ids of text views.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsGoodsLoadsDetailAndOpensCouponLink() {
        // Logging in first matters: without a token, the opening screen toasts "请先登录" and starts
        // WelActivity, as the no-token test shows.
        DetailTestKit.logIn();
        VipDetailsActivity a = DetailTestKit.open(VipDetailsActivity.class, goods("6918000000001", "70"));
        assertEquals("VIP连衣裙", text(a, R.id.title_tv));
        assertEquals("原价:￥199.00", text(a, R.id.price_tv));
        assertEquals("￥129.00", text(a, R.id.after_coupon_tv));
        // The discount "70" is shown with two decimals, as "70.00".
        assertEquals("70.00", text(a, R.id.txt_coupon));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_vip).getVisibility());
        // isLoad turns true only after the detail reply has been applied, so the banner, web
        // detail and QR drawable are checked only after this wait.
        TestSupport.waitUntil(() -> a.isLoad);
        assertEquals(2, DetailTestKit.pages(a.homeBanner));
        // Robolectric's WebView shadow records the HTML given to loadDataWithBaseURL, so the
        // detail images can be matched in that string.
        assertTrue(shadowOf(a.webDetail).getLastLoadDataWithBaseURL().data.contains("1_d2.jpg"));
        assertNotNull(a.erweima_tv.getDrawable());

        // The coupon button starts WebViewActivity with a fixed title and a product URL that ends
        // in the goods id.
        DetailTestKit.click(a, R.id.txt_left);
        Intent web = DetailTestKit.next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("优惠券领取", web.getStringExtra("title"));
        assertEquals("https://m.vip.com/product-6918000000001.html", web.getStringExtra("url"));
    }

    @Test
    public void partnerGroupsDoNotSeeVipRow() {
        // This test does not log in; group_id "3" alone hides ll_vip, and an empty discount makes
        // the button read "￥0元".
        ACache.get(RuntimeEnvironment.getApplication()).put("group_id", "3");
        VipDetailsActivity a = DetailTestKit.open(VipDetailsActivity.class, goods("6918000000001", ""));
        assertEquals(View.GONE, a.findViewById(R.id.ll_vip).getVisibility());
        assertEquals("下单省\r\n￥0元", text(a, R.id.txt_left));
    }

    @Test
    public void collectIsKeptPerUserAndGoods() {
        DetailTestKit.logIn();
        VipDetailsActivity a = DetailTestKit.open(VipDetailsActivity.class, goods("6918000000001", "70"));
        // Waiting for both the initial "收藏" label and isLoad makes the click below toggle from a
        // known state.
        TestSupport.waitUntil(() -> "收藏".equals(text(a, R.id.ll_right)) && a.isLoad);
        DetailTestKit.click(a, R.id.ll_right);
        TestSupport.waitUntil(() -> "已收藏".equals(text(a, R.id.ll_right)));

        // A new activity for the same goods shows "已收藏", so the collect state outlives the
        // activity; other goods (…002) still show "收藏".
        VipDetailsActivity again = DetailTestKit.open(VipDetailsActivity.class, goods("6918000000001", "70"));
        TestSupport.waitUntil(() -> "已收藏".equals(text(again, R.id.ll_right)));
        VipDetailsActivity other = DetailTestKit.open(VipDetailsActivity.class, goods("6918000000002", "70"));
        TestSupport.waitUntil(() -> "收藏".equals(text(other, R.id.ll_right)));

        // Un-collecting here is why the reopened screen further down expects "收藏" again.
        DetailTestKit.click(again, R.id.ll_right);
        TestSupport.waitUntil(() -> "收藏".equals(text(again, R.id.ll_right)));
        DetailTestKit.logIn();
        VipDetailsActivity otherUser = DetailTestKit.open(VipDetailsActivity.class, goods("6918000000001", "70"));
        TestSupport.waitUntil(() -> "收藏".equals(text(otherUser, R.id.ll_right)));
        VipDetailsActivity reopened = DetailTestKit.open(VipDetailsActivity.class, goods("6918000000001", "70"));
        TestSupport.waitUntil(() -> "收藏".equals(text(reopened, R.id.ll_right)));
    }

    @Test
    public void withoutTokenRefreshOpensWelcomeAndCouponIsStillLoading() {
        // No login: the screen toasts "请先登录" and starts WelActivity, and the coupon click that
        // follows finds no coupon data yet.
        VipDetailsActivity a = DetailTestKit.open(VipDetailsActivity.class, goods("6918000000001", "70"));
        TestSupport.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        Intent wel = DetailTestKit.next();
        assertEquals(WelActivity.class.getName(), wel.getComponent().getClassName());
        DetailTestKit.click(a, R.id.commis);
        assertEquals("优惠券正在加载中！", ShadowToast.getTextOfLatestToast());
        // null here means the coupon click started nothing.
        assertNull(DetailTestKit.next());
    }

    @Test
    public void goodsWithoutCouponLinkSaysSoOnceLoaded() {
        DetailTestKit.logIn();
        // Goods …002 load with no coupon link, so commis toasts that there is no coupon once
        // isLoad is true.
        VipDetailsActivity a = DetailTestKit.open(VipDetailsActivity.class, goods("6918000000002", "70"));
        TestSupport.waitUntil(() -> a.isLoad);
        DetailTestKit.click(a, R.id.commis);
        assertEquals("该商品没有优惠券！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePanelHandsPosterToQqAndWeChat() {
        VipDetailsActivity a = DetailTestKit.open(VipDetailsActivity.class, goods("6918000000001", "70"));
        // Before any package is installed, the QQ button only toasts that the client is missing.
        DetailTestKit.click(a, R.id.copy_friends_qq);
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());

        DetailTestKit.click(a, R.id.tv_finish);
        assertEquals(View.VISIBLE, a.findViewById(R.id.share_fl).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_share).getVisibility());
        // Registering both packages makes the QQ and WeChat branches run in place of the install
        // toast.
        DetailTestKit.install("com.tencent.mobileqq");
        DetailTestKit.install("com.tencent.mm");
        // The new share is the one at index shares, because each share call adds exactly one
        // entry, as the next assertion checks.
        int shares = Tencent.SHARES.size();
        DetailTestKit.click(a, R.id.copy_friends_cicle_zone);
        assertEquals(shares + 1, Tencent.SHARES.size());
        Tencent.Share share = Tencent.SHARES.get(shares);
        assertEquals(1, share.params.getInt("cflag"));
        // cflag 1 and a non-empty file at imageLocalUrl show that the poster was written to disk
        // before being handed over; the activity itself is the listener.
        assertTrue(new File(share.params.getString("imageLocalUrl")).length() > 0);
        assertEquals(a, share.listener);

        DetailTestKit.click(a, R.id.copy_friends_btn);
        // The friends button sends scene 0 along with a bitmap.
        assertEquals(0, WxUtil.lastScene);
        assertNotNull(WxUtil.lastBitmap);
        DetailTestKit.click(a, R.id.txt_finish);
        assertEquals(View.GONE, a.findViewById(R.id.share_fl).getVisibility());
    }
}
