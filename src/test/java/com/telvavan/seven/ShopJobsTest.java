/*
 * Walks the shop's jobs under Robolectric: browsing one-time and subscription products, the cart,
 * the checkout tabs, placing orders, subscribing, and reading or cancelling orders and the
 * subscription. Each test signs in through startLoggedIn, either directly or through open, and
 * then moves by clicking real views. top, row and drawerRow wait until the screen they need is
 * there, so every step rests on the one before it having finished. The shared controller and main
 * are set at sign-in and torn down in closeMain. Results are checked both on screen and in the
 * backend's records, which orders and subscriptions read with the stored session.
 */
package com.telvavan.seven;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telvavan.seven.activity.MainActivity;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.fragments.CheckoutFragment;
import com.telvavan.seven.fragments.CheckoutTabFragment;
import com.telvavan.seven.fragments.MyCartFragment;
import com.telvavan.seven.fragments.ConfirmationFragment;
import com.telvavan.seven.fragments.MyOrdersFragment;
import com.telvavan.seven.fragments.MySubscriptionFragment;
import com.telvavan.seven.fragments.OrderDetailsFragment;
import com.telvavan.seven.fragments.PaymentFragment;
import com.telvavan.seven.fragments.PurchaseFragment;
import com.telvavan.seven.fragments.SevenBoxFragment;
import com.telvavan.seven.fragments.SevenShopDrawerFragment;
import com.telvavan.seven.fragments.ShippingFragment;
import com.telvavan.seven.fragments.ShoppingCartFragment;
import com.telvavan.seven.fragments.SinglePurchaseFragment;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop, the cart, checkout, orders and the subscription, from the launcher. The
 * screen is a phone's height: Robolectric's stand-in text metrics make each text line taller than a
 * device draws it, which leaves the checkout's order list no room on its small default screen.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ShopJobsTest extends AppTestBase {
    /**
     * Kept so closeMain can run the activity down through pause, stop and destroy; it stays null
     * in any test that never signs in.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Stays null until startLoggedIn runs. open checks it to decide whether to sign in first, and
     * top and drawerRow need it set before they are called.
     */
    private MainActivity main;

    // ---- one test per job

    @Test
    public void browseOneTimeProducts() throws Exception {
        // products waits only for the first row to appear, so a count of three means the backend's
        // first data holds three one-time products.
        RecyclerView list = products(false);
        assertEquals(3, list.getChildCount());
        assertEquals("Seven Box", text(list.getChildAt(0), R.id.itemName));
        assertEquals("15.00", text(list.getChildAt(0), R.id.price));
        // The subscription note is hidden on the one-time list and shown on the subscription list,
        // as the next test checks.
        assertEquals(View.GONE, view(top(SinglePurchaseFragment.class), R.id.subscriptionText).getVisibility());
    }

    @Test
    public void browseSubscriptionProducts() throws Exception {
        RecyclerView list = products(true);
        assertEquals(2, list.getChildCount());
        assertEquals("Seven Box Weekly", text(list.getChildAt(0), R.id.itemName));
        assertEquals(View.VISIBLE, view(top(SinglePurchaseFragment.class), R.id.subscriptionText).getVisibility());
    }

    @Test
    public void productDetailsAndQuantity() throws Exception {
        // Opens the second one-time product, whose detail screen shows its price per delivery.
        SevenBoxFragment box = details(false, 1);
        assertEquals("Green Juice Pack", text(box, R.id.productName));
        assertEquals("9.50/Per Delivery", text(box, R.id.productValue));
        click(box, R.id.addquantity);
        assertEquals(View.VISIBLE, view(box, R.id.numberPickerLayout).getVisibility());
        NumberPicker picker = view(box, R.id.numberPicker);
        // The picker stops at ten, which matches the one-to-ten quantity rule that the cart keeps
        // later on.
        assertEquals(10, picker.getMaxValue());
        picker.setValue(4);
        click(box, R.id.done);
        assertEquals("4", text(box, R.id.noOfQuantity));
        assertEquals(View.GONE, view(box, R.id.numberPickerLayout).getVisibility());
    }

    @Test
    public void addToCart() throws Exception {
        // The first product costs 15.00, so a quantity of 3 gives a cart total of 3 × 15.00 =
        // 45.00.
        ShoppingCartFragment cart = addToCart(0, 3);
        List<PurchaseBean> stored = UserPrefrences.getInstance(main).showCartList(DEMO);
        assertEquals(1, stored.size());
        assertEquals(3, stored.get(0).getQuantity());
        assertEquals("45.00", text(cart, R.id.totalAmount));
        // The badge counts cart rows, not units, so three units of one product show as 1.
        assertEquals("1", text(top(SevenBoxFragment.class), R.id.cartCount));
        // The drawer's cart button opens the cart to look at, without the place-order bar.
        backFromCart();
        // Opened from the drawer, the cart has nothing to order from, which is why the place-order
        // bar is gone.
        click(top(SevenShopDrawerFragment.class), R.id.addToCart);
        assertEquals(View.GONE, view(top(ShoppingCartFragment.class), R.id.placeOrderLayout).getVisibility());
    }

    @Test
    public void viewCartChangeQuantityRemove() throws Exception {
        // Puts the first product in the cart at quantity 1, then goes back to the list so that
        // pick can find its rows.
        addToCart(0, 1);
        backFromCart();
        // The third product at quantity 2 gives a second row. The cart is now 15.00 + 12.50, so
        // that product costs 6.25 per unit.
        ShoppingCartFragment cart = pick(2, 2);
        View first = row(cart, 0);
        first.findViewById(R.id.positive).performClick();
        assertEquals("2", text(first, R.id.numberCount));
        // Plus on the first row takes it from 1 to 2: 2 × 15.00 + 12.50 = 42.50.
        assertEquals("42.50", text(cart, R.id.totalAmount));
        deleteRow(cart, 0);
        // Deleting the first row leaves only the third product, 2 × 6.25 = 12.50.
        assertEquals("12.50", text(cart, R.id.totalAmount));
        backFromCart();
        // backFromCart has already left the product screen, so this back leaves the product list
        // for the main screen, where the drawer's cart row opens My Cart.
        main.onBackPressed();
        drawerRow(1).performClick();
        MyCartFragment myCart = top(MyCartFragment.class);
        assertEquals("Protein Snack Pack", text(row(myCart, 0), R.id.productName));
        deleteRow(myCart, 0);
        // Deleting the last row empties the stored list but leaves it in place, unlike a placed
        // order, which removes it.
        assertTrue(UserPrefrences.getInstance(main).showCartList(DEMO).isEmpty());
    }

    @Test
    public void placeOneTimeOrder() throws Exception {
        ShoppingCartFragment cart = addToCart(0, 2);
        // Only a cart opened from a product screen has the place-order bar that starts checkout.
        click(cart, R.id.placeOrderLayout);
        CheckoutTabFragment checkout = top(CheckoutTabFragment.class);
        ship(checkout);
        click(top(PaymentFragment.class), R.id.cashOnDelivery);
        click(checkout, R.id.textNext);
        ConfirmationFragment confirmation = top(ConfirmationFragment.class);
        assertEquals("Demo User", text(confirmation, R.id.userName));
        assertEquals("1 Harbour Street", text(confirmation, R.id.address));
        // The confirmation repeats the cart: two units at 15.00 = 30.00.
        assertEquals("30.00", text(confirmation, R.id.totalAmount));
        click(checkout, R.id.textNext);
        CheckoutFragment sent = top(CheckoutFragment.class);
        assertEquals("Order placed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserPrefrences.getInstance(main).getNoOfOrder());
        // A placed order removes the user's stored cart entirely, so the list comes back null
        // rather than empty.
        assertNull(UserPrefrences.getInstance(main).showCartList(DEMO));
        JSONObject order = orders().getJSONObject(0);
        assertEquals("30.00", order.getString("total"));
        // Cash on delivery reaches the backend as the method id cod, and the city typed in ship
        // reaches the billing address.
        assertEquals("cod", order.getJSONObject("payment_details").getString("method_id"));
        assertEquals("Sydney", order.getJSONObject("billing_address").getString("city"));
        click(sent, R.id.closeIcon);
        // Closing the sent screen returns to the main screen, where the order count is loaded
        // again before the drawer shows it.
        waitFor(() -> UserPrefrences.getInstance(main).getNoOfOrder() == 1);
        assertEquals("1", text(drawerRow(4), R.id.itemCount));
    }

    @Test
    public void subscribe() throws Exception {
        SevenBoxFragment box = details(true, 0);
        // Subscription products are priced per week rather than per delivery.
        assertEquals("13.50/Week", text(box, R.id.productValue));
        // Subscribing goes straight to checkout without the cart, so the total is the single
        // weekly price.
        click(box, R.id.subscribe);
        CheckoutTabFragment checkout = top(CheckoutTabFragment.class);
        assertEquals("13.50", text(checkout, R.id.totalAmount));
        ship(checkout);
        PaymentFragment payment = top(PaymentFragment.class);
        click(payment, R.id.creditCard);
        // This number is accepted; the same number ending in 2 is refused in the checkout-rules
        // test.
        card(payment, "4111 1111 1111 1111");
        click(checkout, R.id.textNext);
        assertEquals("Seven Box Weekly", text(row(top(ConfirmationFragment.class), 0), R.id.productName));
        click(checkout, R.id.textNext);
        top(CheckoutFragment.class);
        assertEquals(1, UserPrefrences.getInstance(main).getNoOfSubscription());
        JSONObject subscription = subscriptions().getJSONObject(0);
        assertEquals("Seven Box Weekly", subscription.getJSONArray("line_items").getJSONObject(0).getString("name"));
        // Paying by card reaches the backend as offline_cc, where cash on delivery reaches it as
        // cod.
        assertEquals("offline_cc", subscription.getJSONObject("payment_details").getString("method_id"));
    }

    @Test
    public void myOrders() throws Exception {
        // The order is created at the backend before launch, so the list finds it the first time
        // it loads.
        createAtBackend("createorder", 3, 2);
        startLoggedIn();
        RecyclerView list = openMyOrders();
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Order #1001", text(row, R.id.ordernumber));
        assertEquals("2 items , 12.50 USD", text(row, R.id.price));
        assertEquals("processing", text(row, R.id.orderStatus));
        // The order was made today, so its date is today's, shown as day, short month and year in
        // the default locale.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new java.util.Date()), text(row, R.id.orderDate));
    }

    @Test
    public void orderDetails() throws Exception {
        createAtBackend("createorder", 1, 3);
        startLoggedIn();
        openMyOrders().getChildAt(0).findViewById(R.id.layoutMain).performClick();
        OrderDetailsFragment details = top(OrderDetailsFragment.class);
        assertEquals("Order #1001", text(details, R.id.headerText));
        RecyclerView lines = view(details, R.id.orderDetailsRecyclerView);
        waitFor(() -> lines.getChildCount() == 1);
        assertEquals("Seven Box", text(lines.getChildAt(0), R.id.productName));
        assertEquals("3", text(lines.getChildAt(0), R.id.size));
        // Three units of the first product at 15.00 give 45.00.
        assertEquals("$ 45.00", text(details, R.id.totalPrice));
        assertEquals("Demo User", text(details, R.id.name));
        // The order was paid in cash, so the cash-on-delivery mark is shown.
        assertEquals(View.VISIBLE, view(details, R.id.cashOnDelivery).getVisibility());
    }

    @Test
    public void mySubscription() throws Exception {
        JSONObject subscription = subscribeAtBackend();
        // A placeholder row is put in the subscription cart before launch so the next assertion
        // can show that loading the subscription leaves it there.
        UserPrefrences.getInstance(RuntimeEnvironment.getApplication()).addCartBean(new PurchaseBean(), "subscriptionproduct");
        startLoggedIn();
        // The subscribed product's name, stored for My Nutrition, leaves the subscription cart be.
        waitFor(() -> "Seven Box Weekly".equals(UserPrefrences.getInstance(main).getSubscribeProductName()));
        assertEquals(1, UserPrefrences.getInstance(main).showCartList("subscriptionproduct").size());
        MySubscriptionFragment screen = openMySubscription();
        assertEquals("Your  Seven Box Weekly Subscription is", text(screen, R.id.productName));
        assertEquals("active", text(screen, R.id.productStatus));
        assertEquals(View.VISIBLE, view(screen, R.id.cancelLayout).getVisibility());
        // The backend sends next_payment_at in UTC. Parsing it that way and formatting it in the
        // default zone, with weekday and full month, reproduces what the screen shows.
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        server.setTimeZone(TimeZone.getTimeZone("UTC"));
        String next = subscription.getJSONObject("billing_schedule").getString("next_payment_at");
        assertEquals(new SimpleDateFormat("EEEE, dd MMMM yyyy").format(server.parse(next)), text(screen, R.id.dateTextView));
    }

    @Test
    public void cancelSubscription() throws Exception {
        subscribeAtBackend();
        startLoggedIn();
        // openMySubscription returns only once the active subscription is shown, so the cancel
        // button is there to click.
        click(openMySubscription(), R.id.cancelText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        waitFor(() -> "Your subscription has been cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // The backend record changes as well, not just the toast.
        assertEquals("cancelled", subscriptions().getJSONObject(0).getString("status"));
        MySubscriptionFragment again = openMySubscription();
        // Opened again, the screen shows the cancelled text in place of the product name, and the
        // cancel button is hidden.
        assertEquals(main.getString(R.string.yourproducthasbeencancelled), text(again, R.id.productName));
        assertEquals(View.GONE, view(again, R.id.cancelLayout).getVisibility());
    }

    // ---- rules and error paths these jobs rest on

    @Test
    public void cartKeepsOneRowPerProductAndQuantityWithinOneToTen() throws Exception {
        // The second product costs 9.50, so 10 units give 95.00, the upper limit.
        addToCart(1, 10);
        backFromCart();
        // Picking the same product again is refused with a toast, and the cart keeps a single row.
        ShoppingCartFragment cart = pick(1, 1);
        assertEquals("This product is already in your cart", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserPrefrences.getInstance(main).showCartList(DEMO).size());
        View only = row(cart, 0);
        only.findViewById(R.id.positive).performClick();
        // Plus at 10 is refused, and the total stays 10 × 9.50 = 95.00.
        assertEquals(main.getString(R.string.itemcouldnotbegreaterthanten), ShadowToast.getTextOfLatestToast());
        assertEquals("95.00", text(cart, R.id.totalAmount));
        // Nine presses of minus take the quantity from 10 down to 1.
        for (int i = 0; i < 9; i++) {
            only.findViewById(R.id.negative).performClick();
        }
        // A tenth minus at 1 is refused, so both the screen and the stored quantity stay at 1, and
        // the total is 1 × 9.50 = 9.50.
        only.findViewById(R.id.negative).performClick();
        assertEquals(main.getString(R.string.itemcouldnotbelessthanone), ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(only, R.id.numberCount));
        assertEquals(1, UserPrefrences.getInstance(main).showCartList(DEMO).get(0).getQuantity());
        assertEquals("9.50", text(cart, R.id.totalAmount));
    }

    @Test
    public void checkoutStepsRefuseMissingCityPaymentModeAndBadCard() throws Exception {
        click(addToCart(0, 1), R.id.placeOrderLayout);
        CheckoutTabFragment checkout = top(CheckoutTabFragment.class);
        type(top(ShippingFragment.class), R.id.address, "1 Harbour Street");
        // With the city left empty, Next is refused and the payment step is never added.
        click(checkout, R.id.textNext);
        assertEquals(main.getString(R.string.enter_city), ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(PaymentFragment.class.getName()));
        ship(checkout);
        // With no payment mode chosen, Next is refused again.
        click(checkout, R.id.textNext);
        assertEquals(main.getString(R.string.selectpaymentmode), ShadowToast.getTextOfLatestToast());
        PaymentFragment payment = top(PaymentFragment.class);
        click(payment, R.id.creditCard);
        // A letter in the expiry date is reported at once, while typing, not when Next is pressed.
        type(payment, R.id.expirationDate, "1a");
        assertEquals(main.getString(R.string.enter_validdate), ShadowToast.getTextOfLatestToast());
        type(payment, R.id.expirationDate, "12");
        type(payment, R.id.expirationDate, "12");
        // Entering the same month a second time leaves the field reading 12.
        assertEquals("12", text(payment, R.id.expirationDate));
        card(payment, "4111 1111 1111 1112");
        // A card number the app does not accept is refused at Next, and no confirmation screen is
        // added.
        click(checkout, R.id.textNext);
        assertEquals(main.getString(R.string.entervalid_cardnumber), ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ConfirmationFragment.class.getName()));
    }

    @Test
    public void editingTheOrderAtConfirmationKeepsNameAndAddress() throws Exception {
        click(addToCart(0, 1), R.id.placeOrderLayout);
        CheckoutTabFragment checkout = top(CheckoutTabFragment.class);
        ship(checkout);
        click(top(PaymentFragment.class), R.id.cashOnDelivery);
        click(checkout, R.id.textNext);
        ConfirmationFragment confirmation = top(ConfirmationFragment.class);
        // Edit order opens the cart on top of the confirmation. OK closes it and hands the changed
        // cart back.
        click(confirmation, R.id.editOrder);
        ShoppingCartFragment cart = top(ShoppingCartFragment.class);
        row(cart, 0).findViewById(R.id.positive).performClick();
        click(cart, R.id.okTextView);
        assertEquals("Demo User", text(confirmation, R.id.userName));
        assertEquals("1 Harbour Street", text(confirmation, R.id.address));
        // Name and address survive the edit, and the total follows the new quantity: 2 × 15.00 =
        // 30.00.
        assertEquals("30.00", text(confirmation, R.id.totalAmount));
        assertEquals("2", text(row(confirmation, 0), R.id.numberCount));
    }

    @Test
    public void editingTheAddressAtConfirmationConfirmsAndSendsTheNewOne() throws Exception {
        click(addToCart(0, 1), R.id.placeOrderLayout);
        CheckoutTabFragment checkout = top(CheckoutTabFragment.class);
        ship(checkout);
        click(top(PaymentFragment.class), R.id.cashOnDelivery);
        click(checkout, R.id.textNext);
        // Edit address goes back to shipping, so payment has to be chosen again before the
        // confirmation comes back.
        click(top(ConfirmationFragment.class), R.id.editAddress);
        ShippingFragment shipping = top(ShippingFragment.class);
        type(shipping, R.id.address, "9 Bay Road");
        type(shipping, R.id.city, "Perth");
        click(checkout, R.id.textNext);
        click(top(PaymentFragment.class), R.id.cashOnDelivery);
        click(checkout, R.id.textNext);
        assertEquals("9 Bay Road", text(top(ConfirmationFragment.class), R.id.address));
        click(checkout, R.id.textNext);
        top(CheckoutFragment.class);
        // The address sent with the order is the edited one, not the one first typed in ship.
        JSONObject sentTo = orders().getJSONObject(0).getJSONObject("billing_address");
        assertEquals("9 Bay Road", sentTo.getString("address_1"));
        assertEquals("Perth", sentTo.getString("city"));
    }

    @Test
    public void orderingAgainAfterBackFromTheSentScreenIsRefusedAsAnEmptyCart() throws Exception {
        click(addToCart(2, 1), R.id.placeOrderLayout);
        CheckoutTabFragment checkout = top(CheckoutTabFragment.class);
        ship(checkout);
        // checkOut places one order for the third product.
        checkOut(checkout);
        top(CheckoutFragment.class);
        // Back from the sent screen returns to the checkout tabs, which still hold the old steps.
        main.onBackPressed();
        idle();
        CheckoutTabFragment again = top(CheckoutTabFragment.class);
        click(again, R.id.textNext);
        checkOut(again);
        // The cart was removed when the order was placed, so a second try is refused, and the
        // backend still holds only one order.
        waitFor(() -> "Your cart is empty".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orders().length());
    }

    @Test
    public void noOrdersAndNoSubscriptionShowTheirEmptyScreens() throws Exception {
        // The fresh backend gives the demo user no orders and no subscription.
        startLoggedIn();
        drawerRow(4).performClick();
        MyOrdersFragment orders = top(MyOrdersFragment.class);
        // The orders screen switches to its empty view only after the backend has answered.
        waitFor(() -> view(orders, R.id.noOrder).getVisibility() == View.VISIBLE);
        assertEquals("You have no orders yet", ShadowToast.getTextOfLatestToast());
        drawerRow(2).performClick();
        MySubscriptionFragment subscription = top(MySubscriptionFragment.class);
        // Unlike openMySubscription, this waits for the no-subscription view, because the active
        // layout never appears here.
        waitFor(() -> view(subscription, R.id.nosubscriptionLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(subscription, R.id.subscriptionLayout).getVisibility());
    }

    @Test
    public void aSubscribedUserCannotOpenASecondSubscription() throws Exception {
        subscribeAtBackend();
        startLoggedIn();
        // The subscription count is loaded after launch, so the refusal can only happen once it
        // reads 1.
        waitFor(() -> UserPrefrences.getInstance(main).getNoOfSubscription() == 1);
        // Opens the second subscription product while one subscription is already active.
        products(true).getChildAt(1).findViewById(R.id.rowLayout).performClick();
        idle();
        assertEquals(main.getString(R.string.youhavealready_subscribe_one_product), ShadowToast.getTextOfLatestToast());
        // Refused with a toast, and no detail screen is added.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(SevenBoxFragment.class.getName()));
    }

    @Test
    public void productListReportsAnUnknownSessionAndANetworkFailure() throws Exception {
        startLoggedIn();
        // Restarting the server resets the backend, so the session stored at sign-in is no longer
        // known to it.
        stopServer();
        startServer();
        RecyclerView list = view(open(false), R.id.singlePurchaseRecyclerView);
        waitFor(() -> "Your session has expired, please log in again".equals(ShadowToast.getTextOfLatestToast()));
        // After the session error the list stays empty.
        assertEquals(0, list.getAdapter().getItemCount());
        click(top(SinglePurchaseFragment.class), R.id.backImage);
        // With the server stopped, opening the list again is reported as a network problem.
        stopServer();
        try {
            open(false);
            waitFor(() -> main.getString(R.string.network_problem_try_latter).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restarted in finally so that a failed wait still leaves the server running for
            // teardown.
            startServer();
        }
    }

    // ---- helpers

    /** Each test starts with the backend's first data and no stored user (the app keeps its preferences in a static). */
    @Before
    public void freshBackendAndPreferences() throws Exception {
        // Restarting the server brings the backend back to its first data for every test.
        stopServer();
        startServer();
        forgetPreferences();
    }

    @After
    public void closeMain() throws Exception {
        if (controller != null) {
            // Runs the activity through the rest of its lifecycle in order, so that it does not
            // carry over into the next test.
            controller.pause().stop().destroy();
        }
        // Cleared again so that the static preferences never reach the next test.
        forgetPreferences();
    }

    /** Signs the demo user in, starts from the launcher and waits for the main screen's shop. */
    private MainActivity startLoggedIn() throws Exception {
        // Sets controller and main together; top and drawerRow read main from here on.
        controller = launchSignedIn();
        main = controller.get();
        // The shop on the main screen is the point at which every test's navigation begins.
        waitFor(() -> shown(main, PurchaseFragment.class) != null);
        return main;
    }

    private SinglePurchaseFragment open(boolean subscription) throws Exception {
        if (main == null) {
            startLoggedIn();
        }
        // The flag chooses the subscription entry or the one-time entry on the shop.
        click(top(PurchaseFragment.class), subscription ? R.id.multiPurchaseLayout : R.id.singlePurchaseLayout);
        return top(SinglePurchaseFragment.class);
    }

    private RecyclerView products(boolean subscription) throws Exception {
        RecyclerView list = view(open(subscription), R.id.singlePurchaseRecyclerView);
        // The rows come from the backend, so they appear some time after the screen opens.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private SevenBoxFragment details(boolean subscription, int index) throws Exception {
        products(subscription).getChildAt(index).findViewById(R.id.rowLayout).performClick();
        // Runs the fragment transaction that the click queued, so the detail screen can be looked
        // up.
        idle();
        return top(SevenBoxFragment.class);
    }

    /** Opens the one-time products and adds one with the quantity picked on its detail screen. */
    private ShoppingCartFragment addToCart(int index, int quantity) throws Exception {
        products(false);
        return pick(index, quantity);
    }

    /**
     * Works on the product list already on screen, so callers must have it open; addToCart opens
     * it first, and the other callers come back to it through backFromCart.
     */
    private ShoppingCartFragment pick(int index, int quantity) throws Exception {
        ((RecyclerView) view(top(SinglePurchaseFragment.class), R.id.singlePurchaseRecyclerView))
                .getChildAt(index).findViewById(R.id.rowLayout).performClick();
        idle();
        SevenBoxFragment box = top(SevenBoxFragment.class);
        // The order is needed: open the picker, set the value, confirm with Done, and only then
        // open the cart with the chosen quantity.
        click(box, R.id.addquantity);
        ((NumberPicker) view(box, R.id.numberPicker)).setValue(quantity);
        click(box, R.id.done);
        click(box, R.id.cartText);
        return top(ShoppingCartFragment.class);
    }

    /** Closes the cart and goes back from the product to the product list. */
    private void backFromCart() throws Exception {
        // Closing the cart returns to the product screen, and back then pops that screen to reveal
        // the list.
        click(top(ShoppingCartFragment.class), R.id.closeIcon);
        main.onBackPressed();
        idle();
    }

    /** Fills the shipping step (name and phone come from the profile) and goes on to payment. */
    private void ship(CheckoutTabFragment checkout) throws Exception {
        ShippingFragment shipping = top(ShippingFragment.class);
        type(shipping, R.id.address, "1 Harbour Street");
        type(shipping, R.id.city, "Sydney");
        // Next moves on to the payment step only once address and city are both filled.
        click(checkout, R.id.textNext);
    }

    /** From the payment step: cash on delivery, confirmation, confirm. */
    private void checkOut(CheckoutTabFragment checkout) throws Exception {
        click(top(PaymentFragment.class), R.id.cashOnDelivery);
        click(checkout, R.id.textNext);
        // Waiting for the confirmation makes sure the second Next confirms the order rather than
        // landing on the payment step again.
        top(ConfirmationFragment.class);
        click(checkout, R.id.textNext);
    }

    private void card(PaymentFragment payment, String number) {
        type(payment, R.id.cardNumber, number);
        type(payment, R.id.expirationDate, "12");
        ((TextView) view(payment, R.id.expirationDate)).append("30");
        type(payment, R.id.cvvNo, "123");
        type(payment, R.id.cardHolderName, "Demo User");
    }

    private RecyclerView openMyOrders() throws Exception {
        // Drawer row 4 opens My Orders.
        drawerRow(4).performClick();
        idle();
        RecyclerView list = view(top(MyOrdersFragment.class), R.id.orderRecyclerView);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private MySubscriptionFragment openMySubscription() throws Exception {
        drawerRow(2).performClick();
        idle();
        MySubscriptionFragment screen = top(MySubscriptionFragment.class);
        // Returns only once an active subscription is shown, so it suits users who have one.
        waitFor(() -> view(screen, R.id.subscriptionLayout).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Opens the drawer as the user does (its rows are redrawn once it is open) and finds a row. */
    private View drawerRow(int position) {
        Fragment drawer = shown(main, SevenShopDrawerFragment.class);
        // Clicking drawerView opens the drawer.
        click(drawer, R.id.drawerView);
        View screen = main.getWindow().getDecorView();
        // Drawing needs a canvas the size of the decor view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Forty frames of 16 ms each, about 640 ms, give the drawer's opening time to finish and
        // its rows time to be redrawn.
        for (int frame = 0; frame < 40; frame++) {
            screen.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        }
        RecyclerView rows = view(drawer, R.id.recyclerView);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        // A row that is not bound yet, such as one below the visible area, is scrolled to and
        // looked up once more.
        if (holder == null) {
            rows.scrollToPosition(position);
            idle();
            holder = rows.findViewHolderForAdapterPosition(position);
        }
        // Gives null when the row still has no holder, and text then gives null in turn.
        return holder == null ? null : holder.itemView;
    }

    private static View row(Fragment fragment, int index) throws Exception {
        // The confirmation lists its rows in its own list; both cart screens use the shopping cart
        // list.
        ViewGroup rows = fragment.getView().findViewById(fragment instanceof ConfirmationFragment
                ? R.id.confirmOrderListView : R.id.shoppingCartListView);
        // Waits until the row at this index exists, since the rows are filled after the screen
        // appears.
        waitFor(() -> rows.getChildCount() > index);
        return rows.getChildAt(index);
    }

    /** The swipe menu's delete button of a cart row (the list stand-in keeps it beside the row). */
    private static void deleteRow(Fragment cart, int index) throws Exception {
        ViewGroup row = (ViewGroup) row(cart, index);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        idle();
    }

    /** Waits until the fragment of this type is visible on the main screen. */
    private <T extends Fragment> T top(Class<T> type) throws Exception {
        // Shown is not enough, because a fragment can be added but hidden; the wait ends only when
        // it is visible.
        waitFor(() -> {
            Fragment f = shown(main, type);
            return f != null && f.isVisible();
        });
        // Looks the fragment up again, since the lambda's result cannot be returned.
        return shown(main, type);
    }

    private static String text(View parent, int id) {
        // A null parent gives null, so a missing drawer row fails in the assertion rather than
        // here.
        return parent == null ? null : ((TextView) parent.findViewById(id)).getText().toString();
    }

    // ---- the demo user's records, read straight at the backend

    private static JSONArray orders() throws Exception {
        // Uses the stored user's ID and session to build the same request the app sends, and reads
        // the orders array under response.
        JSONObject user = session();
        return backend(new JsonRequestMaker().createGetOrderJson(user.getString("ID"), user.getString("session_id")))
                .getJSONObject("response").getJSONArray("orders");
    }

    /**
     * Same as orders, for the subscriptions array.
     */
    private static JSONArray subscriptions() throws Exception {
        JSONObject user = session();
        return backend(new JsonRequestMaker().getSubscriptionsJson(user.getString("ID"), user.getString("session_id")))
                .getJSONObject("response").getJSONArray("subscriptions");
    }
}
