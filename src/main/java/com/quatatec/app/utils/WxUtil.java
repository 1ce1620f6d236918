package com.quatatec.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * STAND-IN: there is no WeChat SDK in this build, so nothing is sent to WeChat. Each call only
 * records the last share request in the public static fields below, where a test can read it.
 * type is what the caller passes ("pyq" / "py"); scene is WeChat's target: 0 = a friend (chat),
 * 1 = Moments (timeline).
 */
public class WxUtil {

    /** How many share requests were made. */
    public static int shareCount;
    /** Which method made the last request: "sharePicByBitMap" or "sharePicByUrl". */
    public static String lastMethod;
    public static String lastType;
    public static int lastScene;
    /** The picture of the last sharePicByBitMap call (null for sharePicByUrl). */
    public static Bitmap lastBitmap;
    /** The picture address of the last sharePicByUrl call (null for sharePicByBitMap). */
    public static String lastImageUrl;
    /** The text of the last sharePicByUrl call (null for sharePicByBitMap). */
    public static String lastText;

    /** Share a picture. */
    public static void sharePicByBitMap(Bitmap bitmap, String type, int scene, Context context) {
        record("sharePicByBitMap", type, scene);
        lastBitmap = bitmap;
    }

    /** Share a picture given by its address, with a text. */
    public static void sharePicByUrl(String imageUrl, String type, int scene, Context context, String text) {
        record("sharePicByUrl", type, scene);
        lastImageUrl = imageUrl;
        lastText = text;
    }

    private static void record(String method, String type, int scene) {
        shareCount++;
        lastMethod = method;
        lastType = type;
        lastScene = scene;
        lastBitmap = null;
        lastImageUrl = null;
        lastText = null;
    }
}
