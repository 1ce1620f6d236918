package com.quatatec.app.activity;

import com.quatatec.app.base.BaseActivity;

/**
 * PLACEHOLDER so that BkAdapter compiles: the Taobao goods detail screen is issue 8's, and its
 * class replaces this one. It opens for "num_iid" and shows nothing yet.
 */
public class PromotionDetailsActivity extends BaseActivity {

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
