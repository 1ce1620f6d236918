package com.quatatec.app;

import android.os.Looper;

import com.quatatec.app.common.SPUtils;

import java.util.concurrent.Callable;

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
