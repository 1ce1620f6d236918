/*
 * Hosts one BaoYouFragment with the "type" Home sends (1, 2, 4, 5, 9, 20, 22, 23). The title is
 * the "typeFlag" extra when Home gives one (type 20: "淘宝"), else 包邮.
 */
package com.quatatec.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.fragments.BaoYouFragment;

/**
 * Gives one BaoYouFragment its type through fragment arguments, and lets tv_left close the page.
 */
public class BaoYouActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_host);
    }

    @Override
    protected void initData() {
        // A typeFlag extra, even an empty one, becomes the title; only a missing one falls back to
        // goods_title_baoyou.
        String typeFlag = getIntent().getStringExtra("typeFlag");
        ((TextView) findViewById(R.id.tv_title)).setText(typeFlag != null ? typeFlag : getString(R.string.goods_title_baoyou));
        BaoYouFragment fragment = new BaoYouFragment();
        Bundle args = new Bundle();
        // The type extra passes on as a string, null when the caller sent none.
        args.putString("type", getIntent().getStringExtra("type"));
        fragment.setArguments(args);
        // replace removes whatever goods_container already holds before the fragment is added.
        getSupportFragmentManager().beginTransaction().replace(R.id.goods_container, fragment).commit();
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
