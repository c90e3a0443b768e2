package com.telvavan.seven.push;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store of received push messages, a preferences file of its own. Only the constructor is
 * used today.
 */
public class PushNotificationStorage {
    private final SharedPreferences preferences;

    public PushNotificationStorage(Context context) {
        preferences = context.getSharedPreferences("PushNotifications", Context.MODE_PRIVATE);
    }
}
