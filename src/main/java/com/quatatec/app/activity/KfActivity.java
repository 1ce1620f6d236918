package com.quatatec.app.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.quatatec.app.R;

/**
 * Customer service: the "url" extra under the "title" extra; home opens it with neither, so the
 * title says what the screen is.
 */
public class KfActivity extends WebViewActivity {

    @Override
    protected void initUI() {
        super.initUI();
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            ((TextView) findViewById(R.id.tv_title)).setText(R.string.home_service);
        }
    }
}
