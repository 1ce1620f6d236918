/*
 * Changes the account password. A tap on tv_setpsd checks the three inputs in order and posts the
 * old and new passwords. The checks stop at the first failure with a toast, so the user sees one
 * message at a time. AccountCallback shows the loading dialog and the server's error text, and
 * only a code-0 reply closes the screen.
 */
package com.quatatec.app.my;

import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.https.HttpUtils;

import org.json.JSONObject;

/**
 * 修改密码: the old password and the new one twice, posted to UserAccount updatePwd.
 */
public class ResetPasswordActivity extends BaseActivity {

    TextView tv_left;
    TextView tv_title;
    TextInputEditText et_oldpsd;
    TextInputEditText et_newpsd_sure;
    TextInputEditText et_newpsd_sure1;
    TextView tv_setpsd;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("修改密码");
    }

    @Override
    protected void initListener() {
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_setpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String old = getTextEditValue(et_oldpsd);
                String pwd = getTextEditValue(et_newpsd_sure);
                String pwd2 = getTextEditValue(et_newpsd_sure1);
                if (TextUtils.isEmpty(old)) {
                    showToast("请输入原密码");
                    return;
                }
                // Only the length is tested here, 6 to 18 inclusive; 5 or 19 characters are
                // refused.
                if (pwd.length() < 6 || pwd.length() > 18) {
                    showToast("请输入6-18位数字、字母或符号的密码");
                    return;
                }
                // pwd2 serves only this comparison; only pwd is sent as the new password.
                if (!pwd.equals(pwd2)) {
                    showToast("抱歉两次输入密码不一致");
                    return;
                }
                // The old password goes along so the server can check it before changing anything.
                RequestParams params = new RequestParams();
                params.put("old_pwd", old);
                params.put("pwd", pwd);
                HttpUtils.post(true, "https://app.example/app.php?c=UserAccount&a=updatePwd", params, new AccountCallback(ResetPasswordActivity.this) {
                    @Override
                    public void onOk(JSONObject data, String msg) {
                        showToast(msg);
                        finish();
                    }
                });
            }
        });
    }
}
