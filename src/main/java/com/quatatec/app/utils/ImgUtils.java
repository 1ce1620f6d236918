package com.quatatec.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures as JPEG files where the gallery finds them (Pictures/quatatec on the shared
 * storage, or the app's own pictures folder when the shared one cannot be written), and asks the
 * media scanner to index them.
 */
public class ImgUtils {

    private static final String FOLDER = "quatatec";

    /** Saves the picture; true when it was written. */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        return saveImageToGalleryForPath(context, bmp).length() > 0;
    }

    /** Saves the picture and returns the file's absolute path, or "" when it could not be saved. */
    public static String saveImageToGalleryForPath(Context context, Bitmap bmp) {
        if (context == null || bmp == null || bmp.isRecycled()) {
            return "";
        }
        File dir = pictureDir(context);
        if (dir == null) {
            return "";
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.close();
                out = null;
                file.delete();
                return "";
            }
            out.flush();
        } catch (IOException e) {
            file.delete();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        context.sendBroadcast(scan);
        return file.getAbsolutePath();
    }

    private static File pictureDir(Context context) {
        File shared = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER);
        if ((shared.isDirectory() || shared.mkdirs()) && shared.canWrite()) {
            return shared;
        }
        File own = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (own == null) {
            own = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (own.isDirectory() || own.mkdirs()) {
            return own;
        }
        return null;
    }
}
