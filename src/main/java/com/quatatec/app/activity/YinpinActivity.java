/*
 * Plays one audio lesson from a URL with a single MediaPlayer owned by the screen. initUI sets the
 * title and finds the button, initData reads the "media_url" extra and prepares the player in the
 * background, and initListener makes the button a play/pause toggle. The button is enabled from
 * the prepared callback, and the completion callback resets its label so the next tap plays again;
 * onDestroy releases the player.
 */
package com.quatatec.app.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatatec.app.R;

/**
 * Plays a business-school audio lesson ("media_url") under its "title"; one button plays and
 * pauses it once it is ready.
 */
public class YinpinActivity extends SchoolPageActivity {

    /**
     * Created with the screen and released only in onDestroy, so every call below works on this
     * one instance.
     */
    private final MediaPlayer player = new MediaPlayer();
    private Button btnPlay;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_yinpin);
        String title = getIntent().getStringExtra("title");
        setHead(title);
        ((TextView) findViewById(R.id.tv_name)).setText(title);
        btnPlay = findViewById(R.id.btn_play);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("media_url");
        // An absent or empty URL shows the no-media toast and leaves the player unprepared, so
        // onPrepared never fires and nothing enables the button.
        if (TextUtils.isEmpty(url)) {
            showToast(getString(R.string.school_no_media));
            return;
        }
        // setDataSource can throw for a bad URL; the catch shows the same no-media toast as an
        // empty URL.
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    btnPlay.setEnabled(true);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    btnPlay.setText(R.string.school_play);
                }
            });
            // Prepares off the main thread; playback is only possible after onPrepared, which is
            // why the button is enabled there and not here.
            player.prepareAsync();
        } catch (Exception e) {
            showToast(getString(R.string.school_no_media));
        }
    }

    @Override
    protected void initListener() {
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label always names the next action: pausing sets it to play, and starting
                // sets it to pause.
                if (player.isPlaying()) {
                    player.pause();
                    btnPlay.setText(R.string.school_play);
                } else {
                    player.start();
                    btnPlay.setText(R.string.school_pause);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Frees the native player before the base teardown; the player must not be used after
        // this.
        player.release();
        super.onDestroy();
    }
}
