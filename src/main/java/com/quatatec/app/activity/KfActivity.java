package com.quatatec.app.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.quatatec.app.R;

/**
 * Customer service: the "url" extra under the "title" extra; home opens it with neither, so it
 * shows the backend's own customer-service page under a title that says what the screen is.
 */
public class KfActivity extends WebViewActivity {

    @Override
    protected void initUI() {
        super.initUI();
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            ((TextView) findViewById(R.id.tv_title)).setText(R.string.home_service);
        }
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            webView.loadUrl("http://app.shop.example/wap.php/Kefu/index");
        } else {
            super.initData();
        }
    }
}
