package com.quatatec.app;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quatatec.app.common.SPUtils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import standin.CoreApi;
import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server and idles the main looper until a reply has been handled. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startServer() {
        try {
            StandInServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts route (null: none, so a 404) in the stand-in's place for key; returns the one it replaced. */
    @SuppressWarnings("unchecked")
    public static StandInServer.Route route(String key, StandInServer.Route route) {
        try {
            Field routes = StandInServer.class.getDeclaredField("routes");
            routes.setAccessible(true);
            return ((Map<String, StandInServer.Route>) routes.get(null)).put(key, route);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Holds each reply on key until latch opens (a request the user leaves behind); returns the route held. */
    public static StandInServer.Route hold(String key, CountDownLatch latch) {
        StandInServer.Route served = route(key, null);
        route(key, request -> {
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return served.handle(request);
        });
        return served;
    }

    /** A finger drag over a refresh layout: down (1) refreshes, up (-1) loads more. */
    public static void pull(View refreshLayout, int direction) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        float[] ys = {y, y + direction * 30, y + direction * 300};
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, ys[1], 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, ys[2], 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, ys[2], 0));
    }

    /** Logs the stand-in user of that phone in (registering it first if need be) and stores its token and rates. */
    public static CoreApi.User logIn(String phone) {
        CoreApi.User user = CoreApi.usersByPhone.get(phone);
        if (user == null) {
            user = CoreApi.addUser(phone, "123456", "tester");
        }
        SPUtils.saveStringData(CaiNiaoApplication.getAppContext(), "token", CoreApi.login(user));
        SPUtils.saveStringData(CaiNiaoApplication.getAppContext(), "rate", user.rate);
        SPUtils.saveStringData(CaiNiaoApplication.getAppContext(), "jd_base_commission_rate", user.jd_base_commission_rate);
        return user;
    }

    /** Runs the main looper (posted work and replies) until the condition holds, 15 s at most. */
    public static void waitUntil(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        fail("condition not met in time");
    }

    /** Lets posted and delayed work of the main looper run for the given time. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }
}
