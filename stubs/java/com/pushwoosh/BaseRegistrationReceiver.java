package com.pushwoosh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Pushwoosh's BaseRegistrationReceiver (see PushManager): hands each registration
 * broadcast to {@link #onRegisterActionReceive}.
 */
public abstract class BaseRegistrationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onRegisterActionReceive(context, intent);
    }

    public abstract void onRegisterActionReceive(Context context, Intent intent);
}
