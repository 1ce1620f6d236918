package com.quatatec.app.activity;

/**
 * A web page opened from the home icon grid (Tmall, travel, coupons): the "url" extra under the "title" extra.
 */
public class WebViewActivity3 extends WebViewActivity {
}
