/*
 * Stores each value with Java serialization in its own file, named by the key, inside an ACache
 * subfolder of the app cache directory. Each get builds a new instance over that folder. Reads
 * return null on a missing file or on an I/O or class error, and writes only log their failures.
 */
package com.quatatec.app.common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache under the app's cache folder: one file a key, holding a String or a
 * Serializable object.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        // The cast sends a String through the Serializable overload, which is what lets
        // getAsString recognise it on the way back.
        put(key, (Serializable) value);
    }

    public void put(String key, Serializable value) {
        // The key is used directly as a file name. FileOutputStream truncates, so a put replaces
        // the whole earlier value.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            LogUtils.e("ACache", e.toString());
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtils.e("ACache", e.toString());
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // A key that holds a non-String object yields null here, just like a missing key.
        return value instanceof String ? (String) value : null;
    }

    public boolean remove(String key) {
        // False when no file existed for the key or the delete did not succeed.
        return new File(dir, key).delete();
    }
}
