package com.telvavan.seven.utils;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps a Serializable object in a private file named after its key.
 */
public final class InternalCacheStorage {
    private InternalCacheStorage() {
    }

    public static void writeObjectForCache(Context context, String key, Object object) throws IOException {
        ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE));
        try {
            out.writeObject(object);
        } finally {
            out.close();
        }
    }

    /**
     * Returns null when nothing is stored under the key or it can't be read.
     */
    public static Object readObjectFromCache(Context context, String key) {
        try {
            ObjectInputStream in = new ObjectInputStream(context.openFileInput(key));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
