/*
 * Broadcast receiver whose onReceive ignores every intent it is given and does nothing.
 */
package com.telvavan.seven.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CheckMobieBroadCastReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
