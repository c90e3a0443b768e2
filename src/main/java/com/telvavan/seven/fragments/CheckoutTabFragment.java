/*
 * Runs a three-step checkout (shipping, payment, confirmation) in one screen and then sends the
 * order. noofTab holds the step, 0 to 2. shiping, payment and confirmation each set the header
 * highlights and the button text for their step, and each adds a new child fragment to
 * containerLayoutFragment. The next button calls openNextFragment, which advances only when the
 * current child supplies its data: the address from ShippingFragment, then the payment details
 * from PaymentFragment. Past the last step, requestForCreateOrder posts them with the cart.
 * EventBus events update the total or return to shipping.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.AddressBean;
import com.telvavan.seven.bean.OrderBean;
import com.telvavan.seven.bean.PaymentDetailsBean;
import com.telvavan.seven.event.AddressEvent;
import com.telvavan.seven.event.PurchaseEvent;
import com.telvavan.seven.event.TotalAmountEvent;
import com.telvavan.seven.network.GenericParser;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Class is responsible for Checkout tab bar fragment screen
 */
public class CheckoutTabFragment extends Fragment implements View.OnClickListener, JsonRequestHandler.RequestResponseListener {

    /**
     * Each binding is optional, so a layout without one of these views leaves its field null.
     */
    @Nullable
    @BindView(R.id.totalAmount)
    TextView totalAmount;

    @Nullable
    @BindView(R.id.shippingImage)
    View shippingImage;

    @Nullable
    @BindView(R.id.paymentImage)
    View paymentImage;

    @Nullable
    @BindView(R.id.confirmationImage)
    View confirmationImage;

    @Nullable
    @BindView(R.id.shipping)
    TextView shipping;

    @Nullable
    @BindView(R.id.payment)
    TextView payment;

    @Nullable
    @BindView(R.id.confirmation)
    TextView confirmation;

    @Nullable
    @BindView(R.id.textNext)
    TextView textNext;

    @Nullable
    @BindView(R.id.shippingCheck)
    ImageView shippingCheck;

    @Nullable
    @BindView(R.id.paymentCheck)
    ImageView paymentCheck;

    private Activity activity;
    /**
     * Current step: 0 shipping, 1 payment, 2 confirmation; openNextFragment sends the order once
     * it reaches 3 or more.
     */
    int noofTab;
    private Unbinder unBinder;
    private ShippingFragment shippingFragment;
    private PaymentFragment paymentFragment;
    private ConfirmationFragment confirmationFragment;
    /**
     * Read from the 'purchasetype' argument. The code acts on 'subscriptionproduct' or on a value
     * equal to the user's email, and it also keys the cart list read from preferences.
     */
    private String purchaseType;
    /**
     * Cached shipping address; set by openPayment and cleared by an AddressEvent.
     */
    private AddressBean shippingAddressBean;
    private EventBus eventBus;
    /**
     * Payment details taken from PaymentFragment when confirmation opens, and sent with the order.
     */
    private PaymentDetailsBean paymentDetailsBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_checkout_tab, container, false);
        activity = getActivity();
        // Pan mode shifts the window to keep the focused field visible when the keyboard opens,
        // instead of resizing the layout.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        unBinder = ButterKnife.bind(this, v);
        eventBus = EventBus.getDefault();
        return v;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // shiping runs before initializeData reads the arguments; it does not use purchaseType, so
        // the shipping step simply appears first.
        shiping();
        initializeData();

    }

    private void initializeData() {
        Bundle bundle = getArguments();
        // Without arguments purchaseType stays null, and the cart lookup below then receives null
        // as its key.
        if (bundle != null) {
            purchaseType = bundle.getString("purchasetype");

        }
        // Registering here as well as in onResume lets total and address events arrive as soon as
        // the view exists; the isRegistered check avoids registering twice.
        if (eventBus != null) {
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
        }
        // The total is computed from the cart list stored under purchaseType.
        totalAmount.setText(GeneralUtil.totalAmount(UserPrefrences.getInstance(activity).showCartList(purchaseType)));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (eventBus != null) {
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
        }
    }

    /**
     * Called by EventBus for a posted TotalAmountEvent; replaces the shown total with the event's
     * text.
     */
    public void onEvent(TotalAmountEvent totalAmountevent) {
        totalAmount.setText(totalAmountevent.getTotalAmount());

    }

    public void onEvent(AddressEvent addressEvent) {
        // An address change returns to the shipping step. shippingAddressBean is cleared, so
        // openPayment reads the edited form.
        shippingAddressBean = null;
        shiping();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null)
            unBinder.unbind();
        // Unregistering pairs with the registration in initializeData and onResume, so no events
        // reach the fragment after its views are unbound.
        if (eventBus != null) {
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this);
            }
        }
    }

    @OnClick(R.id.backImage)
    void backClick() {
        activity.onBackPressed();
    }

    private void shiping() {
        noofTab = 0;
        shippingCheck.setVisibility(View.GONE);
        paymentCheck.setVisibility(View.GONE);
        shipping.setTextColor(activity.getResources().getColor(R.color.white));
        payment.setTextColor(activity.getResources().getColor(R.color.termsofuse));
        confirmation.setTextColor(activity.getResources().getColor(R.color.termsofuse));
        shippingImage.setVisibility(View.VISIBLE);
        paymentImage.setVisibility(View.GONE);
        confirmationImage.setVisibility(View.GONE);
        textNext.setText(activity.getResources().getString(R.string.continuetopayment));
        // A new ShippingFragment is created each time this step is shown, and openPayment reads
        // the address from this latest instance.
        shippingFragment = new ShippingFragment();
        addContainerFragment(shippingFragment, false, (AppCompatActivity) activity);

    }

    void payment() {
        noofTab = 1;
        shippingCheck.setVisibility(View.VISIBLE);
        paymentCheck.setVisibility(View.GONE);
        payment.setTextColor(activity.getResources().getColor(R.color.white));
        shipping.setTextColor(activity.getResources().getColor(R.color.termsofuse));
        confirmation.setTextColor(activity.getResources().getColor(R.color.termsofuse));
        shippingImage.setVisibility(View.GONE);
        paymentImage.setVisibility(View.VISIBLE);
        confirmationImage.setVisibility(View.GONE);
        textNext.setText(activity.getResources().getString(R.string.placeorder));
        // The payment step gets purchaseType under the same 'purchasetype' key this fragment
        // reads.
        paymentFragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("purchasetype", purchaseType);
        paymentFragment.setArguments(bundle);
        addContainerFragment(paymentFragment, false, (AppCompatActivity) activity);

    }


    void confirmation() {
        noofTab = 2;
        shippingCheck.setVisibility(View.VISIBLE);
        paymentCheck.setVisibility(View.VISIBLE);
        confirmation.setTextColor(activity.getResources().getColor(R.color.white));
        shipping.setTextColor(activity.getResources().getColor(R.color.termsofuse));
        payment.setTextColor(activity.getResources().getColor(R.color.termsofuse));
        shippingImage.setVisibility(View.GONE);
        paymentImage.setVisibility(View.GONE);
        confirmationImage.setVisibility(View.VISIBLE);
        textNext.setText(activity.getResources().getString(R.string.confirm));
        confirmationFragment = new ConfirmationFragment();
        Bundle b = new Bundle();
        // The confirmation step gets the cached address as the parcelable 'bean', together with
        // purchaseType.
        b.putParcelable("bean", shippingAddressBean);
        b.putString("purchasetype", purchaseType);
        confirmationFragment.setArguments(b);
        addContainerFragment(confirmationFragment, false, (AppCompatActivity) activity);

    }

    /**
     * Fragments are tagged by class name. An existing fragment with that tag is hidden, not
     * removed, before the new one is added, so repeating a step leaves older instances in the
     * manager. commitAllowingStateLoss lets the commit run even after the activity has saved its
     * state, but the change can then be lost when that state is restored.
     */
    public static void addContainerFragment(Fragment f, boolean shouldAddToStack, AppCompatActivity _mActivity) {
        String TAG_NAME = f.getClass().getName().toString();
        FragmentTransaction ft = _mActivity.getSupportFragmentManager().beginTransaction();
        Fragment previouseFragment = _mActivity.getSupportFragmentManager().findFragmentByTag(TAG_NAME);
        if (previouseFragment != null) {
            ft.hide(previouseFragment);
        }
        ft.add(R.id.containerLayoutFragment, f, TAG_NAME);
        if (shouldAddToStack)
            ft.addToBackStack(f.getClass().getName().toString());
        ft.commitAllowingStateLoss();
    }


    @Optional
    @OnClick({R.id.confirmation, R.id.confirmationLayout, R.id.paymentLayout, R.id.payment, R.id.shippingLayout, R.id.shipping, R.id.deliveryLayout, R.id.textNext})
    @Override
    public void onClick(View v) {
        // Only deliveryLayout and textNext act; clicks on the other bound step labels and layouts
        // reach this switch and do nothing.
        switch (v.getId()) {
            case R.id.deliveryLayout:
            case R.id.textNext:
                openNextFragment();
                break;
        }


    }

    /**
     * Advances one step and rolls back if that step cannot open. For example, on shipping noofTab
     * goes from 0 to 1; if no address is available, openPayment returns false and noofTab goes
     * back to 0. From 2 it becomes 3, the default branch sends the order, and noofTab stays at 3
     * afterwards.
     */
    private void openNextFragment() {
        noofTab = noofTab + 1;
        switch (noofTab) {
            case 1:
                if (!openPayment())
                    noofTab = noofTab - 1;
                break;
            case 2:
                if (!openConfirmation())
                    noofTab = noofTab - 1;
                break;
            default:
                requestForCreateOrder();
                break;
        }

    }

    /**
     * Opens confirmation only when both the cached address and the payment details are non-null.
     * The other branches do nothing and return false, so the caller rolls noofTab back.
     */
    private boolean openConfirmation() {
        boolean isEnable = false;
        if (paymentFragment != null)
            paymentDetailsBean = paymentFragment.getPaymentDetails();
        if (shippingAddressBean != null && paymentDetailsBean != null) {
            isEnable = true;
            confirmation();
        } else if (shippingAddressBean == null) {

        } else if (shippingAddressBean != null && paymentDetailsBean == null) {

        }

        return isEnable;
    }

    private boolean openPayment() {
        // The address is read from ShippingFragment only while none is cached. After that the
        // cached address is reused until an address change clears it.
        if (shippingFragment != null && shippingAddressBean == null)
            shippingAddressBean = shippingFragment.getShippingAddress();
        // True only when an address is available, in which case payment() has already moved the
        // screen to step 1.
        boolean isEnable = false;
        if (shippingAddressBean != null) {
            isEnable = true;
            payment();
        }
        return isEnable;

    }

    /**
     * Create order function
     */
    private void requestForCreateOrder() {
        UserPrefrences prefrences = UserPrefrences.getInstance(activity);
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        JsonRequestMaker maker = new JsonRequestMaker();
        // The request name follows purchaseType: 'createsubscription' for 'subscriptionproduct',
        // 'createorder' when it equals the user's email, and null otherwise. The JSON also carries
        // the user and session ids, the email, the payment details, the address, the cart and the
        // stored location.
        String enviroment = null;
        if (purchaseType.equalsIgnoreCase("subscriptionproduct")) {
            enviroment = "createsubscription";
        } else if (purchaseType.equalsIgnoreCase(UserPrefrences.getInstance(activity).getUserEmail())) {
            enviroment = "createorder";
        }
        JSONObject object = maker.createOrderJson(enviroment, prefrences.getUserId(), prefrences.getSessionId(), prefrences.getUserEmail(), paymentDetailsBean, shippingAddressBean, prefrences.showCartList(purchaseType), prefrences.getLatitude(), prefrences.getLongitude());
        // The reply comes back to this fragment's onSuccess or onFailure, since it was passed to
        // the handler as the listener.
        hander.sendJsonRequestForPost("https://seven.example/api/webservice/getResponse/", object);

    }

    /**
     * Only response.code 200 counts as success. Then the stored counts are updated,
     * CheckoutFragment replaces this screen and the cart stored under the user's email is removed.
     * The server's message is shown as a toast for any reply that has a response object.
     */
    @Override
    public void onSuccess(JSONObject jsonResult, int flag) {
        Log.e("Create Order Json", "" + jsonResult.toString());
        if (jsonResult != null) {
            JSONObject jsonObject = jsonResult.optJSONObject("response");
            if (jsonObject != null) {
                if (jsonObject.optInt("code") == 200) {
                    getOrderList(jsonResult);
                    GeneralUtil.replaceFragment(new CheckoutFragment(), true, (AppCompatActivity) activity);
                    UserPrefrences.getInstance(activity).removeOrderList(UserPrefrences.getInstance(activity).getUserEmail());
                }
                GeneralUtil.showToast(activity, "" + jsonObject.optString("message"));

            }
        }

    }

    /**
     * Stores the number of subscriptions or orders in the response and posts a PurchaseEvent. A
     * one-time purchase has the user's email as its type. Other purchase types change nothing.
     */
    private void getOrderList(JSONObject jsonCheckout) {
        OrderBean orderBean = new OrderBean();
        if (purchaseType.equalsIgnoreCase("subscriptionproduct")) {
            GenericParser<OrderBean> parser = new GenericParser<>(orderBean, "subscriptions", true, jsonCheckout);
            if (parser != null) {
                // A null list leaves the stored count unchanged and posts no PurchaseEvent.
                if (parser.getListObject() != null) {
                    UserPrefrences.getInstance(activity).setNoOfSubscription(parser.getListObject().size());
                    EventBus.getDefault().post(new PurchaseEvent(purchaseType));
                }

            }
        } else if (purchaseType.equalsIgnoreCase(UserPrefrences.getInstance(activity).getUserEmail())) {
            GenericParser<OrderBean> parser = new GenericParser<>(orderBean, "orders", true, jsonCheckout);
            if (parser != null) {
                if (parser.getListObject() != null) {
                    UserPrefrences.getInstance(activity).setNoOfOrder(parser.getListObject().size());
                    EventBus.getDefault().post(new PurchaseEvent(purchaseType));
                }
            }
        }
    }


    /**
     * A failed request is only logged, and noofTab stays past the last step.
     */
    @Override
    public void onFailure() {
        Log.e("Create Order Json", "Failed");
    }
}
