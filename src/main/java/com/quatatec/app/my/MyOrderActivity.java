/*
 * Shows the order list screen under a title bar whose back button closes it.
 */
package com.quatatec.app.my;

import android.view.View;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;

/**
 * 我的订单: hosts ValidOrderFragment under a title bar.
 */
public class MyOrderActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_order);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        // After a recreation the fragment manager restores the fragment it already added. Adding
        // only when the container is empty keeps a single copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_order) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_order, new ValidOrderFragment()).commit();
        }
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
