/*
 * Shows one goods item passed in through intent extras and offers ways to share or copy it.
 * initData reads the extras into fields, builds shareText from the name, both prices and kouling,
 * and lays out the main picture with a row of thumbnails. onClick then passes mainUrl, urls and
 * shareText to the WeChat or QQ share helpers. The copy button puts kouling on the clipboard. The
 * QQ shares report back through listener.
 */
package com.quatatec.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;
import com.quatatec.app.utils.WxUtil;
import com.quatatec.app.wmm.QQShareUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * Shows the goods that BkAdapter hands over ("name", "price", "after_price", "shouyi", "kouling",
 * "mainUrl" and the pictures in "bitmap"/"urls") and shares it to WeChat, Moments, QQ or QZone.
 */
public class NewShareActivity extends BaseActivity implements View.OnClickListener {
    private String name;
    private String kouling;
    private String mainUrl;
    private ArrayList<String> urls;
    /**
     * Built once in initData and reused by each share button.
     */
    private String shareText;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_new_share);
    }

    @Override
    protected void initData() {
        name = getIntent().getStringExtra("name");
        kouling = getIntent().getStringExtra("kouling");
        mainUrl = getIntent().getStringExtra("mainUrl");
        Bundle bitmap = getIntent().getBundleExtra("bitmap");
        // The picture URLs come from the "urls" list inside the "bitmap" Bundle extra.
        urls = bitmap == null ? null : bitmap.getStringArrayList("urls");
        // A missing Bundle or list becomes an empty list, so the thumbnail loop adds nothing and
        // the QQ shares still get a list.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        String price = "原价：￥" + getIntent().getStringExtra("price");
        String afterPrice = "券后价：￥" + getIntent().getStringExtra("after_price");
        // One line each for name, original price, price after coupon and kouling.
        shareText = name + "\n" + price + "\n" + afterPrice + "\n" + kouling;
        ((TextView) findViewById(R.id.tv_share_name)).setText(name);
        ((TextView) findViewById(R.id.tv_share_price)).setText(price);
        ((TextView) findViewById(R.id.tv_share_after_price)).setText(afterPrice);
        ((TextView) findViewById(R.id.tv_share_shouyi)).setText("预估收益：￥" + getIntent().getStringExtra("shouyi"));
        ((TextView) findViewById(R.id.tv_share_kouling)).setText(kouling);
        Glide.with(this).load(mainUrl).placeholder(R.drawable.shequ_img_placeholder).dontAnimate().into((ImageView) findViewById(R.id.iv_share_main));
        LinearLayout images = findViewById(R.id.ll_share_imgs);
        // The thumbnails are 72 dp squares in pixels, e.g. 216 px at density 3.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        for (String url : urls) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // A gap of one twelfth of the side follows each thumbnail, 18 px at that size.
            params.rightMargin = size / 12;
            images.addView(image, params);
            Glide.with(this).load(url).placeholder(R.drawable.shequ_img_placeholder).dontAnimate().into(image);
        }
    }

    @Override
    protected void initListener() {
        for (int id : new int[]{R.id.tv_share_back, R.id.tv_share_wx, R.id.tv_share_pyq, R.id.tv_share_qq,
                R.id.tv_share_qzone, R.id.tv_share_copy}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_back:
                finish();
                break;
            case R.id.tv_share_wx:
                // The chat button passes "py" and 0, and the Moments button "pyq" and 1. Both
                // share only the main picture with shareText.
                WxUtil.sharePicByUrl(mainUrl, "py", 0, this, shareText);
                break;
            case R.id.tv_share_pyq:
                WxUtil.sharePicByUrl(mainUrl, "pyq", 1, this, shareText);
                break;
            case R.id.tv_share_qq:
                // QQ and QZone get the whole urls list rather than only the main picture.
                QQShareUtil.shareToQQ(name, shareText, urls, this, listener);
                break;
            case R.id.tv_share_qzone:
                QQShareUtil.shareToQZone(urls, name, shareText, this, listener);
                break;
            case R.id.tv_share_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Only kouling is copied, not the full shareText.
                cm.setPrimaryClip(ClipData.newPlainText("Label", kouling));
                showToast("复制成功");
                break;
        }
    }

    /**
     * Receives the QQ and QZone share results and turns them into toasts.
     */
    private final IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            showToast("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            showToast(uiError.errorMessage);
        }

        // A cancelled share shows nothing.
        @Override
        public void onCancel() {
        }
    };
}
