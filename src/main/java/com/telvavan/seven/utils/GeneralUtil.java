package com.telvavan.seven.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telvavan.seven.R;
import com.telvavan.seven.activity.MainActivity;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.event.TotalAmountEvent;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utility.ShowAlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Helpers shared by every screen: fragment navigation, small view effects, image loading, screen
 * tracking, the carts, amounts, dates, validation and the signed-in user's details.
 */
public final class GeneralUtil {
    /**
     * Mixpanel project token used for screen tracking.
     */
    public static final String MIXPANEL_TOKEN = "seven-android";
    /**
     * The nutrition start date is stored in this form.
     */
    private static final String START_DATE_FORMAT = "MMMM dd, yyyy";
    /**
     * Timestamps of orders and subscriptions, in UTC.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private GeneralUtil() {
    }

    /**
     * Adds the root screen of an activity. It is a back-stack entry, so the activities finish
     * when Back leaves one entry.
     */
    public static void addFirstFragment(Fragment fragment, boolean addToBackStack, AppCompatActivity activity) {
        commit(activity, android.R.id.content, fragment, true, addToBackStack);
    }

    /**
     * Adds a full screen over the current one; it closes itself with popBackStack().
     */
    public static void addFragment(Fragment fragment, boolean addToBackStack, FragmentActivity activity) {
        commit(activity, android.R.id.content, fragment, true, addToBackStack);
    }

    public static void replaceFragment(Fragment fragment, boolean addToBackStack, FragmentActivity activity) {
        commit(activity, android.R.id.content, fragment, false, addToBackStack);
    }

    /**
     * Swaps the drawer section. The commit is asynchronous, because the drawer screen calls this
     * before its own view, which holds the container, is attached.
     */
    public static void replaceContainerFragment(Fragment fragment, boolean addToBackStack, AppCompatActivity activity) {
        commit(activity, R.id.containerLayout, fragment, false, addToBackStack);
    }

    public static void replaceContainFragment(Fragment fragment, boolean addToBackStack, AppCompatActivity activity) {
        commit(activity, R.id.containLayout, fragment, false, addToBackStack);
    }

    private static void commit(FragmentActivity activity, int containerId, Fragment fragment, boolean add, boolean addToBackStack) {
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (add) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.replace(containerId, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void trackInMixpanel(Context context, String screen) {
        MixpanelAPI.getInstance(context, MIXPANEL_TOKEN).track(screen);
    }

    /**
     * Disables the view for one second against double taps.
     */
    public static void disableForSecond(final View view) {
        if (view != null) {
            view.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setEnabled(true);
                }
            }, 1000);
        }
    }

    /**
     * Hides the view until showAnimation reveals it.
     */
    public static void inVisibleView(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void showAnimation(Context context, View view) {
        if (view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_up));
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the spacer while the soft keyboard covers more than a quarter of the screen, so the
     * lower fields can scroll above it, and hides it when the keyboard closes.
     */
    public static void showViewOnSoftKey(final View rootView, final View spacer) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (spacer != null) {
                    Rect visible = new Rect();
                    rootView.getWindowVisibleDisplayFrame(visible);
                    int screenHeight = rootView.getRootView().getHeight();
                    boolean keyboardOpen = screenHeight - visible.bottom > screenHeight / 4;
                    spacer.setVisibility(keyboardOpen ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Tells that location is off and offers the location settings.
     */
    public static void showSettingsAlert(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("GPS is disabled")
                .setMessage("Turn on location to find your address. Open the settings?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * A missing url loads nothing.
     */
    public static void loadProfileImage(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).into(imageView);
    }

    /**
     * Shows the progress bar, if any, until the image has loaded or failed.
     */
    public static void loadImageWithProgressBar(Context context, String url, ImageView imageView, final ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        Picasso.with(context).load(url).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                hide();
            }

            @Override
            public void onError() {
                hide();
            }

            private void hide() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * After a login: opens the main screen and closes the sign-up activity.
     */
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /**
     * Shows the number of products in the cart on the badge, and hides the badge when it is empty.
     */
    public static void noOfCartListItem(Context context, TextView badge, String cartKey) {
        List<PurchaseBean> cart = UserPrefrences.getInstance(context).showCartList(cartKey);
        int count = cart == null ? 0 : cart.size();
        if (badge != null) {
            badge.setText(String.valueOf(count));
            badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static void backgroundCartListItem(Activity activity, TextView badge) {
        if (badge != null) {
            badge.setBackgroundResource(R.drawable.rounded_rectangle_red);
        }
    }

    /**
     * Adds the product to the cart, tells when it was already there, and refreshes the badge.
     *
     * @return true if the product was already in the cart
     */
    public static boolean addToCartList(Activity activity, PurchaseBean bean, TextView badge, String cartKey) {
        boolean alreadyAdded = UserPrefrences.getInstance(activity).addCartBean(bean, cartKey);
        if (alreadyAdded) {
            showToast(activity, "This product is already in your cart");
        }
        noOfCartListItem(activity, badge, cartKey);
        return alreadyAdded;
    }

    /**
     * Stores the new quantity of one cart row and recomputes the total.
     */
    public static void addRemoveQuantity(Activity activity, int quantity, PurchaseBean bean, int position, List<PurchaseBean> cart, String cartKey) {
        bean.setQuantity(quantity);
        cart.set(position, bean);
        UserPrefrences.getInstance(activity).saveCartList(cart, cartKey);
        totalAmount(cart);
    }

    /**
     * The sum of price times quantity, two decimals. It is also posted as a TotalAmountEvent,
     * which is how the checkout screens learn the total.
     */
    public static String totalAmount(List<PurchaseBean> cart) {
        double total = 0;
        if (cart != null) {
            for (PurchaseBean bean : cart) {
                if (bean.getPrice() != null) {
                    total += Double.parseDouble(bean.getPrice()) * bean.getQuantity();
                }
            }
        }
        String amount = amountTwoDecimal(String.valueOf(total));
        EventBus.getDefault().post(new TotalAmountEvent(amount));
        return amount;
    }

    public static String amountTwoDecimal(String amount) {
        return String.format(Locale.US, "%.2f", Double.parseDouble(amount));
    }

    public static String percentTwoDecimal(float percent) {
        return String.format(Locale.US, "%.2f", percent);
    }

    /**
     * Luhn check of a card number; spaces and dashes are ignored.
     */
    public static boolean isValid(String cardNumber) {
        String digits = cardNumber.replaceAll("[ -]", "");
        if (!digits.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * The day of the nutrition plan today is: 1 on the start day, 0 or less before it. An
     * unreadable date counts as not started.
     */
    public static int getDateFromStart(String startDate) {
        Calendar start = startDay(startDate);
        if (start == null) {
            return 0;
        }
        Calendar today = Calendar.getInstance();
        clearTime(today);
        return (int) Math.round((today.getTimeInMillis() - start.getTimeInMillis()) / 86400000.0) + 1;
    }

    /**
     * The weekday of the start date, 0 for Sunday to 6 for Saturday.
     */
    public static int getNoOfDays(String startDate) {
        Calendar start = startDay(startDate);
        return start == null ? 0 : start.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * The weekday name of the start date, e.g. "Monday".
     */
    public static String getDaysName(String startDate) {
        Calendar start = startDay(startDate);
        return start == null ? "" : new SimpleDateFormat("EEEE").format(start.getTime());
    }

    private static Calendar startDay(String startDate) {
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(new SimpleDateFormat(START_DATE_FORMAT).parse(startDate));
            clearTime(day);
            return day;
        } catch (ParseException e) {
            return null;
        }
    }

    private static void clearTime(Calendar day) {
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
    }

    /**
     * A server timestamp as e.g. "05 Mar 2024", or null if it can't be read.
     */
    public static String changeStringIntoDate(String createdAt) {
        return reformat(createdAt, "dd MMM yyyy");
    }

    /**
     * A server timestamp with its weekday, e.g. "Tuesday, 05 March 2024", or null.
     */
    public static String changeStringIntoDateWithDay(String nextPaymentAt) {
        return reformat(nextPaymentAt, "EEEE, dd MMMM yyyy");
    }

    private static String reformat(String serverDate, String pattern) {
        try {
            SimpleDateFormat server = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
            server.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = server.parse(serverDate);
            return new SimpleDateFormat(pattern).format(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static boolean checkEMail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The PIN is four digits.
     */
    public static boolean checkPassword(String password) {
        return password.matches("\\d{4}");
    }

    /**
     * True for a valid person's name: letters, spaces, dots, apostrophes and dashes.
     */
    public static boolean checkUserName(String name) {
        return name.trim().length() > 0 && name.matches("[\\p{L} .'-]+");
    }

    /**
     * True for an INVALID user name, as its caller expects: a user name is letters, digits, dots
     * and underscores.
     */
    public static boolean checkValidUserName(String userName) {
        return !userName.matches("[A-Za-z0-9._]+");
    }

    /**
     * Copies "user_details" of a sign-in reply into the preferences, the session id included.
     */
    public static void storeAllUserDetails(JSONObject reply, Activity activity) {
        JSONObject details = reply.optJSONObject("user_details");
        if (details == null) {
            return;
        }
        UserPrefrences prefrences = UserPrefrences.getInstance(activity);
        prefrences.setSessionId(text(details, "session_id"));
        prefrences.setUserId(text(details, "ID"));
        prefrences.setUserEmail(text(details, "user_email"));
        prefrences.setUserName(text(details, "user_login"));
        prefrences.setUserFirstName(text(details, "first_name"));
        prefrences.setUserLastName(text(details, "last_name"));
        prefrences.setUserPhoneNumber(text(details, "phone"));
        prefrences.setProfileImageUrl(text(details, "profile_image"));
    }

    private static String text(JSONObject object, String key) {
        return object.isNull(key) ? null : object.optString(key);
    }

    /**
     * Tells that the SMS verification request failed.
     */
    public static void handleValidationServiceError(int httpStatus, Map<String, Object> result, String error, Activity activity) {
        String message = error != null ? error : "The verification service answered " + httpStatus;
        ShowAlertDialog.showAlertDialogOk(activity, "Verification failed", message);
    }
}
