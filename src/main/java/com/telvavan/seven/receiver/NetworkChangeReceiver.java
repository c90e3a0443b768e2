/*
 * Broadcast receiver that, for any intent it receives, calls NetworkUtil.getConnectionStatus with
 * the delivered context; the intent's action and extras are never read.
 */
package com.telvavan.seven.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvavan.seven.utils.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {


	@Override
	public void onReceive(final Context context, final Intent intent) {

		NetworkUtil.getConnectionStatus(context);
	}
}
