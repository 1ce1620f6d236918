package com.quatatec.app.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;

/**
 * Plays a business-school video ("media_url") under its "title".
 */
public class VideoActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_video);
        findViewById(R.id.tv_left).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("media_url");
        if (TextUtils.isEmpty(url)) {
            showToast(getString(R.string.school_no_media));
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }
}
