package com.quatatec.app.https;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.quatatec.app.CaiNiaoApplication;
import com.quatatec.app.common.SPUtils;

/**
 * One shared async-http client for every request of the app; replies arrive on the caller's
 * looper.
 */
public class HttpUtils {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setTimeout(15000);
    }

    public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.get(url, params, handler);
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, params, handler);
    }

    /** With addToken, the stored login token goes along as "token". */
    public static void post(boolean addToken, String url, RequestParams params, ResponseHandlerInterface handler) {
        if (addToken) {
            params.put("token", SPUtils.getStringData(CaiNiaoApplication.getAppContext(), "token", ""));
        }
        client.post(url, params, handler);
    }

    public static void post1(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, params, handler);
    }

    /** Posts on behalf of the logged-in user. */
    public static void postUpload(String url, RequestParams params, ResponseHandlerInterface handler) {
        post(true, url, params, handler);
    }
}
