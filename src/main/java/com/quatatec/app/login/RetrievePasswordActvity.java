/*
 * Drives a password-reset screen where the user enters a phone number, requests an SMS code, then
 * submits the code with a new password typed twice. Typing exactly 11 characters in the phone
 * field enables the code button. A reply code of "0" to the code request starts a 60-second
 * countdown that locks and relabels that button until it ends. The final click checks the four
 * fields in a fixed order and posts phone, code and password, closing the screen when the reply
 * code is "0". The shared countdown field is created in initData and is used by the code-request
 * success handler and by onDestroy, so initData must run before either.
 */
package com.quatatec.app.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.common.CommonUtils;
import com.quatatec.app.common.LogUtils;
import com.quatatec.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePasswordActvity extends BaseActivity {
    @BindView(R.id.back)
    TextView tv_left;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.et_one)
    EditText et_one;
    @BindView(R.id.et_two)
    EditText et_two;
    @BindView(R.id.et_three)
    EditText et_three;
    @BindView(R.id.et_four)
    EditText et_four;
    @BindView(R.id.tv_fnish)
    TextView tv_fnish;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.v4)
    View v4;
    /**
     * Countdown that locks and relabels btn_code after a code is sent; it stays null until
     * initData runs, and onDestroy and a successful code request both dereference it.
     */
    private TimeCount time;

    @Override
    protected void initUI() {
        this.setContentView(R.layout.ac_ret_psd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // 60000 ms total with 1000 ms ticks; onTick divides by 1000 with truncation, so 59400 ms
        // left shows 59.
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 点击事件监听
     */
    @Override
    protected void initListener() {

        // Gives each of the four inputs its own watcher, which swaps its icon and underline
        // between the empty and filled looks.
        initEdit(et_one);
        initEdit(et_two);
        initEdit(et_three);
        initEdit(et_four);

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only rejects an empty phone here; the 11-character rule is enforced by the watcher
        // below, which disables the button.
        btn_code.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String mobile = getTextEditValue(et_one);
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入您的手机号码");
                    return;
                }
                getData(mobile);
            }
        });
        et_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters enables the button, so 10 or 12 disables it; until the
                // first edit the button keeps the enabled state set by the layout.
                if (et_one.length() == 11) {
                    btn_code.setEnabled(true);
                } else {
                    btn_code.setEnabled(false);
                }
            }
        });
        tv_fnish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = getTextEditValue(et_one);
                String code = getTextEditValue(et_two);
                String pass = getTextEditValue(et_three);
                String pass2 = getTextEditValue(et_four);

                // Checks run in order phone, code, password length, confirmation, match, and the
                // first failure shows its toast and stops.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入您的手机号");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                // Accepts 6 to 18 characters inclusive, so an empty password fails here (0 < 6);
                // character types are not checked.
                if (pass.length() < 6 || pass.length() > 18) {
                    showToast("请输入6-18位数字、字母或符号的密码");
                    return;
                }
                if (TextUtils.isEmpty(pass2)) {
                    showToast("请再次输入密码");
                    return;
                }
                if (!pass.equals(pass2)) {
                    showToast("抱歉两次输入密码不一致");
                    return;
                } else {
                    // The confirmation field is only compared, never sent; the server receives the
                    // keys phone, code and pwd.
                    RequestParams params = new RequestParams();
                    params.put("phone", mobile);
                    params.put("code", code);
                    params.put("pwd", pass);
                    retrieveData(params);
                }
            }
        });
    }

    /**
     * @Title: retrieveData
     * @Description:取回密码
     */
    public void retrieveData(RequestParams mParams) {
        // With no network a toast is shown and no request is made, so no loading dialog appears.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        String url = "https://app.example/app.php?c=UserAccount&a=findPwdByPhone";
        HttpUtils.post(true, url, mParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // Decodes the body with the platform default charset, which is UTF-8 on Android.
                String data = new String(bytes);
                LogUtils.d("BaseActivity", data);
                JSONObject ja;
                String code, message;
                try {
                    ja = new JSONObject(data);
                    code = ja.optString("code");
                    message = ja.optString("msg");
                    // A missing "code" key makes optString return an empty string, which takes the
                    // failure branch; both branches show the server's "msg".
                    if ("0".equalsIgnoreCase(code)) {
                        showToast(message);
                        // Closes the screen only after a successful reset.
                        finish();
                    } else {
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.d("BaseActivity", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                LogUtils.d("BaseActivity", throwable.getMessage());
                // Shows the raw exception message as the toast text.
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                // The library calls onStart before the request and onFinish after success or
                // failure, so the dialog opened here is always closed below.
                showLoadingDialog("正在提交...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }

    /**
     * Asks the server to send a code to the given phone. There is no connectivity check here, and
     * failures are only logged, so the user gets no toast on a network error.
     */
    private void getData(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtils.post("https://app.example/app.php?c=MobSms&a=mobPhoneCheck", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

                        String data = new String(bytes);
                        LogUtils.e("BaseActivity", "onSuccess()--" + data);

                        String code, message;
                        JSONObject ja;
                        try {
                            ja = new JSONObject(data);
                            code = ja.optString("code");
                            message = ja.optString("msg");

                            // Code "0" means the SMS was sent; only then does the countdown start,
                            // so a rejected number leaves the button usable.
                            if ("0".equalsIgnoreCase(code)) {
                                showToast(message);
                                // Needs the timer built by initData; calling start again while
                                // running restarts it from 60 seconds.
                                time.start();
                            } else {
                                showToast(message);
                            }

                        } catch (JSONException e) {
                            LogUtils.i("BaseActivity", e.toString());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

                        LogUtils.e("BaseActivity", "onFailure()--" + throwable.toString());
                    }
                });
    }

    /**
     * Inner, non-static timer so its callbacks can reach btn_code and the activity's resources.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        @SuppressLint("NewApi")
        public void onFinish() {// 计时完毕时触发
            // Restores the original label, clickability and red style once the 60 seconds run out.
            btn_code.setText(getResources().getString(R.string.get_verification_code));
            btn_code.setClickable(true);
            btn_code.setTextColor(getResources().getColor(R.color.app_red));
            btn_code.setBackground(getResources().getDrawable(R.drawable.bg_txt_red));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Re-applied on every tick because setClickable and setEnabled are independent flags,
            // and the phone watcher can still toggle the enabled flag during the countdown.
            btn_code.setClickable(false);
            // Builds the label as a prefix, the whole seconds left, then the seconds suffix
            // string.
            btn_code.setText("倒计时" + (millisUntilFinished / 1000) + getResources().getString(R.string.seconds_after));
            btn_code.setTextColor(getResources().getColor(R.color.col_999));
            btn_code.setBackground(getResources().getDrawable(R.drawable.bg_txt_hint));
        }
    }

    /**
     * Treats the argument as a Throwable whose message is a JSON object and toasts its non-empty
     * "detail" field. A cast failure, null message or non-JSON message lands in the catch and is
     * only logged.
     */
    private void processError(Object response) {
        try {
            ((Throwable) response).printStackTrace();
            Throwable e = (Throwable) response;
            JSONObject hs = new JSONObject(e.getMessage());
            String detail = hs.optString("detail");
            hs.optInt("status");
            if (!TextUtils.isEmpty(detail)) {
                showToast(detail);
                return;
            }
        } catch (Exception ex) {
            Log.w("BaseActivity", "", ex);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels before the base teardown so no further tick or finish callback touches the
        // button after the activity is destroyed.
        time.cancel();
        super.onDestroy();
    }


    /**
     * Attaches a watcher that picks the icon and underline pair by the field's id. Ids other than
     * the four handled do nothing.
     */
    private void initEdit(final EditText view) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = view.getText().toString();
                switch (view.getId()) {
                    case R.id.et_one:
                        // Empty text restores the plain icon and the light grey underline, and any
                        // text switches to the "2" icon and the red underline; the two password
                        // fields share the same icons.
                        if (TextUtils.isEmpty(txt)) {
                            iv1.setBackgroundResource(R.mipmap.ic_login_phone);
                            v1.setBackgroundColor(Color.parseColor("#F1F1F1"));
                        } else {
                            iv1.setBackgroundResource(R.mipmap.ic_login_phone2);
                            v1.setBackgroundColor(Color.parseColor("#E71619"));
                        }
                        break;
                    case R.id.et_two:
                        if (TextUtils.isEmpty(txt)) {
                            iv2.setBackgroundResource(R.mipmap.ic_login_yz);
                            v2.setBackgroundColor(Color.parseColor("#F1F1F1"));
                        } else {
                            iv2.setBackgroundResource(R.mipmap.ic_login_yz2);
                            v2.setBackgroundColor(Color.parseColor("#E71619"));
                        }
                        break;
                    case R.id.et_three:
                        if (TextUtils.isEmpty(txt)) {
                            iv3.setBackgroundResource(R.mipmap.ic_login_pass);
                            v3.setBackgroundColor(Color.parseColor("#F1F1F1"));
                        } else {
                            iv3.setBackgroundResource(R.mipmap.ic_login_pass2);
                            v3.setBackgroundColor(Color.parseColor("#E71619"));
                        }
                        break;
                    case R.id.et_four:
                        if (TextUtils.isEmpty(txt)) {
                            iv4.setBackgroundResource(R.mipmap.ic_login_pass);
                            v4.setBackgroundColor(Color.parseColor("#F1F1F1"));
                        } else {
                            iv4.setBackgroundResource(R.mipmap.ic_login_pass2);
                            v4.setBackgroundColor(Color.parseColor("#E71619"));
                        }
                        break;
                }

            }
        });
    }
}
