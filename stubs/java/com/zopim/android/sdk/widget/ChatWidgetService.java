package com.zopim.android.sdk.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Zopim chat SDK's ChatWidgetService (not served on Maven Central): the floating
 * chat widget, which the app only stops; the stand-in shows no widget.
 */
public class ChatWidgetService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
