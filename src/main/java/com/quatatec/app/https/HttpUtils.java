package com.quatatec.app.https;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.quatatec.app.CaiNiaoApplication;
import com.quatatec.app.common.SPUtils;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * One shared async-http client for every request of the app; replies arrive on the caller's
 * looper.
 */
public class HttpUtils {

    private static final AsyncHttpClient client = new AsyncHttpClient() {
        // async-http runs every request in one shared HttpContext, so requests that run at the
        // same time swap their target host and connection; each request gets its own context.
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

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

    /** Posts on behalf of the logged-in user. */
    public static void postUpload(String url, RequestParams params, ResponseHandlerInterface handler) {
        post(true, url, params, handler);
    }
}
