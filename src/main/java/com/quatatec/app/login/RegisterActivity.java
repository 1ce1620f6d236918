/*
 * Runs a registration form with five inputs: phone, verification code, password, repeated password
 * and invite. Each input recolors its own icon and underline as it becomes empty or filled. One
 * button requests a code for the phone, and another checks the whole form and posts it. A request
 * the server accepts starts a shared 60-second TimeCount, which locks the code button and shows
 * the remaining seconds until it re-enables it. Registration is sent only after every check passes
 * in a fixed order, and a server code of "0" closes the screen.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.activity.NewsActivity;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.common.CommonUtils;
import com.quatatec.app.common.LogUtils;
import com.quatatec.app.common.T;
import com.quatatec.app.config.Constants;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.utils.CheckUtil;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录注册
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;

    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.et_one)
    EditText et_one;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.et_two)
    EditText et_two;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.et_three)
    EditText et_three;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.et_four)
    EditText et_four;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.et_five)
    EditText et_five;
    @BindView(R.id.v5)
    View v5;

    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.txt_agreement)
    TextView txtAgreement;


    /**
     * Counted in seconds and multiplied by 1000 in initData, because CountDownTimer works in
     * milliseconds.
     */
    private static final int COUNTDOWN = 60;//倒计时60秒

    @Override
    protected void initUI() {
        setContentView(R.layout.ac_register);
        ButterKnife.bind(this);


    }

    @Override
    protected void initData() {
        // One timer object is created here and reused: getData's success path calls start on it,
        // and onDestroy cancels it.
        time = new TimeCount(COUNTDOWN * 1000, 1000);//构造CountDownTimer对象

    }

    @Override
    protected void initListener() {
        // Each field gets its own watcher, which picks its icon and underline by the field's id. A
        // field added here also needs a case in that switch.
        initEdit(et_one);
        initEdit(et_two);
        initEdit(et_three);
        initEdit(et_four);
        initEdit(et_five);

        findViewById(R.id.txt_agreement).setOnClickListener(new View.OnClickListener() { // 用户协议与隐私条款
            @Override
            public void onClick(View v) {
                NewsActivity.actionStart(RegisterActivity.this, "1", "用户协议与隐私条款");
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone is checked before a code is requested. The button is locked
                // later, when the accepted request starts the countdown.
                String phone = getTextEditValue(et_one);
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号码");
                    return;
                }

                if (!CheckUtil.isMobile(phone)) {
                    T.showShort(RegisterActivity.this, "请输入正确的手机号");
                    return;
                }

                getData(phone);
            }
        });
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = getTextEditValue(et_one);
                String code = getTextEditValue(et_two);
                String pwd1 = getTextEditValue(et_three);
                String pwd2 = getTextEditValue(et_four);
                String invite = getTextEditValue(et_five);
                Boolean ischeck = cb_agree.isChecked();

                // The checks stop at the first failure, so the user sees one message at a time, in
                // this order.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // Only the character count is checked, not the content. An empty first password
                // fails here with the length message rather than an emptiness message.
                if (pwd1.length() < 6 || pwd1.length() > 18) {
                    showToast("请输入6-18位数字、字母或符号的密码");
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    showToast("请再次输入密码");
                    return;
                }

                // The comparison is exact, so a trailing space in one field makes the two differ.
                if (!pwd1.equals(pwd2)) {
                    showToast("抱歉两次输入密码不一致");
                    return;
                }
                // The invite is required, and later parsed, only when Constants.invite_code is
                // "1". Otherwise whatever was typed is ignored and never sent.
                if ("1".equals(Constants.invite_code)) {
                    if (TextUtils.isEmpty(invite)) {
                        showToast("请输入邀请码或手机号");
                        return;
                    }
                }

                // The agreement checkbox is checked last, after all the text checks.
                if (!ischeck) {
                    showToast("请勾选同意服务协议");
                    return;
                }

                // params is built only after every check above. The invite branch below can still
                // return and discard it.
                RequestParams params = new RequestParams();

                if ("1".equals(Constants.invite_code)) {
                    // Classifies the trimmed invite by length. Seven or more characters must pass
                    // the mobile check and is sent as referrer_phone; exactly six is sent as
                    // auth_code; five or fewer is rejected. For example, a value of only spaces
                    // passes the emptiness check above, trims to length 0 here, and gets the
                    // format error.
                    if (invite.trim().length() >= 7) { //判断是手机号
                        if (!CheckUtil.isMobile(invite.trim())) {
                            showToast("手机号格式不正确");
                            return;
                        }

                        params.put("referrer_phone", invite.trim());////推荐人手机号码
                    } else if (invite.trim().length() > 5) { //判断是邀请码
                        params.put("auth_code", invite.trim());//授权码[邀请码]
                    } else {
                        showToast("邀请码格式不正确");
                        return;
                    }

                }


                params.put("phone", phone);
                params.put("code", code);
                params.put("pwd1", pwd1);
                // pwd2 is sent along with pwd1 even though the two are already known to match.
                params.put("pwd2", pwd2);

                registerData(params);

            }
        });


        cb_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * The watcher captures view, so afterTextChanged reads that field's text and uses its id to
     * pick the icon and underline to update. An id outside the five cases changes nothing.
     */
    private void initEdit(final EditText view){
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = view.getText().toString();
                switch (view.getId()){
                    case R.id.et_one:
                        // Empty text shows the first icon and underline color. Any text, even
                        // spaces, switches to the second pair.
                        if(TextUtils.isEmpty(txt)){
                            iv1.setBackgroundResource(R.mipmap.ic_login_phone);
                            v1.setBackgroundColor(Color.parseColor("#F1F1F1"));
                        }else{
                            iv1.setBackgroundResource(R.mipmap.ic_login_phone2);
                            v1.setBackgroundColor(Color.parseColor("#E71619"));
                        }
                        break;
                    case R.id.et_two:

                        if(TextUtils.isEmpty(txt)){
                            iv2.setBackgroundResource(R.mipmap.ic_login_yz);
                            v2.setBackgroundColor(Color.parseColor("#F1F1F1"));
                        }else{
                            iv2.setBackgroundResource(R.mipmap.ic_login_yz2);
                            v2.setBackgroundColor(Color.parseColor("#E71619"));
                        }
                        break;

                    case R.id.et_three:

                        if(TextUtils.isEmpty(txt)){
                            iv3.setBackgroundResource(R.mipmap.ic_login_pass);
                            v3.setBackgroundColor(Color.parseColor("#F1F1F1"));
                        }else{
                            iv3.setBackgroundResource(R.mipmap.ic_login_pass2);
                            v3.setBackgroundColor(Color.parseColor("#E71619"));
                        }
                        break;

                    case R.id.et_four:
                        if(TextUtils.isEmpty(txt)){
                            iv4.setBackgroundResource(R.mipmap.ic_login_pass);
                            v4.setBackgroundColor(Color.parseColor("#F1F1F1"));
                        }else{
                            iv4.setBackgroundResource(R.mipmap.ic_login_pass2);
                            v4.setBackgroundColor(Color.parseColor("#E71619"));
                        }
                        break;
                    case R.id.et_five:
                        if(TextUtils.isEmpty(txt)){
                            iv5.setBackgroundResource(R.mipmap.yqm);
                            v5.setBackgroundColor(Color.parseColor("#F1F1F1"));
                        }else{
                            iv5.setBackgroundResource(R.mipmap.yqm_select);
                            v5.setBackgroundColor(Color.parseColor("#E71619"));
                        }

                        break;
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind is also called in initUI. Each call reassigns the annotated fields from
        // the current content view.
        ButterKnife.bind(this);
    }


    /**
     * Null until initData runs. getData and onDestroy both use it.
     */
    private TimeCount time;

    /**
     * 定时器
     */
    class TimeCount extends CountDownTimer {

        /**
         * An inner class, so its callbacks can reach btn_code and the activity's resources.
         * CountDownTimer posts its callbacks to the looper of the thread that constructs it.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * NewApi is suppressed because View.setBackground needs API 16.
         */
        @SuppressLint("NewApi")
        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the clickable state, label and look that onTick replaced.
            btn_code.setText(getResources().getString(R.string.get_verification_code));
            btn_code.setClickable(true);
            btn_code.setTextColor(getResources().getColor(R.color.app_red));
            btn_code.setBackground(getResources().getDrawable(R.drawable.bg_txt_red));
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Whole seconds come from integer division. The first tick comes right after start
            // with just under 60000 ms left, so the label starts at 59; 59400 ms left also shows
            // 59.
            btn_code.setClickable(false);
            btn_code.setText("倒计时" + millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
            btn_code.setTextColor(getResources().getColor(R.color.col_999));
            btn_code.setBackground(getResources().getDrawable(R.drawable.bg_txt_hint));
        }
    }


    /**
     * 注册数据
     */
    public void registerData(RequestParams params) {

        // The network check runs before any dialog opens, so a tap while offline only shows a
        // toast.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }

        HttpUtils.post(
                true,
                "https://app.example/app.php?c=UserAccount&a=register",
                params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog opened here is closed in onFinish, which the handler calls
                        // after both success and failure.
                        showLoadingDialog("正在注册...");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        // Decodes the bytes with the platform default charset.
                        String content = new String(bytes);
                        LogUtils.d("BaseActivity", content);


                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            // optString returns an empty string for a missing key, so a reply
                            // without code counts as a failure and shows an empty msg.
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("0".equalsIgnoreCase(code)) {
                                showToast(msg);
                                // Only code "0" closes the screen. Any other code keeps the form
                                // open so the user can correct it.
                                RegisterActivity.this.finish();
                            } else {//注册失败
                                showToast(msg);

                            }

                        } catch (JSONException e) {
                            // Malformed JSON is logged and its error shown, as a transport
                            // failure's is; onFinish still closes the dialog.
                            e.printStackTrace();
                            LogUtils.d("BaseActivity", e.toString());
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        LogUtils.d("BaseActivity", throwable.getMessage());
                        // Transport failures show the throwable's message directly.
                        showToast(throwable.getMessage());
                    }

                });


    }


    /**
     * 注册时获取验证码
     */
    private void getData(String phone) {

        // Unlike registerData, there is no network check here, and the loading dialog uses its
        // default text.
        RequestParams params = new RequestParams();
        params.put("phone", phone);

        HttpUtils.post(
                "https://app.example/app.php?c=MobSms&a=mobPhoneLogin",
                params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();

                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        String content = new String(bytes);
                        LogUtils.e("BaseActivity", "onSuccess()--" + content);

                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("0".equalsIgnoreCase(code)) {
                                // The button is locked only once the server accepts. Calling start
                                // on a timer that is already running restarts it from 60 seconds.
                                time.start();

                                showToast(msg);
                            } else {
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged: no toast is shown and no countdown
                            // starts.
                            LogUtils.i("BaseActivity", e.toString());
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        // Transport failures are only logged, so the user sees the dialog close
                        // with no message.
                        LogUtils.e("BaseActivity", "onFailure()--" + throwable.toString());
                    }


                });
    }

    /**
     * Treats the error as a Throwable whose message is a JSON object, and shows a toast with its
     * detail when that is not empty. Any failure along the way, such as a bad cast or a message
     * that is not JSON, is caught and logged, and nothing is shown.
     */
    private void processError(Object error) {
        try {
            ((Throwable) error).printStackTrace();
            String errorMessage = ((Throwable) error).getMessage();
            JSONObject json = new JSONObject(errorMessage);
            String detail = json.optString("detail");
            int status = json.optInt("status");
            if (!TextUtils.isEmpty(detail)) {
                showToast(detail);
                return;
            }
        } catch (Exception e) {
            Log.w("BaseActivity", "", e);
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks so they no longer update btn_code once the activity is
        // gone. It runs before super.onDestroy.
        time.cancel();
        super.onDestroy();
    }

}
