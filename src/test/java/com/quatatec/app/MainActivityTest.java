/*
 * Robolectric tests of the main screen. They cover startup through the application class with four
 * tabs and the home tab checked, and a tab switch on an EventBus message. They also cover JSON
 * replies delivered through HttpUtils over plain and TLS URLs, and BaseHandler substituting an
 * activity-gone code once its activity finishes. A local test server is started once, before any
 * test in the class runs.
 */
package com.quatatec.app;

import android.os.Handler;
import android.os.Message;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.base.BaseHandler;
import com.quatatec.app.bean.MessageEvent;
import com.quatatec.app.bean.Response;
import com.quatatec.app.config.Constants;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.https.onOKJsonHttpResponseHandler;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Test
    public void launcherStartsThroughApplicationOnHomeTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checks that the application class itself was created and that the static app context
        // points at that same instance.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CaiNiaoApplication);
        assertSame(RuntimeEnvironment.getApplication(), CaiNiaoApplication.getAppContext());
        RadioGroup tabs = activity.findViewById(R.id.rg_tabs);
        assertEquals(4, tabs.getChildCount());
        assertEquals("首页", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertEquals(R.id.tab_home, tabs.getCheckedRadioButtonId());

        // The assertion follows without idling the looper, so the test expects the checked tab to
        // change during the post itself.
        EventBus.getDefault().post(new MessageEvent("shequ"));
        assertEquals(R.id.tab_material, tabs.getCheckedRadioButtonId());
    }

    /** Collects what one reply delivered, and on which thread. */
    static class Reply {
        /**
         * Set by the success callback. The wait polls for a non-null response, so a reply that
         * never reaches onSuccess fails the test at the timeout.
         */
        Response<JsonObject> response;
        boolean onMainThread;
    }

    private Reply post(String url, RequestParams params) {
        final Reply reply = new Reply();
        HttpUtils.post(url, params, new onOKJsonHttpResponseHandler<JsonObject>(new TypeToken<Response<JsonObject>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<JsonObject> response) {
                // Records whether the callback ran on the main looper's thread, which both
                // requests below require.
                reply.onMainThread = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
                reply.response = response;
            }
        });
        // Idles the main looper between polls so the delivered callback can run there.
        TestSupport.waitUntil(() -> reply.response != null);
        return reply;
    }

    @Test
    public void requestsReachStandInOverHttpAndHttps() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 1);
        Reply http = post("http://app.shop.example/app.php?c=Banner&a=getBannerList", params);
        assertTrue(http.onMainThread);
        // The plain HTTP banner request succeeds with a four-item list. The HTTPS request below is
        // expected to come back unsuccessful, carrying an error message.
        assertTrue(http.response.isSuccess());
        assertEquals(4, http.response.getData().getAsJsonArray("list").size());

        Reply https = post("https://api.example/app.php/Xueyuan/recommArticleList.html", new RequestParams());
        assertTrue(https.onMainThread);
        assertFalse(https.response.isSuccess());
        assertEquals("请先登录", https.response.getMsg());
    }

    @Test
    public void baseHandlerHandsActivityGoneOnceItsActivityFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final List<Integer> seen = new ArrayList<>();
        Handler handler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg, int what) {
                seen.add(what);
            }
        };
        // Message.obtain(handler, 7) sets what to 7. handleMessage is called directly rather than
        // sent, so no looper is involved.
        handler.handleMessage(Message.obtain(handler, 7));
        activity.finish();
        // After finish, the same message reaches the override with Constants.ACTIVITY_GONE instead
        // of 7.
        handler.handleMessage(Message.obtain(handler, 7));
        assertEquals(7, (int) seen.get(0));
        assertEquals(Constants.ACTIVITY_GONE, (int) seen.get(1));
    }
}
