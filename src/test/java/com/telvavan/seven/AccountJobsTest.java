/*
 * Robolectric scenarios that sign the demo user in at a local backend server, start from the
 * launcher and drive the main screen through drawer rows picked by position: 3 opens the profile
 * with its address and wallet sub-screens, 5 nutrition and 6 support. The @Before method gives
 * each test a fresh server and fresh preference and permission singletons. The @After method
 * destroys the activity and resets the chat library's static session and departments. Results are
 * checked through what the app persisted (the AddressDetails cache file, the preferences, the
 * backend's user list) and through toasts, logs and the views on screen.
 */
package com.telvavan.seven;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.telvavan.seven.activity.MainActivity;
import com.telvavan.seven.bean.AddressDetailsBean;
import com.telvavan.seven.chat.ChatLogFragment;
import com.telvavan.seven.chat.OfflineChatFragment;
import com.telvavan.seven.fragments.NutritionFragment;
import com.telvavan.seven.fragments.SevenShopDrawerFragment;
import com.telvavan.seven.fragments.SupportFragment;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.InternalCacheStorage;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.api.ZopimChatApi;
import com.zopim.android.sdk.model.Department;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account, nutrition, support, push and location, from the launcher of a signed-in user. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Set by startSignedIn. closeMain destroys it after each test, and currentPlaceInTheDrawer
     * pauses and resumes it around the permission prompt.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Test
    public void editProfile() throws Exception {
        // With no location fix, the location permissions are not granted in this test.
        startSignedIn(null);
        drawerRow(3);
        type(main, R.id.firstName, "Dana");
        type(main, R.id.twitterId, "@dana");
        type(main, R.id.dateOfBirth, "March 14, 1991");
        type(main, R.id.email, "dana@example.com");
        // The view with id textView acts as the profile's save button.
        click(main, R.id.textView);
        waitFor(() -> "Your profile has been updated".equals(ShadowToast.getTextOfLatestToast()));
        // The save is also kept on the device under the cache key AddressDetails, which holds the
        // social handle.
        assertEquals("@dana", ((AddressDetailsBean) InternalCacheStorage.readObjectFromCache(main, "AddressDetails"))
                .getTwitterId());
        // Reopened and saved again as it shows.
        drawerRow(4);
        // Leaving for row 4 and coming back builds the profile again from what was saved, so the
        // fields must show the stored values.
        drawerRow(3);
        assertEquals("March 14, 1991", text(R.id.dateOfBirth));
        assertEquals("dana@example.com", text(R.id.email));
        // Cleared so the next wait cannot pass on the toast left by the first save.
        ShadowToast.reset();
        click(main, R.id.textView);
        waitFor(() -> "Your profile has been updated".equals(ShadowToast.getTextOfLatestToast()));
        // The server's replies leave out some fields, so the backend's stored record is read to
        // confirm that the name and birth date arrived.
        String held = heldAtBackend("dana@example.com");
        assertTrue(held.contains("\"first_name\":\"Dana\""));
        assertTrue(held.contains("\"birth_date\":\"March 14, 1991\""));
    }

    /** No request without a first name; an e-mail another account holds is refused by the server. */
    @Test
    public void profileRefusals() throws Exception {
        // A second account is registered first, so its e-mail is already taken when the demo user
        // tries to use it.
        backend(new JSONObject("{\"request\":{\"type\":\"registration\"},\"requestinfo\":{\"user_login\":\"kim\","
                + "\"user_email\":\"kim@example.com\",\"password\":\"1111\"}}"));
        startSignedIn(null);
        drawerRow(3);
        // A lone space must be refused just like an empty name.
        type(main, R.id.firstName, " ");
        click(main, R.id.textView);
        assertEquals("Please Enter Your First Name", ShadowToast.getTextOfLatestToast());
        type(main, R.id.firstName, "Dana");
        type(main, R.id.email, "kim@example.com");
        click(main, R.id.textView);
        waitFor(() -> "This user name or e-mail is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the account unchanged: signing in again still returns the demo
        // e-mail.
        assertEquals(DEMO, signInAtBackend().getJSONObject("user_details").getString("user_email"));
    }

    /**
     * PlaceGeocoder answers every reverse lookup with the same single address.
     */
    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void deliveryAddressFromCurrentLocation() throws Exception {
        // Passing a fix grants the location permissions and sets the last known GPS location
        // before launch.
        startSignedIn(here());
        drawerRow(3);
        click(main, R.id.myAddressLayout);
        click(main, R.id.setLocationAddress);
        waitFor(() -> "Sydney".equals(text(R.id.city)));
        // The street line comes back upper-cased with a trailing space, and the city comes from
        // the locality.
        assertEquals("1 HARBOUR STREET ", text(R.id.address));
        type(main, R.id.building, "Unit 4");
        click(main, R.id.textView);
        // Saving keeps the typed building together with the geocoded fields in the cached record.
        AddressDetailsBean saved = (AddressDetailsBean) InternalCacheStorage.readObjectFromCache(main, "AddressDetails");
        assertEquals("Unit 4", saved.getBuilding());
        assertEquals("1 HARBOUR STREET ", saved.getAddress1());
        assertEquals("Sydney", saved.getCityArea());
    }

    @Test
    public void saveAScannedCard() throws Exception {
        startSignedIn(null);
        drawerRow(3);
        click(main, R.id.myWalletLayout);
        // The image view starts the card scanner for a result, and the test answers that request
        // itself with a scanned card.
        click(main, R.id.imageView);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());
        CreditCard card = new CreditCard("4111111111111111", 8, 2031, "123", null, "Dana Smith");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, card));
        // Month 8 of 2031 must show as a two-digit month and the year's last two digits.
        assertEquals("08/31", text(R.id.expirationDate));
        click(main, R.id.textView);
        AddressDetailsBean saved = (AddressDetailsBean) InternalCacheStorage.readObjectFromCache(main, "AddressDetails");
        // The stored card number must not contain the plain digits, and the CVV is not kept at
        // all.
        assertFalse(saved.getCardNumber().contains("4111"));
        assertEquals("08/31", saved.getExpirationDate());
        assertNull(saved.getCvv());
        assertEquals("Dana Smith", saved.getCardHolderName());
        // The wallet opened again shows the saved card, all but its CVV.
        main.onBackPressed();
        idle();
        click(main, R.id.myWalletLayout);
        // Reopening shows the full number, so what was stored can be turned back into the digits.
        assertEquals("4111111111111111", text(R.id.cardNumber));
        assertEquals("", text(R.id.cvvNo));
    }

    /** The expiry field takes a month 01-12 and adds the slash itself, except after a backspace. */
    @Test
    public void walletExpiryTakesOnlyAMonth() throws Exception {
        startSignedIn(null);
        drawerRow(3);
        click(main, R.id.myWalletLayout);
        // 13 is not a month: the field is emptied and a toast asks for a valid date.
        type(main, R.id.expirationDate, "13");
        assertEquals("", text(R.id.expirationDate));
        assertEquals(main.getString(R.string.enter_validdate), ShadowToast.getTextOfLatestToast());
        type(main, R.id.expirationDate, "07");
        // A valid month gets the slash added after it.
        assertEquals("07/", text(R.id.expirationDate));
        // A backspace over the slash leaves the month to be corrected.
        type(main, R.id.expirationDate, "07");
        assertEquals("07", text(R.id.expirationDate));
        // A non-digit in the month empties the field, just as an invalid month does.
        type(main, R.id.expirationDate, "0a");
        assertEquals("", text(R.id.expirationDate));
    }

    @Test
    public void chooseTheNutritionStartDate() throws Exception {
        // Gives the demo user a subscription at the backend, which the app later stores as active.
        subscribeAtBackend();
        startSignedIn(null);
        // The nutrition screen depends on the active status, so the test waits until the app has
        // stored it.
        waitFor(() -> "active".equals(UserPrefrences.getInstance(main).getSubscriptionProductStatus()));
        drawerRow(5);
        // The popup's content holds a row at child 0, whose second view is clicked to confirm, and
        // the day wheel at child 1.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup wheel = (ViewGroup) picker.getContentView();
        NumberPicker days = (NumberPicker) wheel.getChildAt(1);
        // The wheel's last value is taken as today, so three below it must equal daysAgo(3).
        days.setValue(days.getMaxValue() - 3);
        ((ViewGroup) wheel.getChildAt(0)).getChildAt(1).performClick();
        idle();
        // A confirmation dialog follows, and its ok button stores the chosen date.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(daysAgo(3), UserPrefrences.getInstance(main).getStartNutritionDate());
        // Day 4 of the plan: 320 + 280 + 350 + 300 kcal so far.
        waitFor(() -> "1250 kcal".equals(text(R.id.caloriesTextV)));
    }

    @Test
    public void weeklyNutrition() throws Exception {
        subscribeAtBackend();
        startSignedIn(null);
        // Set before the screen opens: two days back makes today day 3.
        UserPrefrences.getInstance(main).setStartNutritionDate(daysAgo(2));
        waitFor(() -> "active".equals(UserPrefrences.getInstance(main).getSubscriptionProductStatus()));
        drawerRow(5);
        // Day 3 of 7: 950 of the week's 2210 kcal.
        waitFor(() -> "950 kcal".equals(text(R.id.caloriesTextV)));
        // 950 of 2210 is 42.99%, shown as 42, so the percentage is truncated, not rounded.
        assertEquals(42, ((ProgressBar) view(main, R.id.caloriesProgressBar)).getProgress());
        click(main, R.id.vitamins);
        assertEquals("Vitamins from your box this week", text(R.id.headerVitaminMineral));
        click(main, R.id.mineralsText);
        // Iron: 9 of the week's 21 mg by day 3.
        assertEquals(42, ((ProgressBar) view(main, R.id.progressBarFirst)).getProgress());
        // A row recycled from the centre column into the first keeps neither its centring nor,
        // once the week is over, its amount.
        RecyclerView rows = view(main, R.id.caloriesRecyclerView);
        // A holder is bound twice by hand, as recycling would do. The start date moves nine days
        // back in between, so the second bind falls after the week.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 1);
        UserPrefrences.getInstance(main).setStartNutritionDate(daysAgo(9));
        rows.getAdapter().bindViewHolder(row, 0);
        // getRule returns 0 when the rule is not set.
        assertEquals(0, ((RelativeLayout.LayoutParams) row.itemView.findViewById(R.id.layoutRow).getLayoutParams())
                .getRule(RelativeLayout.CENTER_HORIZONTAL));
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.protinUnitTextView)).getText().toString());
    }

    /** Without an active subscription the screen opens over the drawer with the not-subscribed overlay. */
    @Test
    public void nutritionNeedsAnActiveSubscription() throws Exception {
        // No subscription exists at the backend here, so no active status is ever stored.
        startSignedIn(null);
        drawerRow(5);
        assertEquals(View.VISIBLE, nutrition().getView().findViewById(R.id.blackLayout).getVisibility());
        // The close icon removes the screen, so no NutritionFragment remains afterwards.
        nutrition().getView().findViewById(R.id.closeIcon).performClick();
        idle();
        assertNull(nutrition());
        // Just subscribed: counted, but no status known yet.
        UserPrefrences.getInstance(main).setNoOfSubscription(1);
        drawerRow(5);
        assertEquals(View.VISIBLE, nutrition().getView().findViewById(R.id.blackLayout).getVisibility());
    }

    /** A start date more than a week back asks for a new one instead of showing the old week. */
    @Test
    public void nutritionAsksAgainAfterAWeek() throws Exception {
        subscribeAtBackend();
        startSignedIn(null);
        // Seven days back makes today the eighth day, one past the week.
        UserPrefrences.getInstance(main).setStartNutritionDate(daysAgo(7));
        waitFor(() -> "active".equals(UserPrefrences.getInstance(main).getSubscriptionProductStatus()));
        drawerRow(5);
        // The date prompt is visible and the start-date popup is already open.
        assertEquals(View.VISIBLE, view(main, R.id.nutritionDate).getVisibility());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void liveSupportChat() throws Exception {
        startSignedIn(null);
        drawerRow(6);
        click(main, R.id.startChat);
        type(main, R.id.chatEditText, "Where is my box?");
        click(main, R.id.send);
        // Only the end of the log is checked, because the sender label before the colon is not
        // fixed here.
        assertTrue(text(R.id.chatLog).endsWith(": Where is my box?\n"));
        // Closing keeps the chat running, so the support row then reopens the chat log with the
        // message still in it.
        click(main, R.id.closeIcon);
        drawerRow(6);
        assertNotNull(top(ChatLogFragment.class));
        assertTrue(text(R.id.chatLog).endsWith(": Where is my box?\n"));
        // Ending the chat makes the support row open the support screen instead of the log.
        click(main, R.id.endChat);
        drawerRow(6);
        assertNull(top(ChatLogFragment.class));
        assertNotNull(top(SupportFragment.class));
    }

    @Test
    public void offlineSupportMessage() throws Exception {
        sendOfflineForm("dana@example.com", "Call me after 5 pm");
        // The sent form lands in the chat library's data source, where its message is read back.
        assertEquals("Call me after 5 pm", ZopimChatApi.getDataSource().getForms().getOfflineForm().getMessage());
        assertEquals(main.getString(R.string.offline_sent_confirmation_message), ShadowToast.getTextOfLatestToast());
        assertNull(top(OfflineChatFragment.class));
        // After sending, the form closes but the activity stays, back on the support screen.
        assertFalse(main.isFinishing());
        assertNotNull(top(SupportFragment.class));
    }

    /** The form is not sent until name, a valid e-mail and a message are given. */
    @Test
    public void offlineMessageNeedsAValidForm() throws Exception {
        sendOfflineForm("dana.example.com", "Please call me");
        // The e-mail has no @, so the first attempt is refused; showedToast finds the toast even
        // if later toasts follow it.
        assertTrue(ShadowToast.showedToast("Please Enter Valid Email"));
        type(main, R.id.personEmail, "dana@example.com");
        // Now the e-mail is valid but the message is empty, which brings the general validation
        // toast.
        type(main, R.id.messageEditText, "");
        click(main, R.id.sendTexView);
        assertEquals(main.getString(R.string.offline_validation_error_message), ShadowToast.getTextOfLatestToast());
        assertNotNull(top(OfflineChatFragment.class));
        // No log under the chat tag is taken to mean that nothing was sent.
        assertTrue(ShadowLog.getLogsForTag("ZopimChat").isEmpty());
    }

    /** When the chat service knows its departments and none is online, Start chat leads to the form. */
    @Test
    public void startChatWithNoAgentOnline() throws Exception {
        // A single department that is offline: the chat service knows its departments and none of
        // them can answer.
        ZopimChatApi.getDataSource().setDepartments(Collections.singletonList(
                new Department("Orders", Department.Status.OFFLINE)));
        startSignedIn(null);
        drawerRow(6);
        click(main, R.id.startChat);
        assertNotNull(top(OfflineChatFragment.class));
        // The chat that Start chat began has already ended once the form is shown.
        assertTrue(ZopimChat.resume(main).hasEnded());
    }

    @Test
    public void pushRegistrationAndMessages() throws Exception {
        // launch() starts the app without signing in, and the push registration is logged straight
        // away.
        Activity signUp = launch();
        assertTrue(logged("register"));
        // The action is the package name plus a fixed suffix, and the payload travels as a JSON
        // string extra that the app logs verbatim.
        signUp.sendBroadcast(new Intent(signUp.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE")
                .putExtra("pw_data_json_string", "{\"title\":\"Your box is on its way\"}"));
        idle();
        assertTrue(logged("push message is {\"title\":\"Your box is on its way\"}"));
    }

    @Test
    public void orderAndSubscriptionCountersAndThePoll() throws Exception {
        // One order and one subscription exist at the backend before the app starts, so the
        // counters can only come from the server.
        createAtBackend("createorder", 1, 1);
        createAtBackend("createsubscription", 11, 1);
        startSignedIn(null);
        UserPrefrences prefs = UserPrefrences.getInstance(main);
        // Both counts arrive after launch, so the test polls until they do.
        waitFor(() -> prefs.getNoOfOrder() == 1 && prefs.getNoOfSubscription() == 1);
        // The pending subscription is tracked: the poll finds it active.
        waitFor(() -> prefs.showOrderBeanList("subscriptionorder") != null
                && "active".equals(prefs.showOrderBeanList("subscriptionorder").get(0).getStatus()));
        assertEquals("1", rowBadge(2));
        assertEquals("1", rowBadge(4));
        // What the poll found opens My Nutrition in the container, without the overlay.
        drawerRow(5);
        // The fragment's id is its container's id: after the poll it replaces the drawer container
        // instead of being added over the screen.
        assertEquals(R.id.containerLayout, nutrition().getId());
        assertEquals(View.GONE, nutrition().getView().findViewById(R.id.blackLayout).getVisibility());
    }

    /** Counts left from before fall to zero when the user has no orders and no subscription. */
    @Test
    public void countersFallToZeroWithNothingOrdered() throws Exception {
        // A plain activity serves as the context for writing leftover counts before launch.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        UserPrefrences.getInstance(host).setNoOfOrder(3);
        UserPrefrences.getInstance(host).setNoOfSubscription(2);
        startSignedIn(null);
        UserPrefrences prefs = UserPrefrences.getInstance(main);
        waitFor(() -> prefs.getNoOfOrder() == 0 && prefs.getNoOfSubscription() == 0);
        // A null badge means a hidden badge, so zero counts hide both.
        assertNull(rowBadge(2));
        assertNull(rowBadge(4));
    }

    /** A new user allows location when the app asks; the drawer then shows where they are. */
    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void currentPlaceInTheDrawer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A location is known but no permission is granted, so startSignedIn(null) leaves the app
        // to ask.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here());
        startSignedIn(null);
        // The permission library asks from its own activity, which the app starts at launch.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        // The main activity is paused while the prompt is in front and resumed afterwards, as on a
        // device.
        controller.pause();
        DexterActivity prompt = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(prompt).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every permission counts as
        // granted.
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        controller.resume();
        // The drawer joins locality and country with a comma and no space.
        waitFor(() -> "Sydney,Australia".equals(text(R.id.userAddress)));
        // The coordinates are stored as strings of the fix's values.
        assertEquals("-33.86", UserPrefrences.getInstance(main).getLatitude());
        assertEquals("151.2", UserPrefrences.getInstance(main).getLongitude());
    }

    // ---- helpers

    /** The app's singletons outlive a test's application: each test starts afresh. */
    @Before
    public void freshBackendAndApp() throws Exception {
        // Stopping first covers a server that an earlier test left running.
        stopServer();
        startServer();
        // Resetting the cached instances makes getInstance build new ones on this test's
        // application, and Dexter must then be initialized again.
        forgetInstances(UserPrefrences.class, Dexter.class);
        Dexter.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeMain() {
        // A test that fails before launch leaves controller null.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The chat session and the department list are static, so they are reset for the next
        // test.
        ZopimChat.resume(null).endChat();
        ZopimChatApi.getDataSource().setDepartments(new ArrayList<Department>());
    }

    /** The host's geocoder, which knows one place. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Returning true makes the geocoder count as available for lookups.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Any coordinates give the same address, so tests need not match it to their fix.
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "1 Harbour Street");
            address.setLocality("Sydney");
            address.setCountryName("Australia");
            return Collections.singletonList(address);
        }
    }

    /** Opens the offline form from the drawer's Support row and sends it as Dana. */
    private void sendOfflineForm(String email, String message) throws Exception {
        startSignedIn(null);
        drawerRow(6);
        click(main, R.id.offlineMessage);
        type(main, R.id.personName, "Dana");
        type(main, R.id.personEmail, email);
        type(main, R.id.messageEditText, message);
        click(main, R.id.sendTexView);
    }

    /** The backend's record of the user with this e-mail, as JSON: its replies show only part of it. */
    @SuppressWarnings("unchecked")
    private static String heldAtBackend(String email) throws Exception {
        // The user list is private, so it is read by reflection; a user matches when its toString
        // contains the exact e-mail key and value.
        Field users = BackendServer.class.getDeclaredField("users");
        users.setAccessible(true);
        for (Object user : (List<Object>) users.get(server)) {
            if (user.toString().contains("\"user_email\":\"" + email + "\"")) {
                return user.toString();
            }
        }
        // An empty string when nothing matches, so the callers' contains checks fail instead of
        // throwing.
        return "";
    }

    private static Location here() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-33.86);
        location.setLongitude(151.2);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Signs the demo user in at the backend, stores the reply as the app does and starts from the
     * launcher, which goes on to the main screen. With a fix, the host knows its location and the
     * location permissions are granted.
     */
    private void startSignedIn(Location fix) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // GPS is enabled in every test, with or without a fix.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (fix != null) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
        controller = launchSignedIn();
        main = controller.get();
        // Runs queued main-thread work, so the hand-off from the launcher to the main screen has
        // settled.
        idle();
    }

    /** Clicks a drawer row, which posts its position. */
    private void drawerRow(int position) {
        row(position).performClick();
        idle();
    }

    private View row(int position) {
        RecyclerView rows = top(SevenShopDrawerFragment.class).getView().findViewById(R.id.recyclerView);
        // A row has a holder only once it is laid out, so the list is scrolled to it first;
        // otherwise findViewHolderForAdapterPosition can return null.
        rows.scrollToPosition(position);
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's badge, null when hidden; the drawer redraws its rows once it has opened. */
    private String rowBadge(int position) {
        click(main, R.id.drawerView);
        DrawerLayout drawer = view(main, R.id.drawerLayout);
        // Steps the opening animation up to 30 times by 20 ms, about 600 ms in all, and calls
        // computeScroll so the drawer's scroller moves on.
        for (int frame = 0; frame < 30 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        TextView badge = row(position).findViewById(R.id.itemCount);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /** The fragment of this type on the main screen, or null. */
    private <T extends Fragment> T top(Class<T> type) {
        return shown(main, type);
    }

    private NutritionFragment nutrition() {
        return top(NutritionFragment.class);
    }

    private String text(int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    /**
     * Uses the same pattern as the app's stored start date, so the strings compare equal.
     */
    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("MMMM dd, yyyy").format(day.getTime());
    }

    private static boolean logged(String message) {
        // Matches whole messages only, under the app's log tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndroidBash")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
