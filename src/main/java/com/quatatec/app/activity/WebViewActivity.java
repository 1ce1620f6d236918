package com.quatatec.app.activity;

import android.app.Activity;

/**
 * Placeholder so the business-school tab compiles: the real web screen ("url" under "title") is
 * issue 4's.
 */
public class WebViewActivity extends Activity {
}
