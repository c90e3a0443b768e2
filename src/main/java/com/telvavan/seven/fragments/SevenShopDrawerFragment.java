/*
 * Runs the shop's main screen: a side drawer whose item taps arrive as EventBus events and swap
 * screens, mostly into a container below a shared header, beside a cart badge, the user's name and
 * photo, and a city line. When the view is created it fills the drawer, builds a location client,
 * checks location permissions, connects, and posts subscription and order requests whose JSON
 * replies return to onSuccess tagged by a flag (0 logout, 2 subscriptions, 5 orders). A location
 * comes from the last known fix or from updates, is saved to user preferences and geocoded on a
 * background task into a "city,country" string. openFragmentPosition tracks the drawer item on
 * screen so repeated taps skip reloading.
 */
package com.telvavan.seven.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.telvavan.seven.R;
import com.telvavan.seven.activity.MainActivity;
import com.telvavan.seven.activity.SignUpActivity;
import com.telvavan.seven.adapters.DrawerAdapter;
import com.telvavan.seven.bean.OrderBean;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.chat.ChatLogFragment;
import com.telvavan.seven.event.FragmentPositionEvent;
import com.telvavan.seven.event.ItemViewEvent;
import com.telvavan.seven.event.LocationEvent;
import com.telvavan.seven.event.MyCartEvent;
import com.telvavan.seven.event.PurchaseEvent;
import com.telvavan.seven.network.GenericParser;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Acts as its own network listener, location-client callback and location listener, so every reply
 * and fix lands in methods of this class and reads the shared fields below.
 */
public class SevenShopDrawerFragment extends Fragment implements JsonRequestHandler.RequestResponseListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    @Nullable
    @BindView(R.id.headerText)
    TextView headerText;
    @Nullable
    @BindView(R.id.cartCount)
    TextView cartCount;
    private Unbinder unBinder;
    @Nullable
    @BindView(R.id.addToCart)
    ImageView addToCart;
    @Nullable
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @Nullable
    @BindView(R.id.drawerLayoutView)
    RelativeLayout drawerLayoutView;
    @Nullable
    @BindView(R.id.userName)
    TextView userName;
    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView drawerRecyclerView;


    /**
     * Index of the drawer item currently shown. It starts at 0, matching the PurchaseFragment
     * loaded in onCreateView. 100 matches no case, so after a FragmentPositionEvent the next tap
     * on any item reloads it.
     */
    private int openFragmentPosition;

    @Nullable
    @BindView(R.id.userAddress)
    TextView userAddress;
    private AlertDialog alertDialog;
    @Nullable
    @BindView(R.id.profileImage)
    ImageView profileImage;
    EventBus eventBus;
    @Nullable
    @BindView(R.id.containerLayout)
    FrameLayout containerLayout;
    @Nullable
    @BindView(R.id.containLayout)
    FrameLayout containLayout;


    private Activity activity;
    /**
     * Built in subscription() from the first subscription, e.g. "Your  Plan\nSubscription is
     * active".
     */
    private String subscribeMessage;
    @Nullable
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    /**
     * Latest fix, written by onConnected. The delayed geocode in checkPermition reads it when the
     * delay ends, not when it is scheduled.
     */
    private Location location;
    private GoogleApiClient mGoogleApiClient;
    @SuppressWarnings("FieldCanBeLocal")
    private LocationRequest mLocationRequest;
    private DrawerAdapter drawerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the default bus is fetched here; registration waits until onResume.
        eventBus = EventBus.getDefault();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_sevenshop_drawer, container, false);
        // The host activity is cached here and used by every later method as context and fragment
        // host, so nothing may run before onCreateView.
        activity = getActivity();
        unBinder = ButterKnife.bind(this, rootView);

        //By Default Purchase Fragment Will be shown when the view is created
        GeneralUtil.replaceContainerFragment(new PurchaseFragment(), false, (AppCompatActivity) activity);

        return rootView;
    }

    /**
     * Order matters: initializeData creates drawerAdapter before setListener's drawer callbacks
     * use it, and showLocation builds mGoogleApiClient before the finally block connects it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
        showLocation();
        try {
            checkPermition();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Runs in finally, so the client still connects if the permission check throws.
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            }
        }
        setListener();
        GeneralUtil.trackInMixpanel(activity,"SevenShopDrawer");
        requestForMySubscription();
        //To get Orders request
        requestForGetOrders();
    }

    /**
     * Asks for the user's orders with the stored id and session; the reply is tagged 5 and ends in
     * getOrderList, which saves only the order count.
     */
    private void requestForGetOrders() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        JsonRequestMaker maker = new JsonRequestMaker();
        JSONObject json = maker.createGetOrderJson(userPrefrences.getUserId(), userPrefrences.getSessionId());
        hander.sendJsonRequestForPost("https://shop.example/api/webservice/getResponse/", json);
        hander.setFlagForReturn(5);

    }


    private void setListener() {
        // On each drawer open and close the drawer items are redrawn, so the rows can reflect
        // counts that changed while it was shut.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void checkPermition() {
        FacebookSdk.sdkInitialize(activity);
        // Requests both coarse and fine location through Dexter. Whatever the outcome, the
        // listener geocodes a location once the check completes.
        Dexter.checkPermissions(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                List<String> grantedPermissions = new ArrayList<>();
                for (PermissionGrantedResponse response : multiplePermissionsReport.getGrantedPermissionResponses()) {
                    if (!grantedPermissions.contains(response.getPermissionName())) {
                        grantedPermissions.add(response.getPermissionName());
                    }
                }
                // If no fix exists yet, it waits 2000 ms and tries again with whatever location
                // holds then. A null location makes doInBackground throw, which it catches, and
                // the address line is set to an empty string.
                if (location != null) {
                    new AddressAsyncTask().execute(location);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new AddressAsyncTask().execute(location);
                        }
                    }, 2000);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continues straight to the system prompt without showing a rationale first.
                permissionToken.continuePermissionRequest();
            }
        }, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void initializeData() {
        UserPrefrences prefrences = UserPrefrences.getInstance(activity);

        // Initiate and setup recyclerView for DrawerLayout
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(activity);
        drawerRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        // Drawer rows come from the R.array.itemname string array. Their positions are the ones
        // ItemViewEvent reports to the switch in onEvent(ItemViewEvent).
        drawerAdapter = new DrawerAdapter(activity, activity.getResources().getStringArray(R.array.itemname));
        drawerRecyclerView.setAdapter(drawerAdapter);
        // Load user profile Image
        GeneralUtil.loadProfileImage(activity, prefrences.getProfileImageUrl(), profileImage);
        // Joins first and last name with one space, e.g. "Ana" and "Lee" give "Ana Lee".
        userName.setText(prefrences.getUserFirstName() + " " + prefrences.getUserLastName());
        GeneralUtil.noOfCartListItem(activity, cartCount, UserPrefrences.getInstance(activity).getUserEmail());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts the cart badge on every resume, since the cart can change on other screens.
        GeneralUtil.noOfCartListItem(activity, cartCount, UserPrefrences.getInstance(activity).getUserEmail());
        // Registration is guarded so a second resume does not register twice; it is undone in
        // onDestroyView.
        if (eventBus != null && !eventBus.isRegistered(this))
            eventBus.register(this);
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    /**
     * Fetches the user's subscriptions, tagged 2. subscription() saves the count and the first
     * product's status, which gate drawer item 5.
     */
    private void requestForMySubscription() {
        UserPrefrences prefrences = UserPrefrences.getInstance(activity);
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        JsonRequestMaker maker = new JsonRequestMaker();
        JSONObject json = maker.getSubscriptionsJson(prefrences.getUserId(), prefrences.getSessionId());
        hander.setFlagForReturn(2);
        hander.sendJsonRequestForPost("https://shop.example/api/webservice/getResponse/", json);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop and the client disconnects while paused; onResume connects it
        // again.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
    }

    // for getting current location
    private void showLocation() {
        // Only the GPS provider is checked. If it is off the user sees a settings prompt, but the
        // client is built anyway.
        LocationManager locationManager = (LocationManager) activity.getSystemService(activity.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGPSEnabled) {
            GeneralUtil.showSettingsAlert(activity);
        }
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // Used only when no last location exists: high-accuracy updates every 10000 ms, accepted
        // as often as every 1000 ms.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10 * 1000)        // 10 seconds, in milliseconds
                .setFastestInterval(1 * 1000); // 1 second, in milliseconds
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.e("OnConnectionCalled", "Called");
        // With neither location permission granted nothing happens. Having either one is enough to
        // read the last location.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

        } else {
            location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            Log.e("OnConnectionCalled", "Location = " + location);
            // Without a cached fix it subscribes for updates and onLocationChanged finishes the
            // work; otherwise it geocodes right away.
            if (location == null)
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            else
                new AddressAsyncTask().execute(location);
            // Skipped inside setCurrentLatLng when location is null, so the stored coordinates
            // keep their old values.
            setCurrentLatLng(location);
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Each update saves the coordinates and starts a new geocode. Updates continue until onPause
     * removes them.
     */
    @Override
    public void onLocationChanged(Location location) {
        setCurrentLatLng(location);
        Log.e("OnLocationChanged", "Location = " + location);

        new AddressAsyncTask().execute(location);
    }

    //Set Current Lat, long value to Shared Prefrernce
    private void setCurrentLatLng(Location location) {
        if (location != null) {
            UserPrefrences prefrences = UserPrefrences.getInstance(activity);
            // Coordinates are stored as decimal strings, e.g. 12.5 becomes "12.5".
            prefrences.setLatitude("" + location.getLatitude());
            prefrences.setLongitude("" + location.getLongitude());
        }
    }


    /**
     * Re-runs the permission check and last-location lookup from onConnected with a null bundle.
     */
    public void onEvent(LocationEvent locationEvent) {
        onConnected(null);
    }

    /**
     * Reverse-geocodes one Location off the main thread and writes the result into the address
     * line.
     */
    class AddressAsyncTask extends AsyncTask<Location, Void, String> {

        @Override
        protected String doInBackground(Location... locations) {

            Location location = locations[0];
            String add = "";
            try {
                Geocoder geocoder = new Geocoder(activity, Locale.ENGLISH);
                // Asks for at most one English-locale result for the fix's coordinates.
                List<Address> returnAddress = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (geocoder.isPresent()) {
                    // An empty result list throws here. The catch turns that into an empty string.
                    Address address = returnAddress.get(0);
                    // Joins locality and country with a comma, e.g. "Pune,India". A missing
                    // locality appears as "null,India".
                    add = address.getLocality() + "," + address.getCountryName();
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return add;
        }

        @Override
        protected void onPostExecute(String addresses) {
            super.onPostExecute(addresses);
            // Skips the update when the address view is null.
            if (userAddress != null)
                userAddress.setText("" + addresses);
        }
    }


    @OnClick({R.id.logout, R.id.termsandcondition, R.id.drawerView, R.id.addToCart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logout:
                requestForLogout();
                break;
            case R.id.termsandcondition:
                GeneralUtil.addFragment(new TermsOfUseFragment(), true, (AppCompatActivity) activity);
                break;
            case R.id.addToCart:
                // The cart is opened only when the stored list for the current email has at least
                // one item; an empty or null cart makes the tap do nothing.
                List<PurchaseBean> arrayList = UserPrefrences.getInstance(activity).showCartList(UserPrefrences.getInstance(activity).getUserEmail());
                if (arrayList != null && arrayList.size() > 0) {
                    ShoppingCartFragment cartFragment = new ShoppingCartFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isfromdrawer", true);
                    cartFragment.setArguments(bundle);
                    // The purchase type passed is the user's email, so the cart fragment receives
                    // isfromdrawer true and purchasetype set to that email.
                    openFragment(cartFragment, UserPrefrences.getInstance(activity).getUserEmail());
                }
                break;
            case R.id.drawerView:
                GeneralUtil.hideSoftKeyboard(activity);
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            default:
                break;
        }
    }

    private void openFragment(Fragment fragment, String purchaseType) {
        // The cart button is passed in here, and the fragment receives purchaseType under the
        // "purchasetype" key, beside any arguments it already has.
        GeneralUtil.disableForSecond(addToCart);
        Bundle bundle = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        bundle.putString("purchasetype", purchaseType);
        fragment.setArguments(bundle);
        GeneralUtil.addFragment(fragment, true, (AppCompatActivity) activity);
    }


    /**
     * Sends the logout request without setting a flag. onSuccess handles flag 0 as logout,
     * clearing the session and going to sign-up.
     */
    private void requestForLogout() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        JsonRequestMaker maker = new JsonRequestMaker();
        JSONObject json = maker.createLogoutJson(userPrefrences.getUserId(), userPrefrences.getSessionId());
        hander.sendJsonRequestForPost("https://shop.example/api/webservice/getResponse/", json);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and leaves the bus. After this the event handlers no longer receive
        // events.
        if (unBinder != null)
            unBinder.unbind();
        if (eventBus != null && eventBus.isRegistered(this))
            eventBus.unregister(this);
    }


    /**
     * A purchase changes the cart, so the badge is recounted and the drawer rows are redrawn.
     */
    public void onEvent(PurchaseEvent purchaseEvent) {
        GeneralUtil.noOfCartListItem(activity, cartCount, UserPrefrences.getInstance(activity).getUserEmail());
        drawerAdapter.notifyDataSetChanged();
    }

    public void onEvent(FragmentPositionEvent event) {
        openFragmentPosition = 100;
    }

    /**
     * Handles a tap on drawer row N. Most cases skip reloading when openFragmentPosition already
     * equals N, always close the drawer and then record N. Cases 2 and 6 reload every time.
     */
    public void onEvent(ItemViewEvent itemViewEvent) {
        int position = itemViewEvent.getPosition();
        switch (position) {
            case 0:
                // Row 0 restores the purchase layout and shows the cart button again. Every other
                // row hides the cart button and badge.
                if (openFragmentPosition != 0) {
                    purchase();
                    visibleInvisible(true);
                }
                closeDrawer();
                openFragmentPosition = 0;
                if (subscribeMessage != null && subscribeMessage.length() > 0) {
                }
                break;
            case 1:
                if (openFragmentPosition != 1) {
                    GeneralUtil.replaceContainerFragment(new MyCartFragment(), false, (AppCompatActivity) activity);
                    headerText.setText(activity.getResources().getString(R.string.your_cart));
                    visibleInvisible(false);
                }
                closeDrawer();
                openFragmentPosition = 1;
                break;
            case 2:
                GeneralUtil.replaceContainerFragment(new MySubscriptionFragment(), false, (AppCompatActivity) activity);
                headerText.setText(activity.getResources().getString(R.string.mysubscription));
                visibleInvisible(false);
                closeDrawer();
                openFragmentPosition = 2;
                break;
            case 3:
                if (openFragmentPosition != 3) {
                    GeneralUtil.replaceContainerFragment(new MyAccountFragment(), false, (AppCompatActivity) activity);
                    visibleInvisible(false);
                    headerText.setText(activity.getResources().getString(R.string.myaccount));
                }
                closeDrawer();
                openFragmentPosition = 3;
                break;
            case 4:
                if (openFragmentPosition != 4) {
                    GeneralUtil.replaceContainerFragment(new MyOrdersFragment(), false, (AppCompatActivity) activity);
                    visibleInvisible(false);
                    headerText.setText(activity.getResources().getString(R.string.myorders));
                }
                closeDrawer();
                openFragmentPosition = 4;
                break;
            case 5:
                // The nutrition screen opens in the container only when the subscription count is
                // non-zero and the stored status equals "active", ignoring case. Otherwise (also
                // while no status is stored yet) it is shown as a full fragment, and
                // openFragmentPosition stays unchanged.
                if (UserPrefrences.getInstance(activity).getNoOfSubscription() != 0 && "active".equalsIgnoreCase(UserPrefrences.getInstance(activity).getSubscriptionProductStatus())) {
                    if (openFragmentPosition != 5) {
                        GeneralUtil.replaceContainerFragment(new NutritionFragment(), false, (AppCompatActivity) activity);
                        visibleInvisible(false);
                        headerText.setText(activity.getResources().getString(R.string.mynutrition));
                        openFragmentPosition = 5;
                    }
                } else
                    GeneralUtil.replaceFragment(new NutritionFragment(), true, (AppCompatActivity) activity);
                closeDrawer();
                break;
            case 6:
                // When chat is initialized the chat log replaces the whole screen; otherwise a
                // support page loads in the container. Either way the header reads support.
                boolean isInitialize = ((MainActivity) activity).chatInitialized();
                if (isInitialize)
                    GeneralUtil.replaceFragment(new ChatLogFragment(), true, getActivity());
                else
                    GeneralUtil.replaceContainerFragment(new SupportFragment(), false, (AppCompatActivity) activity);
                visibleInvisible(false);
                headerText.setText(activity.getResources().getString(R.string.support));
                closeDrawer();
                openFragmentPosition = 6;
                break;
            default:

                break;
        }

    }

    public void onEvent(MyCartEvent myCartEvent) {
        GeneralUtil.noOfCartListItem(activity, cartCount, UserPrefrences.getInstance(activity).getUserEmail());
        drawerAdapter.notifyDataSetChanged();
    }

    /**
     * true shows only the cart button and leaves the badge as it was; false hides both.
     */
    private void visibleInvisible(boolean visibile) {
        if (visibile)
            addToCart.setVisibility(View.VISIBLE);
        else {
            addToCart.setVisibility(View.GONE);
            cartCount.setVisibility(View.GONE);
        }
    }

    /**
     * Shows containerLayout and hides containLayout, then sets the shop header colour, title and
     * cart icon before loading PurchaseFragment.
     */
    private void purchase() {
        containerLayout.setVisibility(View.VISIBLE);
        containLayout.setVisibility(View.GONE);
        mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.headercolor));
        headerText.setText(activity.getResources().getString(R.string.sevenshop));
        addToCart.setImageResource(R.drawable.cart_ico);
        GeneralUtil.replaceContainerFragment(new PurchaseFragment(), false, (AppCompatActivity) activity);
    }

    /**
     * The reverse of purchase(): shows containLayout, swaps the button to a search icon and loads
     * the blog into containLayout.
     */
    private void irresistibleBlog() {
        containerLayout.setVisibility(View.GONE);
        containLayout.setVisibility(View.VISIBLE);
        mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.viewcolor));
        headerText.setText(activity.getResources().getString(R.string.irresistibleblog));
        addToCart.setImageResource(R.drawable.search_icon);
        GeneralUtil.replaceContainFragment(new IrresistibleBlogFragment(), false, (AppCompatActivity) activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replies without a "response" object are dropped. Flags 2 and 5 then parse the full reply,
     * not the inner object.
     */
    @Override
    public void onSuccess(JSONObject response, int flag) {
        Log.e("Logout", "" + response);
        if (response != null) {
            JSONObject jsonObject = response.optJSONObject("response");
            if (jsonObject != null) {
                if (flag == 0) {
                    logoutResponse(jsonObject);
                    if (activity != null)
                        GeneralUtil.showToast(activity, jsonObject.optString("message"));
                } else if (flag == 2) {
                    subscription(response);
                } else if (flag == 5) {
                    getOrderList(response);
                }
            }

        }
    }

    private void getOrderList(JSONObject response) {
        OrderBean orderbean = new OrderBean();
        // Reads the "orders" array. Only its size is kept, as the stored order count; a missing
        // list leaves the count unchanged.
        GenericParser<OrderBean> parser = new GenericParser<>(orderbean, "orders", true, response);
        if (parser != null && parser.getListObject() != null) {
            UserPrefrences preferneces = UserPrefrences.getInstance(activity);
            preferneces.setNoOfOrder(parser.getListObject().size());
        }
    }

    private void subscription(JSONObject object) {
        object.optJSONObject("response");
        OrderBean orderBean = new OrderBean();
        // Reads the "subscriptions" array and stores how many there are.
        GenericParser<OrderBean> t = new GenericParser<>(orderBean, "subscriptions", true, object);
        ArrayList<OrderBean> orderBeenList = null;
        if (t != null && t.getListObject() != null) {
            orderBeenList = t.getListObject();
            UserPrefrences.getInstance(activity).setNoOfSubscription(t.getListObject().size());
        }
        // Only the first subscription's first line item counts. Its name and status are stored
        // only when the name is present, e.g. name "Plan" with status "active" opens row 5 inside
        // the container.
        if (orderBeenList != null && !orderBeenList.isEmpty() && (orderBeenList.get(0) != null)) {
            OrderBean bean = orderBeenList.get(0);
            if (bean.getLineItemBeanArrayList() != null && !bean.getLineItemBeanArrayList().isEmpty() && (bean.getLineItemBeanArrayList().get(0) != null)) {
                if (bean.getLineItemBeanArrayList().get(0).getName() != null) {
                    subscribeMessage = "Your  " + bean.getLineItemBeanArrayList().get(0).getName() + "\nSubscription is " + bean.getStatus();
                    UserPrefrences.getInstance(activity).setSubscriptionProductStatus(bean.getStatus());
                    UserPrefrences.getInstance(activity).setSubscribeProductName(bean.getLineItemBeanArrayList().get(0).getName());
                }
            }
        }

    }

    private void logoutResponse(JSONObject jsonObject) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        userPrefrences.setIsUserLogin(false);
        userPrefrences.setIsFaceBookLogin(false);
        // The email is read here before setUserEmail(null) clears it, so this call must stay ahead
        // of that line.
        userPrefrences.removeOrderList(UserPrefrences.getInstance(activity).getUserEmail());
        userPrefrences.setUserEmail(null);
        userPrefrences.setUserPassword(null);
        userPrefrences.setIsChecked(false);
        // Starts sign-up and finishes the host activity, so the user cannot go back into the
        // signed-out session.
        activity.startActivity(intent);
        activity.finish();
    }

    public void closeDrawer() {
        // Closes the drawer's side panel, drawerLayoutView. It does nothing when the drawer layout
        // is not bound.
        if (drawerLayout != null)
            drawerLayout.closeDrawer(drawerLayoutView);
    }

    @Override
    public void onFailure() {

    }
}
