package com.quatatec.app.login;

import android.view.View;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;

/**
 * 欢迎页: opened by every screen that finds no login (no token, or code 105); 登录 and 注册 lead
 * on, and it closes itself once a login has happened.
 */
public class WelActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.ac_wel);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(LoginActivity.class);
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RegisterActivity.class);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        finish();
    }
}
