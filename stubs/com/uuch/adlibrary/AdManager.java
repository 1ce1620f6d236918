// Stand-in for the uuch ad dialog library (com.uuch.adlibrary.AdManager), written for this app.
package com.uuch.adlibrary;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.uuch.adlibrary.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the ad dialog it is asked to show instead of drawing one. A test reads SHOWN and the
 * public fields, and may call the listeners as a tap would.
 */
public class AdManager {

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo adInfo);
    }

    /** Every AdManager whose dialog was shown, in order. */
    public static final List<AdManager> SHOWN = new ArrayList<>();

    public final Activity activity;
    public final List<AdInfo> adInfos;
    public OnImageClickListener onImageClickListener;
    public View.OnClickListener onCloseClickListener;
    public boolean overScreen;
    public ViewPager.PageTransformer pageTransformer;
    public int animType;
    public boolean showing;

    public AdManager(Activity activity, List<AdInfo> adInfos) {
        this.activity = activity;
        this.adInfos = adInfos;
    }

    public AdManager setOnImageClickListener(OnImageClickListener listener) {
        onImageClickListener = listener;
        return this;
    }

    public AdManager setOnCloseClickListener(View.OnClickListener listener) {
        onCloseClickListener = listener;
        return this;
    }

    public AdManager setOverScreen(boolean overScreen) {
        this.overScreen = overScreen;
        return this;
    }

    public AdManager setPageTransformer(ViewPager.PageTransformer transformer) {
        pageTransformer = transformer;
        return this;
    }

    public void showAdDialog(int animType) {
        this.animType = animType;
        showing = true;
        SHOWN.add(this);
    }

    public void dismissAdDialog() {
        showing = false;
    }
}
