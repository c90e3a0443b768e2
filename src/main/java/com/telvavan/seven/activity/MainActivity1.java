/*
 * Runs the shop's main screen: it shows the drawer fragment, posts requests for the user's orders
 * and subscriptions, and asks for coarse and fine location through Dexter. Each JsonRequestHandler
 * reports back to onSuccess, which uses the handler's return flag to pick a parser; the parsers
 * write counts, status and lists into UserPrefrences. When the first subscription has
 * trackSubscription 1, a Handler starts polling the latest subscription every ten minutes. Polling
 * stops when a latest response's first entry reports trackSubscription 0, or in onDestroy. Between
 * onResume and onPause a NetworkChangeReceiver shows a dialog while offline. The activity also
 * summarises card.io scan results and keeps Zopim chat state.
 */
package com.telvavan.seven.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.telvavan.seven.R;
import com.telvavan.seven.bean.OrderBean;
import com.telvavan.seven.chat.ChatLogFragment;
import com.telvavan.seven.fragments.SevenShopDrawerFragment;
import com.telvavan.seven.fragments.SupportFragment;
import com.telvavan.seven.network.GenericParser;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.utils.NetworkUtil;
import com.zendesk.logger.Logger;
import com.zopim.android.sdk.api.Chat;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.chatlog.ZopimChatLogFragment;
import com.zopim.android.sdk.prechat.ChatListener;
import com.zopim.android.sdk.prechat.ZopimChatFragment;
import com.zopim.android.sdk.widget.ChatWidgetService;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Every JsonRequestHandler built here is given this activity as listener, so all responses go to
 * onSuccess or onFailure. ChatListener lets the chat SDK hand over its Chat object.
 */
public class MainActivity1 extends AppCompatActivity implements JsonRequestHandler.RequestResponseListener, ChatListener {
    /**
     * Set only by initializeHandler, so handler and runnable stay null until a subscriptions
     * response asks for tracking; onDestroy checks for that.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Created on the first onResume and reused after that, so the dialog it holds survives a
     * pause.
     */
    private NetworkChangeReceiver receiver;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The drawer fragment is added before the requests go out, so the screen has content while
        // responses are pending.
        GeneralUtil.addFirstFragment(new SevenShopDrawerFragment(), true, this);
        // Both requests are asynchronous. Their responses come back through onSuccess with flags 1
        // and 2, in whatever order the network delivers them.
        requestForGetOrders();
        requestForMySubscription();
        // Any Throwable from SDK setup or the permission check is printed, and onCreate goes on to
        // the tracking call.
        try {
            checkPermition();
        }
        catch(Throwable th){
            th.printStackTrace();
        }
        GeneralUtil.trackInMixpanel(this, "MainActivity");
    }

    /**
     * The first run is posted with zero delay, so the request goes out on the next pass of the
     * main loop rather than inside this call.
     */
    private void initializeHandler(){
        handler = new Handler();
        runnable = new Runnable(){
            public void run() {
                requestForLatestSubscription();
                // The runnable re-posts itself, so the loop keeps going until
                // removeCallbacks(runnable) runs. The delay is 10*60*1000 = 600000 ms, which is
                // ten minutes.
                handler.postDelayed(this, 10*60*1000);
            }
        };
        handler.postDelayed(runnable,0);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // One receiver is kept across resumes, so a dialog it showed is still dismissed when the
        // connection comes back.
        if (receiver == null) {
            receiver = new NetworkChangeReceiver();
        }
        // The same receiver listens for both connectivity and Wi-Fi state actions. One
        // unregisterReceiver call in onPause drops every filter registered for it.
        registerReceiver(receiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(receiver, new IntentFilter(
                WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }


    /**
     * The Facebook SDK is initialised first. Then Dexter asks for both location permissions in one
     * request.
     */
    private void checkPermition(){
        FacebookSdk.sdkInitialize(this);
        Dexter.checkPermissions(new MultiplePermissionsListener() {
            @Override public void onPermissionsChecked(MultiplePermissionsReport report) {


                // Collects the granted permission names and skips any name that is already in the
                // list.
                List<String> grantedPermissions = new ArrayList<>();
                for (PermissionGrantedResponse response : report.getGrantedPermissionResponses()) {
                    if (!grantedPermissions.contains(response.getPermissionName())) {
                        grantedPermissions.add(response.getPermissionName());
                    }
                }
            }

            @Override public void onPermissionRationaleShouldBeShown(
                    List<PermissionRequest> permissions, PermissionToken token) {
                // No rationale is shown; the request goes straight on to the system dialog.
                token.continuePermissionRequest();
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Sends the stored user id and session id. Unlike the two requests below, it sets no return
     * flag; onSuccess sends flag 0 to getLatestSubscriptionList.
     */
    private void requestForLatestSubscription() {
        UserPrefrences prefrences = UserPrefrences.getInstance(this);
        JsonRequestHandler hander = new JsonRequestHandler(this, this);
        JsonRequestMaker maker = new JsonRequestMaker();
        JSONObject jsonObject = maker.getLatestSubscriptionsJson(prefrences.getUserId(), prefrences.getSessionId());
        Log.d("JsonLatestSubscription","" + jsonObject.toString());
        hander.jsonForPost("https://api.shop.example/api/webservice/getResponse/", jsonObject);
    }

    private void requestForGetOrders() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(this);
        JsonRequestHandler hander = new JsonRequestHandler(this, this);
        JsonRequestMaker maker = new JsonRequestMaker();
        JSONObject jsonOrder = maker.createGetOrderJson(userPrefrences.getUserId(), userPrefrences.getSessionId());
        hander.jsonForPost("https://api.shop.example/api/webservice/getResponse/", jsonOrder);
        // Flag 1 makes onSuccess send this response to getOrderList.
        hander.setFlagForReturn(1);

    }

    private void requestForMySubscription() {
        UserPrefrences prefrences = UserPrefrences.getInstance(this);
        JsonRequestHandler hander = new JsonRequestHandler(this, this);
        JsonRequestMaker maker = new JsonRequestMaker();
        JSONObject jsonObject = maker.getSubscriptionsJson(prefrences.getUserId(), prefrences.getSessionId());
        hander.jsonForPost("https://api.shop.example/api/webservice/getResponse/", jsonObject);
        // Flag 2 makes onSuccess send this response to getSubscriptionList, which may start
        // polling.
        hander.setFlagForReturn(2);
    }

    @Override
    public void onBackPressed() {
        // With one back-stack entry left, the activity finishes instead of popping it, so it never
        // shows an empty fragment container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (receiver != null) {
            // The receiver is non-null after any onResume, so the check only guards against a
            // pause without a registration.
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            // Removing the runnable ends the ten-minute polling loop, so no request fires after
            // the activity is gone.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int flag) {
        Log.e("JsonObject", "Json " + jsonObject.toString());
        if (jsonObject != null) {
            // Flags other than 0, 1 and 2 are ignored.
            if (flag == 0) {
                getLatestSubscriptionList(jsonObject);
            }
            else if (flag == 1) {
                getOrderList(jsonObject);
            } else if (flag == 2) {
                getSubscriptionList(jsonObject);
            }
        }
    }

    /**
     * Stores the parsed list under "subscriptionorder" and updates the subscription count and the
     * first entry's status. Polling stops once the first entry reports trackSubscription 0.
     */
    private void getLatestSubscriptionList(JSONObject jsonObject) {
        OrderBean orderBean = new OrderBean();
        GenericParser<OrderBean> parser = new GenericParser<>(orderBean, "subscriptions", true, jsonObject);
        // The list is saved before the emptiness check, so whatever the parser returned is stored,
        // even an empty result.
        UserPrefrences.getInstance(this).saveOrderList(parser.getListObject(), "subscriptionorder");
        if (parser != null && parser.getListObject() != null && !parser.getListObject().isEmpty()) {
            UserPrefrences.getInstance(this).setNoOfSubscription(parser.getListObject().size());
            OrderBean beanObject = parser.getListObject().get(0);
            UserPrefrences.getInstance(this).setSubscriptionProductStatus(beanObject.getStatus());
            // Only the first entry decides. For example, a response whose first entry has
            // trackSubscription 0 sets the count to the list size and cancels the pending
            // ten-minute run.
            if (beanObject.getTrackSubscription() == 0) {
                handler.removeCallbacks(runnable);
            }
        } else {
            UserPrefrences.getInstance(this).setNoOfSubscription(0);
        }
    }



    /**
     * For example, three subscriptions with trackSubscription 1 on the first give a stored count
     * of 3 and start polling. An empty list stores 0 and starts nothing.
     */
    private void getSubscriptionList(JSONObject jsonObject) {
        OrderBean orderBean = new OrderBean();
        GenericParser<OrderBean> parser = new GenericParser<>(orderBean, "subscriptions", true, jsonObject);
        if (parser != null && parser.getListObject() != null && !parser.getListObject().isEmpty()) {
            UserPrefrences.getInstance(this).setNoOfSubscription(parser.getListObject().size());
            OrderBean beanObject = parser.getListObject().get(0);
            if (beanObject.getTrackSubscription() == 1) {
                initializeHandler();
            }
        } else {
            UserPrefrences.getInstance(this).setNoOfSubscription(0);
        }
    }

    private void getOrderList(JSONObject jsonObject) {
        OrderBean orderBean = new OrderBean();
        GenericParser<OrderBean> parser = new GenericParser<>(orderBean, "orders", true, jsonObject);
        // An empty list stores 0 through size(). A null list stores 0 through the else branch.
        if (parser != null && parser.getListObject() != null) {
            UserPrefrences.getInstance(this).setNoOfOrder(parser.getListObject().size());

        } else {
            UserPrefrences.getInstance(this).setNoOfOrder(0);
        }
    }

    @Override
    public void onFailure() {
        // Nothing is retried here, and the counts in UserPrefrences keep their earlier values.
        Log.e("JsonObject", "Failure ");
    }


    /**
     * An inner class, so it can build dialogs on the activity and call runOnUiThread.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Null means no offline dialog is showing. At most one dialog exists at a time.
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
                                      // Both registered actions can fire for one disconnection;
                                      // this check stops the dialogs from stacking.
                                      if (alertDialog == null) {
                                          AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity1.this);
                                          View dialogView = MainActivity1.this.getLayoutInflater().inflate(R.layout.alert_dialog_accept, null);
                                          builder.setView(dialogView);
                                          TextView textOk = (TextView) dialogView.findViewById(R.id.acceptText);
                                          alertDialog = builder.create();
                                          // The transparent window background lets the inflated
                                          // layout draw its own shape.
                                          alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                          textOk.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  alertDialog.dismiss();
                                                  // Clearing the field lets the next disconnection
                                                  // show a fresh dialog.
                                                  alertDialog = null;
                                              }
                                          });
                                          alertDialog.show();
                                      }
                                  }
                              }
                );
            } else if (status && alertDialog != null) {
                // When the connection returns, an open dialog is dismissed without the user
                // tapping OK.
                alertDialog.dismiss();
                alertDialog = null;
            }
        }
    }


    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the card scan. Other codes only reach the super call.
        if (requestCode == 3) {
            String resultDisplayStr;
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

                // Never log a raw card number. Avoid displaying it, but if necessary use getFormattedCardNumber()
                resultDisplayStr = "Card Number: " + scanResult.getRedactedCardNumber() + "\n";

                // A valid expiry is noted without its date; name and postal code stay out of the text.
                if (scanResult.isExpiryValid()) {
                    resultDisplayStr += "Expiration Date is valid.\n";
                }

                if (scanResult.cvv != null) {
                    // Never log or display a CVV
                    resultDisplayStr += "CVV has " + scanResult.cvv.length() + " digits.\n";
                }

                // Only the postal code's length goes into the text. For example, a five-character
                // code gives "Postal Code has 5 characters."
                if (scanResult.postalCode != null) {
                    resultDisplayStr += "Postal Code has " + scanResult.postalCode.length() + " characters.\n";
                }
            } else {
                // This covers both a missing result intent and an intent without the scan extra,
                // such as a cancelled scan.
                resultDisplayStr = "Scan was canceled.";
            }
            Log.e("ScanResultAreMyActi", "" + resultDisplayStr);
            GeneralUtil.showToast(this, "ActivityResult = " + resultDisplayStr);
        }

    }


    //For live chat
    private Chat mChat;

    /**
     * Written to the saved state under "CHAT_INITIALIZED" and read back in chatInitialized.
     */
    private boolean mChatInitialized = false;


    @Override
    public void onChatLoaded(Chat chat) {
        mChat = chat;
    }

    @Override
    public void onChatInitialized() {
        mChatInitialized = true;
    }

    @Override
    public void onChatEnded() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the chat flag across recreation under the same key chatInitialized reads.
        outState.putBoolean("CHAT_INITIALIZED", mChatInitialized);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so the chat widget service is stopped while
        // this screen is in front.
        stopService(new Intent(this, ChatWidgetService.class));

    }

    private void chatInitialized(Bundle savedInstanceState) {
        // On recreation, the saved flag and the resumed chat are used, and no chat fragment is
        // added.
        if (savedInstanceState != null) {
            mChatInitialized = savedInstanceState.getBoolean("CHAT_INITIALIZED", false);
            mChat = ZopimChat.resume(this);
        } else {

            if (getIntent() != null) {
                final String action = getIntent().getAction();
                // The resume action is only logged; the steps below run whatever the action is.
                if ("zopim.action.RESUME_CHAT".equals(action)) {
                    Logger.v("ZopimChatActivity", "Resume chat request received");
                }
            }

            mChat = ZopimChat.resume(this);
            // A chat that has not ended counts as initialised and shows the chat log. An ended
            // chat starts a new support session.
            mChatInitialized = !mChat.hasEnded();
            if (!mChat.hasEnded()) {
                Logger.v("ZopimChatActivity", "Resuming chat log");
                FragmentManager mFragManager = getSupportFragmentManager();
                if (mFragManager.findFragmentByTag(
                        ZopimChatLogFragment.class.getName()) == null) {

                    Fragment fragment = new ChatLogFragment();

                    GeneralUtil.replaceFragment(fragment,true,this);
                }
            } else {
                Logger.v("ZopimChatActivity", "Starting new chat");
                FragmentManager mFragManager = getSupportFragmentManager();
                if (mFragManager.findFragmentByTag(
                        ZopimChatFragment.class.getName()) == null) {

                    // An optional session config from the launching intent's "CHAT_CONFIG" extra
                    // is passed to the support fragment. Without it, a default SupportFragment is
                    // used.
                    ZopimChat.SessionConfig config = null;
                    if (getIntent() != null
                            && getIntent().hasExtra("CHAT_CONFIG")) {
                        config = (ZopimChat.SessionConfig) getIntent()
                                .getSerializableExtra("CHAT_CONFIG");
                    }

                    Fragment fragment = null;
                    if (config != null) {
                        fragment = SupportFragment
                                .newInstance(config);
                    } else {
                        fragment = new SupportFragment();
                    }

                    GeneralUtil.replaceFragment(fragment,true,this);

                }
            }

        }
    }
}
