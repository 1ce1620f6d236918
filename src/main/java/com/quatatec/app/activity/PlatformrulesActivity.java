package com.quatatec.app.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.quatatec.app.R;

/**
 * One text article of the business school: the "title" it was opened with, and its "article_id".
 */
public class PlatformrulesActivity extends SchoolPageActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_article);
        String title = getIntent().getStringExtra("title");
        String articleId = getIntent().getStringExtra("article_id");
        setHead(title);
        ((TextView) findViewById(R.id.tv_article_title)).setText(title);
        ((TextView) findViewById(R.id.tv_article)).setText(TextUtils.isEmpty(articleId) ? "" : getString(R.string.school_article_id, articleId));
    }
}
