/*
 * Runs the launcher activity under Robolectric with native graphics on a fixed 360x640 dp xhdpi
 * screen. It drives the main looper for about five seconds so replies and delayed work can land,
 * then dumps the window's visible text and a bitmap of it. The text goes to one line per shown,
 * non-empty TextView in depth-first order. The PNG is attempted separately, so a machine that
 * cannot render still gets the text file.
 */
package com.quatatec.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The start command (see README), not a test: launches the launcher activity through the real
 * Application with the stand-in server running, lets the first screen load, and writes what it
 * shows to target/start/screen.txt and, where native graphics can draw, target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Alternates 100 ms of simulated looper time with 50 ms of real sleep, so replies arriving
        // on other threads have time to be posted before the next idle.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            TestSupport.idleFor(100);
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // The output root comes from a system property and defaults to target; mkdirs creates the
        // start folder if it is missing.
        File dir = new File(System.getProperty("standin.out", "target"), "start");
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
            writeTexts(root, out);
        }
        try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        } catch (RuntimeException | LinkageError e) {
            System.err.println("no screenshot on this machine: " + e);
        }
        System.out.println("first screen written to " + dir.getAbsolutePath());
    }

    private static void writeTexts(View view, PrintWriter out) {
        // isShown is false if this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), out);
            }
        }
    }
}
