package com.telvavan.seven.push;

import android.app.Activity;

import com.google.firebase.iid.FirebaseInstanceId;

public final class GcmUtil {
    private GcmUtil() {
    }

    /**
     * True when the push service can register this device, that is when it hands out a token.
     */
    public static boolean checkPlayServices(Activity activity) {
        return FirebaseInstanceId.getInstance().getToken() != null;
    }
}
