/*
 * Turns a text reply into a Response of the caller's type using one shared Gson instance, then
 * calls the two-argument onSuccess. A reply Gson rejects, or one that parses to null, goes to
 * onFailure with the raw text instead. The TypeToken must be an anonymous subclass, such as new
 * TypeToken<Response<X>>(){}, so the generic type is still known at run time.
 */
package com.quatatec.app.https;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quatatec.app.bean.Response;

import cz.msebera.android.httpclient.Header;

/**
 * Parses the backend's {"code","msg","data"} reply into Response&lt;T&gt; with Gson; a reply that
 * does not parse is reported through onFailure.
 */
public abstract class onOKJsonHttpResponseHandler<T> extends TextHttpResponseHandler {

    private static final Gson gson = new Gson();
    private final TypeToken<Response<T>> typeToken;

    public onOKJsonHttpResponseHandler(TypeToken<Response<T>> typeToken) {
        this.typeToken = typeToken;
    }

    public abstract void onSuccess(int statusCode, Response<T> response);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response<T> response;
        try {
            response = gson.fromJson(responseString, typeToken.getType());
        } catch (RuntimeException e) {
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        // Turning a null result into a failure means subclasses never receive a null response.
        if (response == null) {
            onFailure(statusCode, headers, responseString, new IllegalStateException("empty reply"));
            return;
        }
        onSuccess(statusCode, response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}
