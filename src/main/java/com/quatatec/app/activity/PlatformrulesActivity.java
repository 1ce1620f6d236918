/*
 * Shows one text article. initUI puts the "title" extra in the header and in the article title
 * view. initData then requests getArticleMsg by article_id, or by the "type" extra when article_id
 * is null or empty. A code 0 reply replaces the title with the server's and renders the HTML
 * content through Html.fromHtml. Any other code shows the server's msg, and unparsable text or a
 * network failure shows the raw response.
 */
package com.quatatec.app.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quatatec.app.R;
import com.quatatec.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

/**
 * One text article of the business school: the "title" it was opened with, then the article of its
 * "article_id" (or, with none, the document of its "type") as the backend has it.
 */
public class PlatformrulesActivity extends SchoolPageActivity {

    @Override
    protected void initUI() {
        // The layout must be set before the title view is looked up on the next lines.
        setContentView(R.layout.activity_article);
        String title = getIntent().getStringExtra("title");
        setHead(title);
        ((TextView) findViewById(R.id.tv_article_title)).setText(title);
    }

    @Override
    protected void initData() {
        String articleId = getIntent().getStringExtra("article_id");
        RequestParams params = new RequestParams();
        // TextUtils.isEmpty treats null and "" alike, and only one of the two keys is ever sent.
        if (TextUtils.isEmpty(articleId)) {
            params.put("type", getIntent().getStringExtra("type"));
        } else {
            params.put("article_id", articleId);
        }
        HttpUtils.post(true, "http://app.shop.example/app.php?c=Article&a=getArticleMsg", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Skipping the reply on a destroyed screen keeps findViewById away from views that
                // are gone.
                if (isDestroyed()) {
                    return;
                }
                try {
                    JSONObject response = JSONObject.parseObject(responseString);
                    if (response.getIntValue("code") == 0) {
                        JSONObject data = response.getJSONObject("data");
                        ((TextView) findViewById(R.id.tv_article_title)).setText(data.getString("title"));
                        ((TextView) findViewById(R.id.tv_article)).setText(Html.fromHtml(data.getString("content")));
                    } else {
                        showToast(response.getString("msg"));
                    }
                } catch (JSONException e) {
                    showToast(responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }
        });
    }
}
