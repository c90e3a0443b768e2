/*
 * Walks sign-up, sign-in, SMS verification, PIN reset, terms and logout under Robolectric,
 * starting each time from SignUpActivity. Activities are built by hand: next drains the
 * application's queue of started intents until one names the wanted class, then builds and sets up
 * that activity. Facebook login is played out by facebook, which answers the SDK's result intent
 * and its Graph tasks. Those tasks are held in facebookTasks because freshInstall swaps in an
 * executor that only queues them, and restoreFacebookExecutor puts the SDK's own executor back.
 * SMS PINs are read from the log that the verification service writes, and preferences are cleared
 * before and after every test.
 */
package com.telvavan.seven;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import com.facebook.login.LoginManager;
import com.telvavan.seven.activity.MainActivity;
import com.telvavan.seven.activity.SignUpActivity;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.facebook.LoginFacebookActivity;
import com.telvavan.seven.fragments.ForgotFragment;
import com.telvavan.seven.fragments.LoginFragment;
import com.telvavan.seven.fragments.PurchaseFragment;
import com.telvavan.seven.fragments.SevenShopDrawerFragment;
import com.telvavan.seven.fragments.SignUpFragment;
import com.telvavan.seven.fragments.SignupSocialFragment;
import com.telvavan.seven.fragments.TermsOfUseFragment;
import com.telvavan.seven.fragments.VerificationFragment;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up, sign-in, SMS verification, PIN reset, terms and logout, from the launcher. */
public class SignInJobsTest extends AppTestBase {

    /**
     * Static, since the executor given to the SDK is a method reference to add on this list. It is
     * cleared in freshInstall and after each facebook round, so tasks never carry over.
     */
    private static final List<Runnable> facebookTasks = new ArrayList<>();
    /**
     * Holds the SDK's executor from before the test, so that restoreFacebookExecutor can put it
     * back.
     */
    private Executor facebookExecutor;

    @Test
    public void resumeSavedLogin() throws Exception {
        Activity first = launch();
        // Signing in without remember-me still stores the login, which the next launch resumes.
        logIn(first, DEMO, "1234", false);
        next(MainActivity.class);

        Activity again = launch();
        // A second launch finishes itself and starts the main screen, which greets the stored user
        // by first name.
        assertTrue(again.isFinishing());
        Activity main = next(MainActivity.class);
        assertEquals("Hello, Demo", text(shown(main, PurchaseFragment.class), R.id.userName));

        // Forwarded from onCreate, the launcher is destroyed without a pause and leaves no receiver behind.
        Intent push = new Intent(RuntimeEnvironment.getApplication().getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");
        // Counts the receivers registered for the push action before the launcher is built, so
        // that any left behind would show up as a difference.
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(push).size();
        // Only created, never resumed: the launcher forwards and finishes inside onCreate.
        ActivityController<SignUpActivity> forwarded = Robolectric.buildActivity(SignUpActivity.class).create();
        assertTrue(forwarded.get().isFinishing());
        forwarded.destroy();
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(push).size());
    }

    @Test
    public void signUpWithEmail() throws Exception {
        Activity signUp = launch();
        click(signUp, R.id.email);
        Fragment form = shown(signUp, SignUpFragment.class);
        type(form, R.id.userName, "newbie");
        type(form, R.id.email, "newbie@example.com");
        type(form, R.id.password, "4321");
        type(form, R.id.phone, "0412000111");
        type(form, R.id.firstName, "New");
        type(form, R.id.lastName, "Bie");
        click(form, R.id.signUp);

        // The form's answer comes from the backend, so the verification screen appears later and
        // the wait covers that.
        Fragment verification = waitForFragment(signUp, VerificationFragment.class);
        assertEquals("0412000111", text(verification, R.id.phoneNumberText));
        // The code typed is the one the service last sent, read back from the log.
        type(verification, R.id.verificationCode, smsPin());
        click(verification, R.id.verify);
        next(MainActivity.class);
        assertTrue(prefs().isUserLogin());
        assertEquals("newbie@example.com", prefs().getUserEmail());
    }

    @Test
    public void signInWithFacebook() throws Exception {
        Activity signUp = launch();
        click(signUp, R.id.facebook);
        facebook("7001", "fay@example.com");

        Fragment social = waitForFragment(signUp, SignupSocialFragment.class);
        // Facebook supplied an e-mail, so the social form hides its own e-mail field.
        assertEquals(View.GONE, view(social, R.id.userEmailEditText).getVisibility());
        assertEquals("Fay", prefs().getFbFirstName());
        // A Facebook login that has not finished sign-up is not yet counted as a Facebook login;
        // completeFacebookSignUp shows it becomes true after verification.
        assertFalse(prefs().isFaceBookLogin());
    }

    @Test
    public void facebookLoginIsReportedWhenCancelledAndReusedOnceGranted() throws Exception {
        Activity signUp = launch();
        click(signUp, R.id.facebook);
        Activity login = next(LoginFacebookActivity.class);
        // Cancels the SDK's login screen, which the app reports as a failed authentication before
        // closing its Facebook screen.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Takes the login screen's next started intent off the queue, so that next does not meet
        // it later.
        shadowOf(login).getNextStartedActivity();
        assertEquals("Authentication failed", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());

        click(signUp, R.id.facebook);
        facebook("7003", "flo@example.com");
        waitForFragment(signUp, SignupSocialFragment.class);
        // Back on the sign-up screen, and then on the login screen, the granted token is reused.
        signUp.onBackPressed();
        // Lets the delayed work posted after going back run out.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        click(signUp, R.id.facebook);
        waitForFragment(signUp, SignupSocialFragment.class);
        signUp.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        click(signUp, R.id.account);
        click(shown(signUp, LoginFragment.class), R.id.loginWithFaceBook);
        // The token granted in the second round is reused: a toast and the social form, with no
        // new Facebook screen started.
        assertTrue(ShadowToast.showedToast("You Are Already Login With FaceBook"));
        waitForFragment(signUp, SignupSocialFragment.class);
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void completeFacebookSignUp() throws Exception {
        Activity signUp = launch();
        click(signUp, R.id.facebook);
        facebook("7002", "fern@example.com");
        Fragment social = waitForFragment(signUp, SignupSocialFragment.class);
        type(social, R.id.userNameEditText, "fern");
        // Back from another app, the phone field still gets one space after the first two digits.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(signUp);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(signUp);
        idle();
        TextView phone = view(social, R.id.mobileNumber);
        phone.append("0");
        phone.append("4");
        // Two digits give "04 ": exactly one space after the first two digits.
        assertEquals("04 ", phone.getText().toString());
        type(social, R.id.mobileNumber, "0412 345 600");
        click(social, R.id.nextText);

        Fragment verification = waitForFragment(signUp, VerificationFragment.class);
        type(verification, R.id.verificationCode, smsPin());
        click(verification, R.id.verify);
        next(MainActivity.class);
        // Only now, after verification, is the login counted as a Facebook login, and the chosen
        // user name is stored.
        assertTrue(prefs().isFaceBookLogin());
        assertEquals("fern", prefs().getUserName());
    }

    @Test
    public void verifyPhoneBySmsCode() throws Exception {
        Activity signUp = launch();
        logInUnverified(signUp, "vera", "5555", "0412999888");

        Fragment verification = waitForFragment(signUp, VerificationFragment.class);
        // Each SMS sent writes one log entry under this tag, so resending adds exactly one.
        int texts = ShadowLog.getLogsForTag("BradaVelService").size();
        click(verification, R.id.resendCode);
        assertEquals(texts + 1, ShadowLog.getLogsForTag("BradaVelService").size());
        type(verification, R.id.verificationCode, smsPin());
        click(verification, R.id.verify);
        next(MainActivity.class);
        assertTrue(prefs().isUserLogin());
    }

    @Test
    public void logInWithEmailAndPinRememberMe() throws Exception {
        Activity signUp = launch();
        // The sign-up screen offers all four ways in before anything is clicked.
        for (int entry : new int[]{R.id.facebook, R.id.email, R.id.account, R.id.layoutterms}) {
            assertEquals(View.VISIBLE, view(signUp, entry).getVisibility());
        }
        logIn(signUp, DEMO, "1234", true);
        next(MainActivity.class);
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
        // Remember-me is stored, and the PIN can be read back through the preferences.
        assertTrue(prefs().isChecked());
        assertEquals("1234", prefs().getUserPassword());
        // The raw preferences string does not contain the PIN as typed.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefrences", Context.MODE_PRIVATE)
                .getString("userpassword", "").contains("1234"));
        assertTrue(prefs().getSessionId() != null);
    }

    @Test
    public void resetForgottenPin() throws Exception {
        Activity signUp = launch();
        click(signUp, R.id.account);
        click(signUp, R.id.forgotPassword);
        Fragment forgot = shown(signUp, ForgotFragment.class);
        type(forgot, R.id.email, DEMO);
        click(forgot, R.id.enter);
        // The reset answer comes from the backend, so this waits for its toast.
        waitFor(() -> ("Your PIN has been sent to " + DEMO).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void readTheTerms() throws Exception {
        Activity signUp = launch();
        click(signUp, R.id.termsuse);
        final WebView web = view(shown(signUp, TermsOfUseFragment.class), R.id.web);
        // Waits until the fragment has loaded data into the WebView, then checks the terms heading
        // in it.
        waitFor(() -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("Terms of use"));
    }

    @Test
    public void logOut() throws Exception {
        Activity signUp = launch();
        logIn(signUp, DEMO, "1234", false);
        Activity main = next(MainActivity.class);
        // An item is stored in the cart first, so that logging out can be seen to remove it.
        prefs().addCartBean(new PurchaseBean(), DEMO);

        click(shown(main, SevenShopDrawerFragment.class), R.id.logout);
        Activity back = next(SignUpActivity.class);
        // Logout starts the sign-up screen again and finishes the main screen.
        assertFalse(back.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(prefs().isUserLogin());
        // The user's stored cart is removed entirely, not just emptied.
        assertNull(prefs().showCartList(DEMO));
    }

    // ---- the rules and error paths these jobs rest on

    @Test
    public void loginChecksItsFieldsAndRejectsAWrongPin() throws Exception {
        Activity signUp = launch();
        // An empty e-mail is refused before anything is sent.
        logIn(signUp, "", "1234", false);
        assertEquals("Please Enter Email", ShadowToast.getTextOfLatestToast());
        Fragment login = shown(signUp, LoginFragment.class);
        type(login, R.id.userName, DEMO);
        // A letter in the PIN is refused as an invalid password.
        type(login, R.id.password, "12a");
        click(login, R.id.login);
        assertEquals("Please Enter Valid Password", ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, "98765");
        // The PIN field keeps at most four characters, so typing 98765 leaves 9876.
        assertEquals("9876", text(login, R.id.password));
        click(login, R.id.login);
        // A well-formed but wrong PIN is refused by the backend, so no login is stored and no
        // activity is started.
        waitFor(() -> "Wrong e-mail or PIN".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs().isUserLogin());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void signUpRejectsAnInvalidUserNameAndATakenEmail() throws Exception {
        Activity signUp = launch();
        click(signUp, R.id.email);
        Fragment form = shown(signUp, SignUpFragment.class);
        // A user name with a space is refused before anything is sent.
        type(form, R.id.userName, "demo two");
        type(form, R.id.email, DEMO);
        type(form, R.id.password, "4321");
        type(form, R.id.phone, "0412000222");
        type(form, R.id.firstName, "De");
        type(form, R.id.lastName, "Mo");
        click(form, R.id.signUp);
        assertEquals("Please Enter Valid Name", ShadowToast.getTextOfLatestToast());
        type(form, R.id.userName, "demo2");
        click(form, R.id.signUp);
        // The second refusal, for the already-registered e-mail, comes from the backend, and no
        // verification screen follows.
        waitFor(() -> "This user name or e-mail is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shown(signUp, VerificationFragment.class));
    }

    @Test
    public void smsVerificationRejectsABadPhoneAndAWrongCode() throws Exception {
        Activity signUp = launch();
        // A four-digit phone number is too short for the phone dialog.
        Dialog phone = logInUnverified(signUp, "rhea", "2468", "0412");
        assertEquals("Please Enter Valid Phone Number", ShadowToast.getTextOfLatestToast());
        // The refusal opens a new phone dialog rather than keeping the first one.
        assertTrue(ShadowDialog.getLatestDialog() != phone && ShadowDialog.getLatestDialog().isShowing());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("0412777666");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        idle();

        Fragment verification = waitForFragment(signUp, VerificationFragment.class);
        String pin = smsPin();
        // Picks a code that cannot match the one sent: 1111 if the real code is 0000, otherwise
        // 0000.
        type(verification, R.id.verificationCode, pin.equals("0000") ? "1111" : "0000");
        click(verification, R.id.verify);
        assertEquals("Please Enter Valid Verification Code", ShadowToast.getTextOfLatestToast());
        type(verification, R.id.verificationCode, pin);
        click(verification, R.id.verify);
        next(MainActivity.class);
    }

    @Test
    public void facebookSignUpNeedsAnEmailWhenFacebookGivesNoneAndAFreeUserName() throws Exception {
        Activity signUp = launch();
        click(signUp, R.id.facebook);
        // An empty e-mail plays a Facebook account that gives none, so the form has to ask for
        // one.
        facebook("7004", "");
        Fragment social = waitForFragment(signUp, SignupSocialFragment.class);
        // demo is already taken, so the backend refuses the form once the e-mail is filled in.
        type(social, R.id.userNameEditText, "demo");
        type(social, R.id.mobileNumber, "0412 345 611");
        click(social, R.id.nextText);
        assertEquals("Please Enter Email", ShadowToast.getTextOfLatestToast());
        type(social, R.id.userEmailEditText, "finn@example.com");
        // The keyboard's Done sends the form as the next button does, e-mail included.
        ((TextView) view(social, R.id.mobileNumber)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "This user name is already taken".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shown(signUp, VerificationFragment.class));
        // The e-mail typed into the form is stored as the Facebook e-mail even though sign-up
        // failed.
        assertEquals("finn@example.com", prefs().getFbEmail());
    }

    @Test
    public void forgotPinRejectsAnInvalidOrUnknownEmail() throws Exception {
        Activity signUp = launch();
        click(signUp, R.id.account);
        click(signUp, R.id.forgotPassword);
        Fragment forgot = shown(signUp, ForgotFragment.class);
        // An address with nothing after the @ is refused before anything is sent.
        type(forgot, R.id.email, "nobody@");
        click(forgot, R.id.enter);
        assertEquals("Please Enter Valid Email", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.email, "nobody@example.com");
        click(forgot, R.id.enter);
        // A well-formed address that no account uses is refused by the backend.
        waitFor(() -> "No account uses this e-mail".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers

    @Before
    public void freshInstall() throws Exception {
        forgetPreferences();
        // Robolectric has no advertising-id service, and the Facebook SDK looks one up at login.
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        facebookExecutor = FacebookSdk.getExecutor();
        facebookTasks.clear();
        // From here on, every task the SDK submits is only queued in facebookTasks, to be answered
        // by facebook.
        FacebookSdk.setExecutor(facebookTasks::add);
    }

    /** Leaves no Facebook executor and no preferences of these tests to the next test class. */
    @After
    public void restoreFacebookExecutor() throws Exception {
        // Puts back the executor saved in freshInstall.
        FacebookSdk.setExecutor(facebookExecutor);
        forgetPreferences();
    }

    private static UserPrefrences prefs() {
        // Every lookup goes through the application context, so each call reads the same stored
        // user.
        return UserPrefrences.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void logIn(Activity signUp, String email, String pin, boolean remember) {
        // The account entry opens the login form on the sign-up screen.
        click(signUp, R.id.account);
        Fragment login = shown(signUp, LoginFragment.class);
        type(login, R.id.userName, email);
        type(login, R.id.password, pin);
        ((CheckBox) view(login, R.id.checkBox)).setChecked(remember);
        click(login, R.id.login);
    }

    /**
     * Facebook's side of a login the app started: its login screen grants a token (the redirect
     * bundle of a web login, handed over with the SDK's own LoginManager.setSuccessResult), then
     * the Graph API answers the SDK's /me requests. graph.facebook.com can't be reached here, so
     * the SDK's executor (see freshInstall) holds its Graph tasks and each one is answered through
     * GraphRequest.executeConnectionAndWait, the SDK's own reading of a Graph reply.
     */
    private static void facebook(String id, String email) throws Exception {
        Activity login = next(LoginFacebookActivity.class);
        // The login request the SDK started from the app's Facebook screen; the answer must be
        // sent back to this same request.
        ShadowActivity.IntentForResult sdk = shadowOf(login).getNextStartedActivityForResult();
        Bundle redirect = new Bundle();
        // Built from the id, so each test's user gets its own token.
        redirect.putString("access_token", "token-" + id);
        redirect.putString("expires_in", "5183999");
        redirect.putString("granted_scopes", "public_profile,email");
        // The signed request carries the user id as URL-safe Base64 JSON with no line breaks,
        // after a fixed prefix.
        redirect.putString("signed_request", "sig." + Base64.encodeToString(
                ("{\"user_id\":\"" + id + "\"}").getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP));
        Intent result = new Intent(sdk.intent);
        LoginManager.setSuccessResult(result, redirect);
        // Delivering RESULT_OK with the filled intent completes the SDK's login.
        shadowOf(login).receiveResult(sdk.intent, Activity.RESULT_OK, result);
        // Takes the Facebook screen's next started intent off the queue, so that next does not
        // meet it later.
        shadowOf(login).getNextStartedActivity();

        // One /me reply built from the arguments, sent to every Graph batch; an empty e-mail plays
        // an account without one.
        final byte[] me = new JSONObject().put("id", id).put("name", "Fay Book").put("email", email)
                .put("first_name", "Fay").put("last_name", "Book").toString().getBytes("UTF-8");
        // getRequests is not public, so it is made accessible in order to reach the batch that
        // each task carries.
        Method requests = GraphRequestAsyncTask.class.getDeclaredMethod("getRequests");
        requests.setAccessible(true);
        // Loops over a copy, since answering a batch may queue further tasks into the list.
        for (Runnable task : new ArrayList<>(facebookTasks)) {
            // The SDK's first use in a run also queues tasks of its own set-up, which have no owner.
            Field owner;
            try {
                // this$0 is the enclosing instance of an inner-class task; tasks without one are
                // passed over.
                owner = task.getClass().getDeclaredField("this$0");
            } catch (NoSuchFieldException setUp) {
                continue;
            }
            owner.setAccessible(true);
            if (owner.get(task) instanceof GraphRequestAsyncTask) {
                // Answers with a connection that never connects and always returns 200 with the
                // prepared body, so the SDK reads the reply as if it came from the Graph API.
                GraphRequest.executeConnectionAndWait(new HttpURLConnection(new URL("https://graph.facebook.com/me")) {
                    @Override public int getResponseCode() { return 200; }
                    @Override public InputStream getInputStream() { return new ByteArrayInputStream(me); }
                    @Override public void connect() { }
                    @Override public void disconnect() { }
                    @Override public boolean usingProxy() { return false; }
                }, (GraphRequestBatch) requests.invoke(owner.get(task)));
            }
        }
        // Cleared once every batch is answered; idle then runs the SDK's callbacks on the main
        // looper.
        facebookTasks.clear();
        idle();
    }

    /** Registers a user who is not verified yet, logs in as them and types the phone into the dialog that follows. */
    private static Dialog logInUnverified(Activity signUp, String name, String pin, String phoneNo) throws Exception {
        // Registers the user straight at the backend with a fixed phone number, so the app meets
        // an account that still needs verification.
        backend(new JsonRequestMaker().createRegistrationJson("d", "t", name, name + "@example.com", pin,
                "0412999888", name, "Fy"));
        logIn(signUp, name + "@example.com", pin, false);
        // After login, an unverified user is asked for a phone number in a dialog; this waits
        // until that dialog has its text field.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.editText) != null);
        Dialog phone = ShadowDialog.getLatestDialog();
        ((TextView) phone.findViewById(R.id.editText)).setText(phoneNo);
        phone.findViewById(R.id.ok).performClick();
        idle();
        // The dialog is returned so that callers can tell whether a new one appeared after OK.
        return phone;
    }

    /** The PIN of the last SMS the verification service sent. */
    private static String smsPin() {
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("BradaVelService");
        // Takes the last SMS logged. This throws if none was sent, because the index becomes −1.
        String text = sms.get(sms.size() - 1).msg;
        // The PIN is the message's last four characters.
        return text.substring(text.length() - 4);
    }

    /** Waits until an activity of this type is started (other starts are passed over) and builds it. */
    private static <T extends Activity> T next(final Class<T> type) throws Exception {
        // A one-element array lets the lambda hand back the matching intent.
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Intents for other classes are drained and dropped, so each call starts from the
                // queue as it stands.
                if (i.getComponent().getClassName().equals(type.getName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Built from the very intent that was started, so the activity sees its extras; setup
        // takes it through create to resume.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    private static Fragment waitForFragment(final Activity activity, final Class<? extends Fragment> type) throws Exception {
        // Found is not enough; the wait ends only once the fragment is resumed and ready to take
        // input.
        waitFor(() -> shown(activity, type) != null && shown(activity, type).isResumed());
        return shown(activity, type);
    }
}
