/*
 * Sends a broadcast to the notification-tap receiver with a title and message, then checks that
 * the receiver starts MainActivity in a new task and that Main, built from that intent, shows the
 * message in a dialog.
 */
package com.quatatec.app.wmm;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.quatatec.app.MainActivity;
import com.quatatec.app.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificcationClickReceiverTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Test
    public void notificationTapBringsMainForwardShowingItsText() {
        Application app = RuntimeEnvironment.getApplication();
        Intent tap = new Intent(app, NotificcationClickReceiver.class);
        tap.putExtra("title", "订单到账");
        tap.putExtra("message", "您有一笔佣金已到账");
        app.sendBroadcast(tap);
        // Lets the broadcast be delivered and the receiver run before its result is read.
        TestSupport.idleFor(50);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The receiver starts the activity from an application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The started intent is handed on unchanged, so Main reads the message from its extras.
        Robolectric.buildActivity(MainActivity.class, started).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您有一笔佣金已到账", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
