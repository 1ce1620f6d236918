package com.quatatec.app.activity;

/**
 * The 年货节 (new-year festival) web page of the home banner: the "url" extra under the "title" extra.
 */
public class WebViewActivity2 extends WebViewActivity {
}
