/*
 * Shows a list of one-time purchase or subscription products, chosen by the "purchasetype"
 * argument, and opens a product fragment when the user picks an item. onCreateView binds the views
 * and caches the event bus and activity. onViewCreated then sets up the header and the list, sends
 * the product request once per fragment instance, and registers for cart events. The network reply
 * reaches onSuccess, which parses the list under the key that requestForProduct set before
 * sending. The cart badge is refreshed on resume and on purchase or cart events, and onDestroyView
 * unbinds the views and unregisters from the bus.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.adapters.SinglePurchaseRecyclerAdapter;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.event.MyCartEvent;
import com.telvavan.seven.event.PurchaseEvent;
import com.telvavan.seven.network.GenericParser;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.views.SimpleDividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

public class SinglePurchaseFragment extends Fragment implements View.OnClickListener, JsonRequestHandler.RequestResponseListener {

    /**
     * Cached in onCreateView and used for resources, preferences, toasts and fragment
     * transactions, so it is null before the view is created.
     */
    private Activity activity;

    /**
     * The bound view fields are nullable because the binding looks them up as optional views, and
     * unbind sets them back to null.
     */
    @Nullable
    @BindView(R.id.singlePurchaseRecyclerView)
    RecyclerView singlePurchaseRecyclerView;

    @Nullable
    @BindView(R.id.headerText)
    TextView headerText;

    @Nullable
    @BindView(R.id.backImage)
    ImageView backImage;
    @Nullable
    @BindView(R.id.cartCount)
    TextView cartCount;
    @Nullable
    @BindView(R.id.subscriptionText)
    TextView subscriptionText;

    private Unbinder unBinder;
    /**
     * Value of the "purchasetype" argument, compared without case against the singlepurchase and
     * subscription strings to choose the request, the subscription note and the subscription
     * limit.
     */
    private String purchaseType;
    /**
     * Kept in the fragment rather than the view, so a recreated view reuses this adapter and its
     * loaded items without a new request.
     */
    private SinglePurchaseRecyclerAdapter singlePurchaseRecyclerAdapter;

    /**
     * JSON key that onSuccess reads the product list from, set to "onetimepurchase_products" or
     * "subscription_products" before the request is sent.
     */
    private String parsedKey;
    /**
     * True only until the first onViewCreated, so the product request goes out once per fragment
     * instance even when the view is rebuilt from the back stack.
     */
    private boolean isInitiate = true;
    /**
     * Default bus, assigned in onCreateView; the null checks guard the register and unregister
     * calls.
     */
    EventBus eventBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_purchase, container, false);
        unBinder = ButterKnife.bind(this, view);
        eventBus = EventBus.getDefault();
        activity = getActivity();
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before requestForProduct, because it reads purchaseType from the arguments.
        initializeData();
        if (isInitiate) {
            isInitiate = false;

            requestForProduct();

        }

        // onResume registers as well, and the isRegistered check keeps the two paths from
        // registering this fragment twice.
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);

        }
        GeneralUtil.trackInMixpanel(activity, "PurchaseProduct");

    }


    /**
     * If purchaseType matches R.string.singlepurchase ignoring case, the one-time body and key are
     * used; every other value takes the subscription body and key.
     */
    private void requestForProduct() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        String userId = userPrefrences.getUserId();
        String sessionId = userPrefrences.getSessionId();
        JSONObject jsonObject = null;
        if (purchaseType.equalsIgnoreCase(activity.getResources().getString(R.string.singlepurchase))) {
            jsonObject = new JsonRequestMaker().createOneTimesPurchaseProductJson(userId, sessionId);
            parsedKey = "onetimepurchase_products";
        } else {
            jsonObject = new JsonRequestMaker().createGetProductSubscriptionJson(userId, sessionId, null);
            parsedKey = "subscription_products";

        }
        requestForPurchase(jsonObject);

    }

    /**
     * The reply comes back to this fragment through onSuccess or onFailure, because the fragment
     * is passed in as the listener.
     */
    private void requestForPurchase(JSONObject jsonObject) {
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        // The request body carries the session id, so it is not logged
        Log.d("Purchase", "Sending purchase product request");
        hander.sendJsonRequestForPost("https://shop.example/api/webservice/getResponse/", jsonObject);
    }

    private void initializeData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            purchaseType = bundle.getString("purchasetype");
            // The header shows the raw argument string.
            headerText.setText(bundle.getString("purchasetype"));
        }
        // The subscription note is hidden for one-time purchases and shown for every other type.
        if (purchaseType.equalsIgnoreCase(activity.getResources().getString(R.string.singlepurchase))) {
            subscriptionText.setVisibility(View.GONE);
        } else {
            subscriptionText.setVisibility(View.VISIBLE);
        }
        backImage.setImageResource(R.drawable.back_white_icon);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        singlePurchaseRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created only once, and each freshly inflated RecyclerView is given that
        // same adapter.
        if (singlePurchaseRecyclerAdapter == null)
            singlePurchaseRecyclerAdapter = new SinglePurchaseRecyclerAdapter(activity);
        singlePurchaseRecyclerView.setAdapter(singlePurchaseRecyclerAdapter);
        singlePurchaseRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
        singlePurchaseRecyclerAdapter.addPurchaseListener(new SinglePurchaseRecyclerAdapter.PurchaseListener() {
            @Override
            public void openFragment(PurchaseBean bean) {
                // Blocks a second subscription: on the subscription list with a stored count of 1
                // this shows a toast, while a count of 0 or any one-time purchase opens the item.
                if (purchaseType.equalsIgnoreCase(activity.getResources().getString(R.string.subscription))&&UserPrefrences.getInstance(activity).getNoOfSubscription()>0){
                    GeneralUtil.showToast(activity,activity.getResources().getString(R.string.youhavealready_subscribe_one_product));
                }
                else {
                    openNewFragment(bean);
                }
            }
        });
        // Sets the badge to the number of cart items stored for the user's email.
        GeneralUtil.noOfCartListItem(activity, cartCount, UserPrefrences.getInstance(activity).getUserEmail());

    }

    /**
     * Hands the chosen bean and the current purchase type to SevenBoxFragment as arguments.
     */
    private void openNewFragment(PurchaseBean bean) {
        SevenBoxFragment sevenBoxFragment = new SevenBoxFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putString("purchasetype", purchaseType);

        sevenBoxFragment.setArguments(bundle);
        GeneralUtil.addFragment(sevenBoxFragment, true, (AppCompatActivity) activity);
    }

    /**
     * The badge is refreshed here because the cart may have changed while another fragment was
     * shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        GeneralUtil.noOfCartListItem(activity, cartCount, UserPrefrences.getInstance(activity).getUserEmail());

    }

    /**
     * EventBus delivers events to onEvent methods by parameter type, and both handlers only
     * refresh the cart badge.
     */
    public void onEvent(PurchaseEvent event) {
        GeneralUtil.noOfCartListItem(activity, cartCount, UserPrefrences.getInstance(activity).getUserEmail());
    }

    public void onEvent(MyCartEvent event) {
        GeneralUtil.noOfCartListItem(activity, cartCount, UserPrefrences.getInstance(activity).getUserEmail());
    }

    /**
     * Unregistering here stops bus events from updating views that unbind has just cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unBinder.unbind();
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);

        }
    }

    /**
     * Opens the cart only when the stored list for the user's email has items; a null or empty
     * list does nothing.
     */
    @OnClick(R.id.cartIcon)
    public void showCart() {
        List<PurchaseBean> list = UserPrefrences.getInstance(activity).showCartList(UserPrefrences.getInstance(activity).getUserEmail());
        if (list != null && list.size() > 0) {
            Fragment fragment = new ShoppingCartFragment();
            // Passes the user's email, which openFragment stores under the "purchasetype" key.
            openFragment(fragment, UserPrefrences.getInstance(activity).getUserEmail());
        }

    }

    private void openFragment(Fragment fragment, String purchaseType) {
        Bundle bundle = new Bundle();
        bundle.putString("purchasetype", purchaseType);
        fragment.setArguments(bundle);
        GeneralUtil.addFragment(fragment, true, (AppCompatActivity) activity);
    }

    @Override
    @OnClick(R.id.backImage)
    public void onClick(View v) {

        getFragmentManager().popBackStack();
    }


    /**
     * A "response" code other than 200 shows the server message, for example code 500 with its
     * text, but parsing still runs and the adapter gets whatever list sits under parsedKey.
     */
    @Override
    public void onSuccess(JSONObject object, int requestCode) {
        if (object != null && object.optJSONObject("response") != null && object.optJSONObject("response").optInt("code") != 200) {
            GeneralUtil.showToast(activity, "" + object.optJSONObject("response").optString("message"));
        }
        PurchaseBean purchaseBean = new PurchaseBean();
        GenericParser<PurchaseBean> parser = new GenericParser<>(purchaseBean, parsedKey, true, object);
        singlePurchaseRecyclerAdapter.setList(parser.getListObject());
    }

    /**
     * Only reports the failure, so the adapter keeps any list it already holds.
     */
    @Override
    public void onFailure() {
        GeneralUtil.showToast(activity, activity.getResources().getString(R.string.network_problem_try_latter));
        Log.e("JsonObject", "Failed");

    }
}
