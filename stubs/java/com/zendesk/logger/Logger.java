package com.zendesk.logger;

import android.util.Log;

/**
 * Stand-in for Zendesk's Logger (not served on Maven Central): writes to android.util.Log.
 */
public class Logger {

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
