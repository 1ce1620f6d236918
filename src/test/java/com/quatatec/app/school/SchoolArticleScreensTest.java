/*
 * Tests the three article screens on their own, each started from an intent that carries the same
 * extras the list screens send: article id, title and media URL. The text screen's lock depends on
 * who is logged in, so that test starts the server and switches users between two launches. The
 * video and audio tests log no one in, and what they check comes only from the intent and from
 * Robolectric's media shadows.
 */
package com.quatatec.app.school;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.PlatformrulesActivity;
import com.quatatec.app.activity.VideoActivity;
import com.quatatec.app.activity.YinpinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolArticleScreensTest {

    /**
     * The media URL may be null or empty: the text screen gets null, and the audio test passes ""
     * to reach its nothing-to-play case.
     */
    private static Intent article(Class<?> screen, String id, String title, String media) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("article_id", id).putExtra("title", title).putExtra("media_url", media);
    }

    @Test
    public void lockedTextArticleIsRefusedToABaseUserAndShownToAMember() {
        TestSupport.startServer();
        TestSupport.logIn("13800000000");
        PlatformrulesActivity base = Robolectric.buildActivity(PlatformrulesActivity.class,
                article(PlatformrulesActivity.class, "10", "商学院文章10", null)).setup().get();
        assertEquals("商学院文章10", ((TextView) base.findViewById(R.id.tv_title)).getText().toString());
        // The title is shown straight from the intent, but the refusal comes later as a toast, so
        // the test has to wait for it.
        TestSupport.waitUntil(() -> "升级会员后可阅读".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // A base user's article body stays empty, not just hidden.
        assertEquals("", ((TextView) base.findViewById(R.id.tv_article)).getText().toString());

        // Logging in again replaces the stored token, so only a screen built after this call reads
        // the member's identity.
        TestSupport.logIn("13800000009");
        PlatformrulesActivity member = Robolectric.buildActivity(PlatformrulesActivity.class,
                article(PlatformrulesActivity.class, "10", "商学院文章10", null)).setup().get();
        TestSupport.waitUntil(() -> ((TextView) member.findViewById(R.id.tv_article)).getText().toString().startsWith("第10篇文章的内容"));
    }

    @Test
    public void videoPlaysItsMediaUrl() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                article(VideoActivity.class, "2", "视频课", "http://media-host.example/media/2.mp4")).setup().get();
        assertEquals("视频课", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        VideoView view = video.findViewById(R.id.video_view);
        // Robolectric's VideoView shadow records the URI it was given; isPlaying shows that
        // start() was called without waiting for the user.
        assertEquals("http://media-host.example/media/2.mp4", shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());
    }

    @Test
    public void audioPlaysAndPausesOnceReady() {
        String url = "http://media-host.example/media/3.mp4";
        // Robolectric's shadow player needs media info for a data source before it can prepare it.
        // This entry gives 60000 ms of audio and no preparation delay, so the player is ready
        // after one idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        YinpinActivity audio = Robolectric.buildActivity(YinpinActivity.class,
                article(YinpinActivity.class, "3", "音频课", url)).setup().get();
        Button play = audio.findViewById(R.id.btn_play);
        // The play button stays disabled until the player reports that it is prepared.
        TestSupport.waitUntil(play::isEnabled);
        // Each click toggles playback, and the label flips between pause and play.
        play.performClick();
        assertEquals("暂停", play.getText().toString());
        play.performClick();
        assertEquals("播放", play.getText().toString());

        // An empty URL never reaches the player: the button stays disabled and a toast explains
        // why.
        YinpinActivity none = Robolectric.buildActivity(YinpinActivity.class,
                article(YinpinActivity.class, "3", "音频课", "")).setup().get();
        assertFalse(((Button) none.findViewById(R.id.btn_play)).isEnabled());
        assertEquals("暂无可播放的内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
