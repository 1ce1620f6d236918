package com.quatatec.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader for the goods pictures of a detail page: the whole picture is shown
 * (fit centre). Entries are URLs; a scheme-relative one ("//host/...") is loaded over http.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Object source = path;
        if (path instanceof CharSequence) {
            String url = path.toString().trim();
            if (url.startsWith("//")) {
                url = "http:" + url;
            }
            source = url;
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context.getApplicationContext())
                .load(source)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
    }
}
