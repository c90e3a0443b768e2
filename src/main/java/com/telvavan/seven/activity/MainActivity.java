package com.telvavan.seven.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.telvavan.seven.fragments.SevenShopDrawerFragment;
import com.telvavan.seven.network.GenericParser;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.push.GcmUtil;
import com.telvavan.seven.push.PushNotificationStorage;
import com.telvavan.seven.push.RegistrationIntentService;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.utils.NetworkUtil;
import com.zendesk.logger.Logger;
import com.zopim.android.sdk.api.Chat;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.prechat.ChatListener;
import com.zopim.android.sdk.widget.ChatWidgetService;

import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
以下是类的主要说明
[1]private void initializeHandler()这个方法使用一个 Handler 对象来定期执行 runnable 对象，它负责调用 requestForLatestSubscription()。
    该 runnable 对象在每次执行之后，都会使用 handler.postDelayed(this, 600000) 用 10 分钟来安排自己。
[2]protected void onCreate(Bundle savedInstanceState)当 Activity 首次创建时调用，在此方法中 
    初始化了配置，如添加第一个 Fragment，调用订单请求，调用订阅请求
[3]protected void onResume()在 onResume 方法中，它注册了一个广播接收器，该接收器会监听网络变化
[4]void enablePush()该方法负责启用推送通知功能
[8]public void onBackPressed()这段代码中的 onBackPressed() 方法负责在用户按下返回键时进行自定义操作
[9]protected void onPause() @Override protected void onPause():这个方法会在 Activity 暂停时被调用 super.onPause(); 
   调用超类 Activity 的实现，可能包括执行一些清理操作。
[10]protected void onDestroy()@Override protected void onDestroy() 这个方法会在 Activity 被销毁时被调用。
    super.onDestroy();调用超类 Activity 的实现，可能包括执行一些清理操作。
    if (handler != null){ handler.removeCallbacks(runnable);} 这段代码检查 handler 是否不为 null。
    如果 handler 不为 null，则从 handler 中移除之前发布的回调，以避免内存泄漏。
[11]@Override public void onSuccess(JSONObject jsonObject, int flagForReturn)这个方法会在请求成功后被调用，它处理不同类型的请求响应。
[13]@Override public void onFailure()这个方法继承自超类或实现的接口，并在请求失败时被调用。
[14]@Override protected void onActivityResult(int requestCode, int resultCode, Intent intent)这个方法在其他活动返回结果时被调用，用于处理扫描信用卡结果。
   @Override public void onChatLoaded(Chat chat)这个方法会在聊天加载时被调用，它重写了超类或接口的方法。
   @Override public void onChatInitialized()这个方法会在聊天初始化完成时被调用，它重写了超类或接口的方法。
   @Override public void onChatEnded()这个方法会在聊天结束时被调用，它重写了超类或接口的方法。不过这里我们没有代码
[15]@Override protected void onSaveInstanceState(Bundle bundle)这个方法在 activity 的生命周期中被调用，
    用于保存 activity 的状态。bundle是一个 Bundle 对象，用于存储 activity 的状态信息。
   我们这里bundle主要是用于存储 mChatInitialized 的值。
[16]@Override protected void onStart()这个方法在 activity 的生命周期中被调用，用于停止聊天小部件服务。
[17]private void chatInitialized(Bundle bundle)恢复聊天并确定聊天是否已初始化。
[17]public boolean chatInitialized()用于检查聊天是否仍在进行。
[18]class NetworkChangeReceiver extends BroadcastReceiver这是一个广播接收器，用于处理网络状态变化的事件。
   在这个方法中，通过 NetworkUtil.getConnectionStatus(context) 获取网络连接状态，并将其存储在 status 变量中。
   然后，使用 Log.e 在日志中打印出网络连接状态。
   如果网络连接状态为无效，则执行以下操作：
   如果 alertDialog 为空，表示还没有显示过对话框，则使用 runnable 对象在 UI 线程中显示对话框。
    在对话框中，使用 LayoutInflater 加载自定义对话框视图，包括确认文本 accept 的点击事件处理程序，
    点击该文本后关闭对话框，并将 alertDialog 置为空。
   如果网络连接状态为有效，且之前已经显示过对话框，则关闭对话框，并将 alertDialog 设置为空。
*/
public class MainActivity extends AppCompatActivity implements JsonRequestHandler.RequestResponseListener, ChatListener {
    public static final String EXTRA_VIEWPAGER_POSITION = "extra_viewpager_pos";
    public static final int VIEWPAGER_POS_HELP = 1;

    private Handler handler;
    private Runnable runnable;
    private NetworkChangeReceiver receiver;

    private Chat mChat;
    private boolean mChatInitialized = false;
    private PushNotificationStorage mPushStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
//in the onCreate(Bundle savedInstanceState) method, the GeneralUtil.addFirstFragment(new
// SevenShopDrawerFragment(), true, this); line adds the first fragment to the activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
//The requestForGetOrders and requestForMySubscription methods are used to make requests to the
// server to get information about the user's orders and subscriptions. The try-catch block is
// used to handle any exceptions that may occur during the execution of the code inside it.
        GeneralUtil.addFirstFragment(new SevenShopDrawerFragment(), true, this);
        // Each reply comes back through onSuccess: orders with flag 1, subscriptions with flag 2.
        // The subscription reply may start the periodic polling.
        requestForGetOrders();
        requestForMySubscription();
        // A failure in SDK setup or the permission request is only printed, so onCreate still
        // finishes.
        try {
            checkPermition();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        GeneralUtil.trackInMixpanel(this,"MainActivity");

        // This must run before any chatInitialized() check, because it sets mChat and
        // mChatInitialized.
        chatInitialized(savedInstanceState);

        mPushStorage = new PushNotificationStorage(this);
    }

    /**
     * Runs once right away (delay 0), then every 600000 ms, which is 10 minutes. The fields are
     * replaced on each call.
     */
    private void initializeHandler() {
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                requestForLatestSubscription();
                // The runnable reschedules itself after every request. Polling stops only through
                // removeCallbacks, when a reply has trackSubscription 0 or in onDestroy.
                handler.postDelayed(this, 600000);
            }
        };
        handler.postDelayed(runnable, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // One receiver is kept across resumes, so its alertDialog is still dismissed when the
            // connection comes back.
            if (receiver == null) {
                receiver = new NetworkChangeReceiver();
            }
            // One receiver instance is registered for both actions, so the single
            // unregisterReceiver call in onPause removes both.
            registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            registerReceiver(receiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void enablePush() {
        // Push registration starts only when the Play Services check passes.
        if (GcmUtil.checkPlayServices(this)) {
            RegistrationIntentService.start(this);
        }
    }


    /**
     * Initializes the Facebook SDK, then asks for coarse and fine location through Dexter.
     */
    private void checkPermition() {
        FacebookSdk.sdkInitialize(MainActivity.this);

        Dexter.checkPermissions(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Collects each granted permission name once into a local list.
                List<String> allPermissionNames = new ArrayList<>();
                for (PermissionGrantedResponse response : report.getGrantedPermissionResponses()) {
                    String permissionName = response.getPermissionName();
                    if (!allPermissionNames.contains(permissionName)) {
                        allPermissionNames.add(permissionName);
                    }
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                // The request goes on without showing any rationale to the user.
                token.continuePermissionRequest();
            }
        }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * No return flag is set here. onSuccess sends flag 0 to getLatestSubscriptionList.
     */
    private void requestForLatestSubscription() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(this);
        JsonRequestHandler jsonRequestHandler = new JsonRequestHandler(this, this);
        JsonRequestMaker maker = new JsonRequestMaker();
        JSONObject loginRequest = maker.getLatestSubscriptionsJson(userPrefrences.getUserId(),
                userPrefrences.getSessionId());
        Log.d("JsonLatestSubscription", "" + loginRequest.toString());
        jsonRequestHandler.jsonForPost("https://shop.example/api/webservice/getResponse/", loginRequest);
    }

    private void requestForGetOrders() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(this);
        JsonRequestHandler jsonRequestHandler = new JsonRequestHandler(this, this);
        JsonRequestMaker maker = new JsonRequestMaker();
        JSONObject orderRequest = maker.createGetOrderJson(userPrefrences.getUserId(), userPrefrences.getSessionId());
        jsonRequestHandler.jsonForPost("https://shop.example/api/webservice/getResponse/", orderRequest);
        // Flag 1 must match the orders branch in onSuccess.
        jsonRequestHandler.setFlagForReturn(1);
    }

    private void requestForMySubscription() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(this);
        JsonRequestHandler jsonRequestHandler = new JsonRequestHandler(this, this);
        JsonRequestMaker maker = new JsonRequestMaker();
        JSONObject loginRequest = maker.getSubscriptionsJson(userPrefrences.getUserId(), userPrefrences.getSessionId());
        jsonRequestHandler.jsonForPost("https://shop.example/api/webservice/getResponse/", loginRequest);
        // Flag 2 must match the subscriptions branch in onSuccess.
        jsonRequestHandler.setFlagForReturn(2);
    }

    @Override
    public void onBackPressed() {// 在 Android 应用开发中，当用户按下设备的返回键时，onBackPressed() 方法将被调用。在这个方法中，通常会进行一些自定义操作，
        // 比如退出当前活动或者返回上一个活动
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Unregister errors are caught, so a pause without a successful registration does not
            // crash.
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler exists only once a subscription reply has asked for tracking.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int flagForReturn) {
//第一个参数是一个 JSONObject 对象，代表从服务器获取的响应数据；
// 第二个参数是一个整数，表示请求的类型，例如 flagForReturn == 0 表示获取最新的订阅列表，flagForReturn == 1 表示获取订单列表，flagForReturn == 2 表示获取订阅列表。
//如果 jsonObject 不为空，它将根据 flagForReturn 的值调用相应的方法来获取订阅或订单列表
        Log.e("JsonObject", "Json " + jsonObject);
        // A null response or an unknown flag is ignored.
        if (jsonObject != null) {
            if (flagForReturn == 0) {
                getLatestSubscriptionList(jsonObject);
            } else if (flagForReturn == 1) {
                getOrderList(jsonObject);
            } else if (flagForReturn == 2) {
                getSubscriptionList(jsonObject);
            }
        }
    }

    /**
     * Saves the parsed list as "subscriptionorder" and stores its size and the first entry's
     * status, which the drawer and the nutrition screen read. When the first entry has
     * trackSubscription 0, polling stops. When no list, or an empty one, is parsed, the count is 0.
     */
    private void getLatestSubscriptionList(JSONObject response) {
        OrderBean orderbean = new OrderBean();
        GenericParser<OrderBean> orderListDetailGenericParser = new GenericParser<OrderBean>(orderbean, "subscriptions",
                true, response);
        UserPrefrences.getInstance(MainActivity.this).saveOrderList(orderListDetailGenericParser.getListObject(),
                "subscriptionorder");
        if (orderListDetailGenericParser == null || orderListDetailGenericParser.getListObject() == null
                || orderListDetailGenericParser.getListObject().isEmpty()) {
            UserPrefrences.getInstance(MainActivity.this).setNoOfSubscription(0);
        } else {
            UserPrefrences.getInstance(MainActivity.this).setNoOfSubscription(orderListDetailGenericParser.getListObject().size());
            OrderBean orderBean = orderListDetailGenericParser.getListObject().get(0);
            UserPrefrences.getInstance(MainActivity.this).setSubscriptionProductStatus(orderBean.getStatus());
            if (orderBean.getTrackSubscription() == 0) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * Stores the subscription count, or 0 when no list or an empty one is parsed. When the first entry has
     * trackSubscription 1, the 10-minute polling starts.
     */
    private void getSubscriptionList(JSONObject response) {
        OrderBean orderbean = new OrderBean();
        GenericParser<OrderBean> orderListDetailGenericParser = new GenericParser<OrderBean>(orderbean, "subscriptions", true, response);
        if (orderListDetailGenericParser == null || orderListDetailGenericParser.getListObject() == null
                || orderListDetailGenericParser.getListObject().isEmpty()) {
            UserPrefrences.getInstance(MainActivity.this).setNoOfSubscription(0);
        } else {
            UserPrefrences.getInstance(MainActivity.this).setNoOfSubscription(orderListDetailGenericParser.getListObject().size());
            OrderBean orderBean = orderListDetailGenericParser.getListObject().get(0);
            if (orderBean.getTrackSubscription() == 1) {
                initializeHandler();
            }
        }
    }

    /**
     * Stores the number of orders, or 0 when no list is parsed.
     */
    private void getOrderList(JSONObject response) {
        OrderBean orderbean = new OrderBean();
        GenericParser<OrderBean> orderListDetailGenericParser = new GenericParser<OrderBean>(orderbean, "orders", true, response);
        if (orderListDetailGenericParser == null || orderListDetailGenericParser.getListObject() == null) {
            UserPrefrences.getInstance(MainActivity.this).setNoOfOrder(0);
        } else {
            UserPrefrences.getInstance(MainActivity.this).setNoOfOrder(orderListDetailGenericParser.getListObject().size());
        }
    }

    @Override
    public void onFailure() {
        Log.e("JsonObject", "Failure ");
    }
// 在这个回调方法中对信用卡扫描结果进行处理。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//requestCode和resultCode都是整数类型的参数。
//Intent data用于封装数据
//requestCode: 这是在调用 startActivityForResult() 时传递给系统的请求代码，用于区分不同的请求。这个参数通常用于识别你发送请求的目的。
// 例如，如果你在两个不同的地方都调用了 startActivityForResult(), 为了区分是哪个地方的请求，就可以通过 requestCode 来识别。
//resultCode: 这是返回的结果码，用于表示请求的结果。通常来说，如果结果码是 RESULT_OK，
// 表示操作成功。如果结果码是 RESULT_CANCELED，表示操作被用户取消。你可以根据不同的结果码执行不同的操作。
        if (requestCode == 3) {
            String resultDisplayStr = null;
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");


                // Only the redacted card number goes into the text.
                resultDisplayStr = ("Card Number: " + scanResult.getRedactedCardNumber() + "\n");

                // A valid expiry is noted without its date; name and postal code stay out of the text.
                if (scanResult.isExpiryValid()) {
                    resultDisplayStr += "Expiration Date is valid.\n";
                }

                if (scanResult.cvv != null) {
// Never log or display a CVV
                    resultDisplayStr += "CVV has " + scanResult.cvv.length() + " digits.\n";
                }

                if (scanResult.postalCode != null) {
                    resultDisplayStr += "Postal Code has " + scanResult.postalCode.length() + " characters.\n";
                }

            } else {
                resultDisplayStr = "Scan was canceled.";
            }
            Log.e("ScanResultAreMyActi", "" + resultDisplayStr);

            GeneralUtil.showToast(this, "ActivityResult = " + resultDisplayStr);
        }

// else handle other activity results
    }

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

    /**
     * Saved under "CHAT_INITIALIZED"; chatInitialized(Bundle) reads it back on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("CHAT_INITIALIZED", mChatInitialized);
    }

    /**
     * This runs on every start, so the widget is stopped again each time the activity comes back
     * to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();

// Ensure Zopim's floating widget is not loaded
        stopService(new Intent(this, ChatWidgetService.class));
    }

    /**
     * On recreation, the saved flag is used (false if absent) and the chat is resumed. On first
     * creation, the chat counts as initialized unless it has already ended. The resume action is
     * only logged.
     */
    private void chatInitialized(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mChatInitialized = savedInstanceState.getBoolean("CHAT_INITIALIZED", false);
            mChat = ZopimChat.resume(this);
        } else {
            if (getIntent() != null) {
                String action = getIntent().getAction();
                if ("zopim.action.RESUME_CHAT".equals(action)) {
                    Logger.v("ZopimChatActivity", "Resume chat request received");
                }
            }

            mChat = ZopimChat.resume(this);
            mChatInitialized = !mChat.hasEnded();
        }
    }

    /**
     * Returns true only when a chat is present and has not ended. Any exception, including mChat
     * still being null, yields false.
     */
    public boolean chatInitialized() {
        boolean flag = false;
        try {
            if (!mChat.hasEnded()) {
                flag = true;
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Shows at most one offline dialog at a time; a null alertDialog means none is open.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        private AlertDialog alertDialog;

        @Override
        public void onReceive(final Context context, final Intent intent) {

            boolean status = NetworkUtil.getConnectionStatus(context);
            Log.e("NetworkStatus", "NetworkStatus " + status);
            if (!status) {
                // Building and showing the dialog is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Repeated disconnect broadcasts leave an open dialog as it is instead of
                        // stacking new ones.
                        if (alertDialog == null) {
                            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);
                            final LayoutInflater inflater = getLayoutInflater();
                            View dialogView = inflater.inflate(R.layout.alert_dialog_accept, null);
                            dialogBuilder.setView(dialogView);
                            TextView accept = (TextView) dialogView.findViewById(R.id.acceptText);
                            alertDialog = dialogBuilder.create();
                            // A transparent window background lets the custom layout's own
                            // background show.
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                    android.graphics.Color.TRANSPARENT));
                            accept.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    // Clearing the field lets a later disconnect show a new
                                    // dialog.
                                    alertDialog = null;
                                }
                            });
                            alertDialog.show();
                        }
                    }
                });
            } else if (status && alertDialog != null) {
                alertDialog.dismiss();
                alertDialog = null;
            }
        }
    }
}
