/*
 * Configures a WebView with JavaScript and DOM storage, then loads "url" in initData when it is
 * present. System back is routed through the page history, while the top-left button closes the
 * screen at once. The view is destroyed in onDestroy before the activity's own teardown.
 */
package com.quatatec.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;

/**
 * A web page: loads the "url" extra under the "title" extra; links open in the same view, back
 * goes back in the page's history before it closes the screen.
 */
public class WebViewActivity extends BaseActivity {
    protected WebView webView;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // With no URL the page stays blank, but the title is still shown.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button skips the page history, unlike system back, which steps through it
                // first.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView before super.onDestroy releases its resources while the activity
        // still exists.
        webView.destroy();
        super.onDestroy();
    }
}
