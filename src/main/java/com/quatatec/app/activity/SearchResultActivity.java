package com.quatatec.app.activity;

/**
 * Placeholder so issue 9's lists compile before issue 11's SearchResultActivity is on main; take issue 11's class.
 */
public class SearchResultActivity extends android.support.v7.app.AppCompatActivity {
}
