package com.quatatec.app.activity;

/**
 * The 达人说 web app of the home shortcut tiles: the "url" extra under the "title" extra.
 */
public class JsWebViewActivity extends WebViewActivity {
}
