package com.telvavan.seven;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.telvavan.seven.activity.MainActivity;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in backend, started in-process on a free port;
 * the system property seven.server points the app's request queues at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The backend's demo user, whose PIN is 1234. */
    protected static final String DEMO = "demo@example.com";

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("seven.server", server.url());
    }

    /** Robolectric has no Android Keystore, in which the app keeps the key to its stored secrets. */
    @BeforeClass
    public static void installKeyStore() {
        InMemoryAndroidKeyStore.install();
    }

    /** The setting keeps pointing at the stopped server, so requests fail as on a dead network. */
    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: replies arrive from Volley's threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
            looper.idle();
        }
        looper.idle();
    }

    /** Builds the launcher activity that the manifest declares, as the host starts the app. */
    @SuppressWarnings("unchecked")
    protected static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // The sign-up screen reveals its entries one after another, starting after two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id));
        }
        return (T) view;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        view(activity, id).performClick();
        idle();
    }

    // ---- fragments and their views

    /** The fragment of this type in the activity's fragment manager (the app tags each with its class name), or null. */
    protected static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        return type.cast(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    protected static <T extends View> T view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    protected static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    protected static void type(Fragment fragment, int id, String text) {
        ((TextView) view(fragment, id)).setText(text);
    }

    protected static void click(Fragment fragment, int id) {
        view(fragment, id).performClick();
        idle();
    }

    // ---- the app's state

    /** Clears the static instance of the app's singletons, which outlive a test's application. */
    protected static void forgetInstances(Class<?>... singletons) throws Exception {
        for (Class<?> single : singletons) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Forgets the stored user: the app keeps its preferences in a static. */
    protected static void forgetPreferences() throws Exception {
        forgetInstances(UserPrefrences.class);
    }

    /**
     * Signs the demo user in at the backend, stores the reply as the app does after a login, and
     * starts from the launcher, which goes on to the main screen.
     */
    protected static ActivityController<MainActivity> launchSignedIn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        GeneralUtil.storeAllUserDetails(signInAtBackend(), host);
        UserPrefrences.getInstance(host).setIsUserLogin(true);
        Intent next = shadowOf(launch()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    // ---- the demo user's records, read and written straight at the backend

    /** Posts a request body to the backend as the app's request queue does, and reads the reply. */
    protected static JSONObject backend(JSONObject body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/api/webservice/getResponse/").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    /** The backend's reply to a login of the demo user, with a new session. */
    protected static JSONObject signInAtBackend() throws Exception {
        return backend(new JsonRequestMaker().createLoginJson("device", "token", DEMO, "1234"));
    }

    /** The demo user's details of a new session: ID and session_id among them. */
    protected static JSONObject session() throws Exception {
        return signInAtBackend().getJSONObject("user_details");
    }

    /** Places an order or a subscription (the request type) of one product, cash on delivery to the demo address. */
    protected static void createAtBackend(String type, int productId, int quantity) throws Exception {
        JSONObject user = session();
        JSONObject body = new JSONObject().put("request", new JSONObject().put("type", type))
                .put("userinfo", new JSONObject().put("user_id", user.getString("ID")).put("session_id", user.getString("session_id")))
                .put("requestinfo", new JSONObject()
                        .put("payment_details", new JSONObject().put("method_id", "cod"))
                        .put("billing_address", new JSONObject().put("first_name", "Demo").put("last_name", "User")
                                .put("address_1", "1 Harbour Street").put("city", "Sydney").put("phone", "04 123 45678"))
                        .put("line_items", new JSONArray().put(new JSONObject().put("product_id", productId).put("quantity", quantity))));
        assertEquals("200", backend(body).getJSONObject("response").getString("code"));
    }

    /** A subscription to the weekly box, pending and then found active by a poll, as after an earlier session. */
    protected static JSONObject subscribeAtBackend() throws Exception {
        createAtBackend("createsubscription", 11, 1);
        JSONObject user = session();
        JSONObject latest = backend(new JsonRequestMaker().getLatestSubscriptionsJson(user.getString("ID"), user.getString("session_id")));
        return latest.getJSONObject("response").getJSONArray("subscriptions").getJSONObject(0);
    }
}
