package com.quatatec.app.activity;

/**
 * 品牌: the name Home opens the brand list by (BrandlistActivity and its binding).
 */
public class PinPaiActivity extends BrandlistActivity {
}
