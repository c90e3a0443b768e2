package com.pushwoosh;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Pushwoosh's PushManager (the served SDK does not fit the checked-in
 * com/pushwoosh/internal/b/BaseRequest.java and needs Google's push service): registration makes a
 * push token once per install, keeps it in SharedPreferences and reports it with the broadcast
 * "&lt;package&gt;.com.pushwoosh.REGISTER_BROAD_CAST_ACTION" (extra "REGISTER_EVENT" = the token).
 * No push service sends to it: a push message is the broadcast "&lt;package&gt;.action.PUSH_MESSAGE_RECEIVE"
 * with the extra "pw_data_json_string", sent by whoever delivers it.
 */
public class PushManager {

    private static final String PREFERENCES = "com.pushwoosh.registration";

    private final Context context;

    private PushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushManager getInstance(Context context) {
        return new PushManager(context);
    }

    /** Every message would get its own notification; the stand-in shows no notifications. */
    public static void setMultiNotificationMode(Context context) {
    }

    /** Nothing to start: there is no push service to reach. */
    public void onStartup(Context context) {
    }

    public void registerForPushNotifications() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString("push_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("push_token", token).apply();
        }
        context.sendBroadcast(new Intent(context.getPackageName() + ".com.pushwoosh.REGISTER_BROAD_CAST_ACTION")
                .putExtra("REGISTER_EVENT", token));
    }
}
