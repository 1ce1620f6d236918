package com.quatatec.app.activity;

import android.content.Context;
import android.content.Intent;

/**
 * An article or notice opened from the message list, the business school or the register page's
 * agreement; shown like PlatformrulesActivity. Callers also pass "type" (String) and "from" (int).
 */
public class NewsActivity extends PlatformrulesActivity {

    public static void actionStart(Context context, String type, String title) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
