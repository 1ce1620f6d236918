package com.quatatec.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;

/**
 * One text article of the business school: the "title" it was opened with, and its "article_id".
 */
public class PlatformrulesActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_article);
        findViewById(R.id.tv_left).setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        String articleId = getIntent().getStringExtra("article_id");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_article_title)).setText(title);
        ((TextView) findViewById(R.id.tv_article)).setText(TextUtils.isEmpty(articleId) ? "" : getString(R.string.school_article_id, articleId));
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
