package com.quatatec.app.activity;

/**
 * Placeholder so issue 9's lists compile before issue 8's PromotionDetailsActivity is on main; take issue 8's class.
 */
public class PromotionDetailsActivity extends android.support.v7.app.AppCompatActivity {
}
