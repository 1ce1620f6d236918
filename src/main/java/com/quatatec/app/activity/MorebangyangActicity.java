package com.quatatec.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.fragments.OneFragment;

/**
 * The article list of one business-school category: "cat_name" as the title, OneFragment with
 * "one_cat_id" below it.
 */
public class MorebangyangActicity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_morebangyang);
        findViewById(R.id.tv_left).setVisibility(View.VISIBLE);
        String name = getIntent().getStringExtra("cat_name");
        ((TextView) findViewById(R.id.tv_title)).setText(name);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            Bundle args = new Bundle();
            args.putString("one_cat_id", getIntent().getStringExtra("one_cat_id"));
            args.putString("name", name);
            OneFragment fragment = new OneFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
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
