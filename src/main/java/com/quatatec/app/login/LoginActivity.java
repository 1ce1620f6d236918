/*
 * Logs a user in with phone and password. initUI binds the views. initListener makes each input
 * swap its icon and underline with its content, and it checks both fields before login posts them.
 * A reply with code "0" copies every LOGIN_KEYS entry from data into both SPUtils and ACache,
 * sends a local login broadcast and closes the screen; any other code shows the server's msg.
 */
package com.quatatec.app.login;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.common.ACache;
import com.quatatec.app.common.CommonUtils;
import com.quatatec.app.common.LogUtils;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录: phone and password posted to UserAccount login; on success the login is stored (SPUtils and
 * ACache), the login broadcast goes out and the screen closes.
 */
public class LoginActivity extends BaseActivity {

    /** What a login stores, under the same keys in SPUtils and ACache. */
    public static final String[] LOGIN_KEYS = {"token", "uid", "phone", "group_id", "agent_id", "rate", "jd_base_commission_rate", "nickname"};

    /**
     * Assigned by ButterKnife.bind in initUI; initListener uses them, so initUI must have run
     * first.
     */
    EditText et_account;
    EditText et_psd;
    TextView tv_forgotpsd;
    TextView tv_login;
    ImageView iv1;
    View v1;
    ImageView iv3;
    View v3;

    @Override
    protected void initUI() {
        setContentView(R.layout.ac_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Each field has its own pair of drawables: the first while it is empty, the second once
        // it has text.
        initEdit(et_account, iv1, v1, R.mipmap.ic_login_phone, R.mipmap.ic_login_phone2);
        initEdit(et_psd, iv3, v3, R.mipmap.ic_login_pass, R.mipmap.ic_login_pass2);
        tv_forgotpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RetrievePasswordActvity.class);
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = getTextEditValue(et_account);
                String pwd = getTextEditValue(et_psd);
                // The checks run in order, so when both fields are empty only the phone prompt
                // appears.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("phone", phone);
                params.put("pwd", pwd);
                login(params);
            }
        });
    }

    /**
     * Reacts only to the back view and ignores any other id.
     */
    void onViewClicked(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    private void initEdit(final EditText view, final ImageView icon, final View line, final int empty, final int filled) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = TextUtils.isEmpty(view.getText().toString());
                icon.setBackgroundResource(isEmpty ? empty : filled);
                // A grey underline means empty and red means filled, switched together with the
                // icon above.
                line.setBackgroundColor(Color.parseColor(isEmpty ? "#F1F1F1" : "#E71619"));
            }
        });
    }

    private void login(RequestParams params) {
        // With no network, no request is made and no loading dialog appears.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        HttpUtils.post("https://app.example/app.php?c=UserAccount&a=login", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog("正在登录...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Decoded with the platform's default charset.
                String content = new String(bytes);
                LogUtils.d("BaseActivity", content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String msg = jsonObject.optString("msg");
                    // Compared as strings through optString, so both a numeric 0 and "0" count as
                    // success.
                    if ("0".equals(jsonObject.optString("code"))) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        ACache aCache = ACache.get(LoginActivity.this);
                        // A key missing from data is stored as an empty string, replacing any
                        // value an earlier login left.
                        for (String key : LOGIN_KEYS) {
                            SPUtils.saveStringData(LoginActivity.this, key, data.optString(key));
                            aCache.put(key, data.optString(key));
                        }
                        showToast(TextUtils.isEmpty(msg) ? "登录成功" : msg);
                        // The local broadcast reaches only receivers in this app registered for
                        // ACTION_LOGIN.
                        LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(new Intent(BaseActivity.ACTION_LOGIN));
                        finish();
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    LogUtils.d("BaseActivity", e.toString());
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Network and HTTP errors show the exception's message, not the response body.
                LogUtils.d("BaseActivity", throwable.getMessage());
                showToast(throwable.getMessage());
            }
        });
    }
}
