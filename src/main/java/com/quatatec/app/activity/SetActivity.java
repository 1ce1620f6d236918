/*
 * Builds the settings screen and routes its row taps. initData sets the title and the installed
 * version name and, when a non-empty token is stored, asks the backend whether a Taobao binding
 * exists to label tvTb. onViewClicked maps each row id to a screen, a toast or the log-off step.
 */
package com.quatatec.app.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.common.ACache;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.https.HttpUtils;
import com.quatatec.app.login.LoginActivity;
import com.quatatec.app.my.AccountCallback;
import com.quatatec.app.my.MyInformationActivity;
import com.quatatec.app.my.ResetPasswordActivity;
import com.quatatec.app.my.ResetPhoneActivity;

import org.json.JSONObject;

/**
 * 设置: profile, address and Alipay rows (all kept in the profile), phone, password, agreement, version,
 * and log off, which clears the stored login.
 */
public class SetActivity extends BaseActivity {

    TextView tvLeft;
    TextView tvTitle;
    TextView tvTb;
    TextView tvNine;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("设置");
        try {
            // If the package lookup fails, the label is shown without a version.
            tvNine.setText("当前版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvNine.setText("当前版本");
        }
        // Without a stored token no request is made and tvTb keeps its current text.
        if (!SPUtils.getStringData(this, "token", "").isEmpty()) {
            HttpUtils.postUpload("http://api.example/app.php?c=User&a=whetherBindingTbRid", new RequestParams(), new AccountCallback(this) {
                @Override
                public void onOk(JSONObject data, String msg) {
                    // Only the exact string Y counts as bound; any other value, or a missing
                    // field, shows not authorized.
                    tvTb.setText("Y".equals(data.optString("is_binding")) ? "淘宝授权（已授权）" : "淘宝授权（未授权）");
                }
            });
        }
    }

    @Override
    protected void initListener() {
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_tb:
                // no Taobao SDK in this app, so no authorization can start here
                showToast(tvTb.getText().toString());
                break;
            case R.id.tv_nine:
                // Repeats the version label as a toast.
                showToast(tvNine.getText().toString());
                break;
            case R.id.tv_seven:
            // These three rows lead to the same profile screen.
            case R.id.tv_address:
            case R.id.tv_zfb:
                openActivity(MyInformationActivity.class);
                break;
            case R.id.tv_eight:
                openActivity(ResetPasswordActivity.class);
                break;
            case R.id.tv_phone:
                openActivity(ResetPhoneActivity.class);
                break;
            case R.id.tv_ten:
                // Opens the agreement page through NewsActivity with the argument "1" and its
                // title.
                NewsActivity.actionStart(this, "1", "用户协议与隐私条款");
                break;
            case R.id.tv_log_off:
                ACache aCache = ACache.get(this);
                // Each key in LOGIN_KEYS is removed from both SPUtils and ACache, so neither store
                // keeps the login after log-off.
                for (String key : LoginActivity.LOGIN_KEYS) {
                    SPUtils.removeData(this, key);
                    aCache.remove(key);
                }
                showToast("已退出登录");
                finish();
                break;
        }
    }
}
