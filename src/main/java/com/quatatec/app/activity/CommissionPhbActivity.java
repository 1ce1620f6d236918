/*
 * The commission ranking (Home's icon 24): PHBActivity's list by commission rate, high to low.
 */
package com.quatatec.app.activity;

import com.quatatec.app.R;

public class CommissionPhbActivity extends PHBActivity {

    @Override
    protected String sort() {
        return "5";
    }

    @Override
    protected int title() {
        return R.string.goods_title_commission_phb;
    }
}
