/*
 * Hosts CainilikeFragment, the "guess you like" goods (Home's 猜你喜欢 tab).
 */
package com.quatatec.app.activity;

import android.view.View;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.fragments.CainilikeFragment;

/**
 * Fills the shared goods host layout with one CainilikeFragment under the 猜你喜欢 title.
 */
public class CainilikeActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_host);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.goods_title_cainilike);
        // replace leaves CainilikeFragment as the only fragment in goods_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.goods_container, new CainilikeFragment()).commit();
    }

    @Override
    protected void initListener() {
        // tv_left in the host layout closes the page.
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
