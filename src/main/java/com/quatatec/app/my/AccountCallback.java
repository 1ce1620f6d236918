package com.quatatec.app.my;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.common.LogUtils;
import com.quatatec.app.login.WelActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reply of the account backend, {"code","msg","data"}, read with org.json as the login screens
 * do: code 0 reaches onOk, 105 (login lost) opens WelActivity, any other code shows its msg.
 */
public abstract class AccountCallback extends TextHttpResponseHandler {

    private final BaseActivity activity;

    public AccountCallback(BaseActivity activity) {
        this.activity = activity;
    }

    /** data is null when the reply carries none. */
    public abstract void onOk(JSONObject data, String msg);

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingDialog();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.closeLoadingDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        try {
            JSONObject json = new JSONObject(content);
            String msg = json.optString("msg");
            int code = json.optInt("code", -1);
            if (code == 0) {
                onOk(json.optJSONObject("data"), msg);
            } else if (code == 105) {
                activity.showToast(msg);
                activity.openActivity(WelActivity.class);
            } else {
                activity.showToast(msg);
            }
        } catch (JSONException e) {
            LogUtils.d("BaseActivity", e.toString());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
        LogUtils.d("BaseActivity", throwable.getMessage());
        activity.showToast(throwable.getMessage());
    }
}
