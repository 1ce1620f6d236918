/*
 * Opened by Home's img_new tile and icon 13 with no extras. The first commit names no adapter,
 * bean or endpoint for it, so it shows only its title bar.
 */
package com.quatatec.app.activity;

import android.view.View;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;

public class NewClassActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_host);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
