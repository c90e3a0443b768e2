/*
 * start queues an intent, and onHandleIntent then runs on the IntentService's worker thread, where
 * the current push token is read and saved in UserPrefrences.
 */
package com.telvavan.seven.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telvavan.seven.userauth.UserPrefrences;

/**
 * Fetches the push token in the background and stores it as the gcm token.
 */
public class RegistrationIntentService extends IntentService {
    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, RegistrationIntentService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // getToken can return null before a token exists, and that null is passed on to
        // setGcmToken as is.
        UserPrefrences.getInstance(this).setGcmToken(FirebaseInstanceId.getInstance().getToken());
    }
}
