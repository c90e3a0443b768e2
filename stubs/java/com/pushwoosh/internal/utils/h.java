package com.pushwoosh.internal.utils;

import android.content.Context;

/**
 * Stand-in for Pushwoosh's internal settings (see com.pushwoosh.PushManager), named as the
 * checked-in BaseRequest.java calls it: the stored application id and user id, "" when unset.
 */
public class h {

    public static String e(Context context) {
        return context.getSharedPreferences("com.pushwoosh.registration", Context.MODE_PRIVATE).getString("application_id", "");
    }

    public static String j(Context context) {
        return context.getSharedPreferences("com.pushwoosh.registration", Context.MODE_PRIVATE).getString("user_id", "");
    }
}
