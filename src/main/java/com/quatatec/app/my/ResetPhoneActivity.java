/*
 * Moves the account to a new phone number in two SMS steps followed by a submit. One button asks
 * for a code to the phone stored in preferences. The other asks for a code to the typed new
 * number, once that number passes CheckUtil.isMobile. Each button starts its own 60-second
 * TimeCount only when the server answers code 0. submit checks the three inputs and posts them; on
 * success the new number is written to both preferences and ACache. Both timers are cancelled in
 * onDestroy, so no tick touches the buttons after the screen closes.
 */
package com.quatatec.app.my;

import android.os.CountDownTimer;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.common.ACache;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.utils.CheckUtil;

import org.json.JSONObject;

/**
 * 更换手机号: a code sent to the current phone (et_oldpsd), the new phone (et_newpsd_sure) and a
 * code sent to it (et_newpsd_sure1), posted to UserAccount updatePhone.
 */
public class ResetPhoneActivity extends BaseActivity {

    TextView tv_left;
    TextView tv_title;
    TextInputEditText et_oldpsd;
    TextInputEditText et_newpsd_sure;
    TextInputEditText et_newpsd_sure1;
    TextView tv_setpsd;
    TextView getOldSms;
    TextView getNewSms;

    private TimeCount oldTime;
    private TimeCount newTime;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reset_phone);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("更换手机号");
        // One timer per button, so the two cooldowns run independently of each other.
        oldTime = new TimeCount(getOldSms);
        newTime = new TimeCount(getNewSms);
    }

    @Override
    protected void initListener() {
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.get_old_sms:
                // The old-phone code goes to the number saved in preferences, not to any typed
                // field.
                sendCode("MobSms&a=mobPhoneCheck", SPUtils.getStringData(this, "phone", ""), oldTime);
                break;
            case R.id.get_new_sms:
                String phone = getTextEditValue(et_newpsd_sure);
                if (!CheckUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                sendCode("MobSms&a=mobPhoneLogin", phone, newTime);
                break;
            case R.id.tv_setpsd:
                submit();
                break;
        }
    }

    /**
     * action is everything after "c=" and carries both the controller and the action. The timer
     * starts only after a code-0 reply, so a failed send leaves the button usable.
     */
    private void sendCode(String action, String phone, final TimeCount time) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtils.post("https://app.example/app.php?c=" + action, params, new AccountCallback(this) {
            @Override
            public void onOk(JSONObject data, String msg) {
                showToast(msg);
                time.start();
            }
        });
    }

    private void submit() {
        String code = getTextEditValue(et_oldpsd);
        final String phone = getTextEditValue(et_newpsd_sure);
        String newCode = getTextEditValue(et_newpsd_sure1);
        // Checks run in field order and stop at the first failure, one toast at a time.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入原手机验证码");
            return;
        }
        if (!CheckUtil.isMobile(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(newCode)) {
            showToast("请输入新手机验证码");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("phone", phone);
        params.put("new_code", newCode);
        HttpUtils.post(true, "https://app.example/app.php?c=UserAccount&a=updatePhone", params, new AccountCallback(this) {
            @Override
            public void onOk(JSONObject data, String msg) {
                // The preference copy is what MyFragment shows; ACache is updated too, so both
                // hold the same number.
                SPUtils.saveStringData(ResetPhoneActivity.this, "phone", phone);
                ACache.get(ResetPhoneActivity.this).put("phone", phone);
                showToast(msg);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        oldTime.cancel();
        newTime.cancel();
        super.onDestroy();
    }

    /** 60 s before the same button may ask for another code. */
    class TimeCount extends CountDownTimer {
        /**
         * The button this countdown disables and relabels; each TimeCount owns exactly one.
         */
        private final TextView button;

        TimeCount(TextView button) {
            // 60000 ms in total, ticking every 1000 ms.
            super(60000, 1000);
            this.button = button;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            button.setClickable(false);
            // Integer division drops the fraction: for example, 42500 ms left shows 倒计时42 followed
            // by the seconds suffix.
            button.setText("倒计时" + millisUntilFinished / 1000 + getString(R.string.seconds_after));
        }

        @Override
        public void onFinish() {
            // Clickability and the label come back only here. cancel() in onDestroy does not call
            // onFinish.
            button.setClickable(true);
            button.setText(R.string.get_verification_code);
        }
    }
}
