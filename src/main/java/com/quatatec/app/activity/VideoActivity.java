/*
 * Sets the header from "title", gives the VideoView a MediaController, and starts streaming
 * "media_url" in initData. onDestroy stops playback before the activity's own teardown.
 */
package com.quatatec.app.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.quatatec.app.R;

/**
 * Plays a business-school video ("media_url") under its "title".
 */
public class VideoActivity extends SchoolPageActivity {

    private VideoView videoView;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_video);
        setHead(getIntent().getStringExtra("title"));
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("media_url");
        // A null or empty URL shows a toast and leaves the player idle; the screen stays open.
        if (TextUtils.isEmpty(url)) {
            showToast(getString(R.string.school_no_media));
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Stops playback before super.onDestroy so the player is released first.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
