/*
 * Runs the sign-up entry screen. It stores the Firebase push token and the device's ANDROID_ID in
 * UserPrefrences, forwards a user who is already logged in to MainActivity, and otherwise shows
 * SignUpMainFragment. It also registers Pushwoosh broadcast receivers for messages and
 * registration events, starts PushManager, requests push registration, and logs any push event
 * carried by the launching or new intent. Network and push receivers are registered in onResume
 * and released in onPause; onDestroy releases the push receivers again. A NetworkChangeReceiver
 * shows an offline dialog the same way the main screen does.
 */
package com.telvavan.seven.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.pushwoosh.BasePushMessageReceiver;
import com.pushwoosh.BaseRegistrationReceiver;
import com.pushwoosh.PushManager;
import com.telvavan.seven.R;
import com.telvavan.seven.event.AnimationEvent;
import com.telvavan.seven.fragments.SignUpMainFragment;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

public class SignUpActivity extends AppCompatActivity {
    private Fragment fragment;
    private NetworkChangeReceiver receiver;
    private boolean isShowNetworkError = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserPrefrences userPrefrences = UserPrefrences.getInstance(this);
        userPrefrences.setGcmToken(FirebaseInstanceId.getInstance().getToken());
        // ANDROID_ID from secure settings is stored as the device id.
        UserPrefrences.getInstance(SignUpActivity.this).setDeviceId(Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID));
        // Either login kind forwards the user and finishes this activity, but onCreate keeps
        // running afterwards.
        if(userPrefrences.isFaceBookLogin()||userPrefrences.isUserLogin()){
            Intent mIntent = new Intent(this,MainActivity.class);
            startActivity(mIntent);
            finish();
        }
        fragment = new SignUpMainFragment();
        GeneralUtil.addFirstFragment(fragment, true, this);
        pushwooshOnCreate();
        GeneralUtil.trackInMixpanel(this,"SignUpMain");
    }
    private void pushwooshOnCreate(){
        // The push receivers are registered before startup and registration, so broadcasts sent
        // during those calls are caught.
        registerReceivers();

        PushManager pushManager = PushManager.getInstance(this);
        // Multi-notification mode keeps each push as its own notification instead of replacing the
        // previous one.
        PushManager.setMultiNotificationMode(this);

        try {
            // A failed startup is swallowed, so registration is still attempted.
            pushManager.onStartup(this);
        } catch(Exception e) {
            // ignored
        }

        pushManager.registerForPushNotifications();
        // Logs and clears any push event the activity was launched with.
        checkMessage(getIntent());
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
        // Posted on every back press, whether the activity finished or popped a fragment, to any
        // default EventBus subscriber.
        EventBus.getDefault().post(new AnimationEvent());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // One receiver is kept, so a dialog it showed is still dismissed after a pause.
        if (receiver == null) {
            receiver = new NetworkChangeReceiver();
        }
        registerReceiver(receiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(receiver, new IntentFilter(
                WifiManager.NETWORK_STATE_CHANGED_ACTION));

        // Push receivers are registered again on each resume to pair with unregisterReceivers in
        // onPause.
        registerReceivers();

    }

    class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Null means no offline dialog is showing; the button and reconnect paths both reset it.
         */
        private AlertDialog alertDialog;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            boolean status = NetworkUtil.getConnectionStatus(context);
            Log.e("NetworkStatus", "NetworkStatus " + status);
            if (!status) {
                runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      // Repeated offline broadcasts from the two actions reuse the
                                      // open dialog instead of stacking new ones.
                                      if (alertDialog == null) {
                                          AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this);
                                          View dialogView = SignUpActivity.this.getLayoutInflater().inflate(R.layout.alert_dialog_accept, null);
                                          builder.setView(dialogView);
                                          TextView textOk = (TextView) dialogView.findViewById(R.id.acceptText);
                                          alertDialog = builder.create();
                                          alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                          textOk.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  alertDialog.dismiss();
                                                  alertDialog = null;
                                              }
                                          });
                                          alertDialog.show();
                                      }
                                  }
                              }
                );
            } else if (status && alertDialog != null) {
                // The dialog is dismissed when connectivity returns, without waiting for the OK
                // tap.
                alertDialog.dismiss();
                alertDialog = null;
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A logged-in user is forwarded and this activity finishes in onCreate, after the push
        // receivers were registered and before any onPause, so they are released here.
        unregisterReceivers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        unregisterReceivers();
    }
    //push woosh changes
    BroadcastReceiver mBroadcastReceiver = new BaseRegistrationReceiver() {
        @Override
        public void onRegisterActionReceive(Context context, Intent intent) {
            checkMessage(intent);
        }
    };
    /**
     * Each push message's payload is only logged.
     */
    private BroadcastReceiver mReceiver = new BasePushMessageReceiver() {
        @Override
        protected void onMessageReceive(Intent intent) {
            // extra holding the JSON payload of the push notification
            showMessage("push message is " + intent.getExtras().getString("pw_data_json_string"));
        }
    };

    public void registerReceivers() {
        try {
            // Action names are built from the package name. For a package p the filter is
            // "p.action.PUSH_MESSAGE_RECEIVE".
            IntentFilter intentFilter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");

            // Only senders holding the package's C2D_MESSAGE permission can deliver to this
            // receiver.
            registerReceiver(mReceiver, intentFilter,
                    getPackageName() + ".permission.C2D_MESSAGE",
                    null);

            registerReceiver(mBroadcastReceiver,
                    new IntentFilter(getPackageName() + ".com.pushwoosh.REGISTER_BROAD_CAST_ACTION"));
        } catch (Throwable ex) {
            // Any registration failure is printed and the activity continues without that
            // receiver.
            ex.printStackTrace();
        }
    }

    public void unregisterReceivers() {
        //Unregister receivers on pause
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            // pass.
        }

        try {
            unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            //pass through
        }
    }

    // Logs the push event carried by the intent, then clears it from the activity intent
    private void checkMessage(Intent intent) {

        if (null != intent) {
            // Only the first matching extra is logged, checked in this order: receive, register,
            // unregister, register error, unregister error.
            if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
                showMessage("push message is " + intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
            } else if (intent.hasExtra("REGISTER_EVENT")) {
                showMessage("register");
            } else if (intent.hasExtra("UNREGISTER_EVENT")) {
                showMessage("unregister");
            } else if (intent.hasExtra("REGISTER_ERROR_EVENT")) {
                showMessage("register error");
            } else if (intent.hasExtra("UNREGISTER_ERROR_EVENT")) {
                showMessage("unregister error");
            }

            resetIntentValues();
        }
    }

    /**
     * Works on getIntent(), not on the intent checkMessage received. It removes only the first
     * matching extra, in the same order, and stores the intent back so a later check does not log
     * that event again.
     */
    private void resetIntentValues() {
        Intent mainAppIntent = getIntent();
        if (mainAppIntent != null) {
            if (mainAppIntent.hasExtra("PUSH_RECEIVE_EVENT")) {
                mainAppIntent.removeExtra("PUSH_RECEIVE_EVENT");
            } else if (mainAppIntent.hasExtra("REGISTER_EVENT")) {
                mainAppIntent.removeExtra("REGISTER_EVENT");
            } else if (mainAppIntent.hasExtra("UNREGISTER_EVENT")) {
                mainAppIntent.removeExtra("UNREGISTER_EVENT");
            } else if (mainAppIntent.hasExtra("REGISTER_ERROR_EVENT")) {
                mainAppIntent.removeExtra("REGISTER_ERROR_EVENT");
            } else if (mainAppIntent.hasExtra("UNREGISTER_ERROR_EVENT")) {
                mainAppIntent.removeExtra("UNREGISTER_ERROR_EVENT");
            }

            setIntent(mainAppIntent);
        }
    }

    private void showMessage(String message) {
        // Messages are only written to the log at info level.
        Log.i("AndroidBash", message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is set before checkMessage so that resetIntentValues, which reads
        // getIntent(), clears this intent's extra.
        setIntent(intent);
        checkMessage(intent);
    }
}
