/*
 * Shows an address form with first and last name, building, two address lines and city, fills it
 * from fragment arguments, user preferences and a cached AddressDetailsBean, and saves it back
 * when the save view is tapped. onCreateView builds the Google location client and request, then
 * binds the views. onViewCreated fills the fields and animates the rows in, onResume connects the
 * client, and onPause removes updates and disconnects. A location fix, taken from the last known
 * location or from later updates, is kept in currentLocation. The location button asks for
 * location permission and then reverse-geocodes that fix on a background task into the address and
 * city fields.
 */
package com.telvavan.seven.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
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
import com.telvavan.seven.bean.AddressDetailsBean;
import com.telvavan.seven.event.EditEvent;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.utils.InternalCacheStorage;
import com.telvavan.seven.views.CustomEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyAddressFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    /**
     * Set in onCreateView and used as the context for preferences, the cache, geocoding and
     * toasts, so it is null before that callback.
     */
    Activity activity;

    @Nullable
    @BindView(R.id.address)
    public CustomEditText addressEditText;
    @Nullable
    @BindView(R.id.address2)
    public CustomEditText address2EditText;
    @Nullable
    @BindView(R.id.city)
   public CustomEditText cityEditText;
    @Nullable
    @BindView(R.id.firstName)
    CustomEditText firstNameEditText;

    @Nullable
    @BindView(R.id.lastName)
    CustomEditText lastNameEditText;
    @Nullable
    @BindView(R.id.setLocationAddress)
    ImageView setLocationAddress;

    @Nullable
    @BindView(R.id.building)
    CustomEditText building;
    @Nullable
    @BindView(R.id.layoutAddress1)
    LinearLayout layoutAddress1;
    @Nullable
    @BindView(R.id.layoutSwitch)
    LinearLayout layoutSwitch;

    @Nullable
    @BindView(R.id.layoutAddress2)
    LinearLayout layoutAddress2;
    @Nullable
    @BindView(R.id.layoutCity)
    LinearLayout layoutCity;
    @Nullable
    @BindView(R.id.layoutLastName)
    LinearLayout layoutLastName;
    @Nullable
    @BindView(R.id.layoutFirstName)
    LinearLayout layoutFirstName;
    @Nullable
    @BindView(R.id.layoutPhone)
    LinearLayout layoutPhone;
    @Nullable
    @BindView(R.id.layoutAddress)
    View layoutAddress;
    @Nullable
    @BindView(R.id.view)
    View views;
    @Nullable
    @BindView(R.id.imageView)
    ImageView imageview;
    @Nullable
    @BindView(R.id.textView)
    TextView textView;

    @Nullable
    @BindView(R.id.layoutMyHome)
    View layoutMyHome;
    @Nullable
    @BindView(R.id.layoutAdd)
    RelativeLayout layoutAdd;

    /**
     * Set in onCreateView. initializeData reads from it, and removeAddress and
     * saveForFuturePurchase write to it.
     */
    private UserPrefrences userPrefrences;

    private Unbinder unBinder;
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Latest location fix. It stays null until onConnected or onLocationChanged sets it, and
     * geocoding is skipped while it is null.
     */
    private Location currentLocation;

    public MyAddressFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my_address, container, false);
        activity = getActivity();
        // Runs before binding so that mGoogleApiClient exists by the time onResume connects it and
        // onPause checks it.
        showLocation();
        unBinder =  ButterKnife.bind(this, rootView);
        userPrefrences = UserPrefrences.getInstance(activity);
        GeneralUtil.showViewOnSoftKey(rootView,views);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here rather than in onCreateView because it writes into the bound fields, which
        // exist only after binding.
        initializeData();
        setAnimation();
        GeneralUtil.trackInMixpanel(activity,"AddressDetails");
    }

    /**
     * Runs setVisibility over the seven form rows first, then showAnimation on the same rows in
     * the same order.
     */
    private void setAnimation()
    {
        setVisibility();
        GeneralUtil.showAnimation(activity,layoutFirstName);
        GeneralUtil.showAnimation(activity,layoutLastName);
        GeneralUtil.showAnimation(activity,layoutPhone);
        GeneralUtil.showAnimation(activity,layoutAddress1);
        GeneralUtil.showAnimation(activity,layoutAddress2);
        GeneralUtil.showAnimation(activity,layoutCity);
        GeneralUtil.showAnimation(activity,layoutSwitch);
    }
    private void setVisibility()
    {
        GeneralUtil.inVisibleView(layoutFirstName);
        GeneralUtil.inVisibleView(layoutLastName);
        GeneralUtil.inVisibleView(layoutPhone);
        GeneralUtil.inVisibleView(layoutAddress1);
        GeneralUtil.inVisibleView(layoutAddress2);
        GeneralUtil.inVisibleView(layoutCity);
        GeneralUtil.inVisibleView(layoutSwitch);
    }

    @Override
    public void onPause() {
        super.onPause();
        //stop location updates when Activity is no longer active
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Sources of each field, in order: the arguments' name and address, or else the stored
     * preferences; address line two and city always come from preferences. The cached bean, read
     * last, overrides building, both address lines and city, even the address taken from the
     * arguments.
     */
    private void initializeData()
    {
        Bundle bundle=getArguments();
        if(bundle!=null)
        {
            String name = bundle.getString("name");
            if(name!=null) {
                // The first space-separated word goes to the first name. The remaining words make
                // the last name, one space apart and with no leading space.
                String[] nameArray = name.split(" ");
                if (nameArray.length > 0)
                    firstNameEditText.setText(nameArray[0]);
                if(nameArray.length>1)
                {for(int i=1;i<nameArray.length;i++){
                    // Each pass reads the field back and appends one word. For "Ana Maria Lopez"
                    // the field holds "Maria" and then "Maria Lopez", and any text already in it
                    // stays in front.
                    lastNameEditText.setText((lastNameEditText.getText().toString()+" "+nameArray[i]).trim());
                }}
            }
            addressEditText.setText(bundle.getString("address"));
        }
        else {
            firstNameEditText.setText(userPrefrences.getUserFirstName());
            lastNameEditText.setText(userPrefrences.getUserLastName());
            addressEditText.setText(userPrefrences.getUserAddress1());
        }
        textView.setText(activity.getResources().getString(R.string.save));
        imageview.setVisibility(View.GONE);
        address2EditText.setText(userPrefrences.getUserAddress2());
        cityEditText.setText(userPrefrences.getUserCity());
        // Read after the other sources so that its values win whenever the cache holds an entry.
        AddressDetailsBean myAccountBean = (AddressDetailsBean) InternalCacheStorage.readObjectFromCache(activity,"AddressDetails");
        if(myAccountBean!=null)
        {
            building.setText(myAccountBean.getBuilding());
            addressEditText.setText(myAccountBean.getAddress1());
            address2EditText.setText(myAccountBean.getAddress2());
            cityEditText.setText(myAccountBean.getCityArea());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setListener();
        // Reconnects on every resume to match the disconnect in onPause. onConnected then follows
        // asynchronously.
        mGoogleApiClient.connect();
    }

    /**
     * A disabled GPS provider only brings up the settings alert; the client and request are still
     * built. The request asks for high accuracy, an update every 10 seconds at most, and no faster
     * than every 1 second.
     */
    private void showLocation()
    {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGPSEnabled) {
            GeneralUtil.showSettingsAlert(activity);
        }
        // Create an instance of GoogleAPIClient.
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000L)//Max interval
                .setFastestInterval(1 * 1000); // 1 second, in milliseconds

    }
  @Optional
    @OnClick(R.id.setLocationAddress)
  public void setLocation()
    {
        try {
            checkPermition();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        finally {
            // Runs even when checkPermition throws, so a known fix is still geocoded.
            if (currentLocation!= null)
            new AddressAsyncTask().execute(currentLocation);
        }

    }
    /**
     * Requests both coarse and fine location through Dexter. The listener gets the report once the
     * user has answered.
     */
    private void checkPermition() {
        FacebookSdk.sdkInitialize(activity);
        Dexter.checkPermissions(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                boolean isPermitionGranted = false;
                List<String> grantedPermissions = new ArrayList<>();

                // The list only removes repeated names. isPermitionGranted becomes true if either
                // permission is granted.
                for (PermissionGrantedResponse response: multiplePermissionsReport.getGrantedPermissionResponses()) {
                    if (!grantedPermissions.contains(response.getPermissionName())) {
                        isPermitionGranted = true;
                        grantedPermissions.add(response.getPermissionName());
                    }
                }
                if (isPermitionGranted)
                {
                    // give the location client time to deliver a fix before geocoding
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the fix may still be missing after 3 seconds,
                            // and nothing retries if it is.
                            if(currentLocation!=null)
                                new AddressAsyncTask().execute(currentLocation);
                        }
                    },3000);
                }
            }
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list,
                                                           PermissionToken permissionToken) {
                // Continues straight to the system prompt without showing any rationale UI.
                permissionToken.continuePermissionRequest();
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Returns with nothing done when neither location permission is held. The next connect in
        // onResume is what retries after permission is granted.
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // getLastLocation can return null. In that case updates are requested, and their fixes
        // arrive in onLocationChanged.
        Location mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        Log.e("OnConnectionCalled", "Location = "+mCurrentLocation);
        if(mCurrentLocation == null) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } else {
            currentLocation = mCurrentLocation;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes are ignored, so an earlier value is kept.
        if(location != null) {
            currentLocation = location;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    private void setListener()
    {

    }

    /**
     * Starts from the cached bean so that any values the form does not edit are kept. The first
     * name is saved only when it is non-empty, but the last name is always saved, even when empty.
     * The address parts go only to the cache, not to preferences. An IOException skips the success
     * toast.
     */
    @OnClick({R.id.view,R.id.layoutAdd})
    void saveAddress() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        AddressDetailsBean myAccountBean = ( AddressDetailsBean) InternalCacheStorage.readObjectFromCache(activity,"AddressDetails");
        if(myAccountBean==null) {
            myAccountBean = new AddressDetailsBean();

        }
        // toString() on editor text does not return null, so the length test is the check that
        // matters.
        if(firstNameEditText.getText().toString() != null && firstNameEditText.getText().toString().length()>0) {
            userPrefrences.setUserFirstName(firstNameEditText.getText().toString());
        }
            myAccountBean.setBuilding(building.getText().toString());
            myAccountBean.setAddress1(addressEditText.getText().toString());
            myAccountBean.setAddress2(address2EditText.getText().toString());
            myAccountBean.setCityArea(cityEditText.getText().toString());


        userPrefrences.setUserLastName(lastNameEditText.getText().toString());
        try {
            InternalCacheStorage.writeObjectForCache(activity, "AddressDetails", myAccountBean);
            GeneralUtil.showToast(activity,activity.getResources().getString(R.string.detailsavesuccessfully));

        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    /**
     * Clears the three stored address values by writing empty strings.
     */
    private void removeAddress()
    {
        userPrefrences.setUserAddress1("");
        userPrefrences.setUserAddress2("");
         userPrefrences.setUserCity("");
    }

    /**
     * Copies all five form fields to preferences as they are, empty ones included.
     */
    private void saveForFuturePurchase() {
        userPrefrences.setUserFirstName(firstNameEditText.getText().toString());
        userPrefrences.setUserLastName(lastNameEditText.getText().toString());
        userPrefrences.setUserAddress1(addressEditText.getText().toString());
        userPrefrences.setUserAddress2( address2EditText.getText().toString());
        userPrefrences.setUserCity(cityEditText.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unBinder is still null if onCreateView never reached the bind call.
        if (unBinder != null)
            unBinder.unbind();
    }

    /**
     * Joins first and last name with one space, so an empty last name leaves a trailing space, for
     * example "Ana ".
     */
    public void setData(EditEvent event)
    {
        event.setUserName(firstNameEditText.getText().toString()+" "+lastNameEditText.getText().toString());
        event.setUserAddress(addressEditText.getText().toString());
    }

    /**
     * Reverse-geocodes off the main thread. It returns the joined address lines and the city, or
     * an empty list on any failure.
     */
    class AddressAsyncTask extends AsyncTask<Location, Void, List<String>> {

        @Override
        protected List<String> doInBackground(Location... locations) {
            Location location = locations[0];
            List<String> addressList = new ArrayList<>();
            try {
                Geocoder geocoder = new Geocoder(activity, Locale.ENGLISH);
                // Asks for at most one result, using English for the address text.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // The first result is read only when Geocoder.isPresent(). An empty result makes
                // get(0) throw, and the catch then returns the empty list.
                if (Geocoder.isPresent()) {
                    Address returnAddress = addresses.get(0);
                    StringBuilder strAddress = new StringBuilder();
                    // getMaxAddressLineIndex is inclusive, and each line gets a trailing space.
                    // Lines "A" and "B" give "A B ", and an index of -1 skips the loop and gives
                    // "".
                    for (int i = 0; i <= returnAddress.getMaxAddressLineIndex(); i++) {
                        strAddress.append(returnAddress.getAddressLine(i)).append(" ");
                    }
                    // getLocality can be null, so the second element may be null.
                    String city = returnAddress.getLocality();
                    addressList.add(strAddress.toString());
                    addressList.add(city);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return addressList;
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            try {
                // The bound fields can be null once the view has been unbound while the task was
                // still running. An empty list means geocoding failed and leaves the form
                // unchanged.
                if (addressEditText != null && cityEditText != null && strings != null && strings.size() > 0) {
                    // The address is shown in upper case. The city is set only when a second
                    // element exists.
                    addressEditText.setText(strings.get(0).toString().toUpperCase());
                    if (strings.size() > 1)
                        cityEditText.setText(strings.get(1));
                    GeneralUtil.showToast(activity, activity.getResources().getString(R.string.your_location_has_been_captured));
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }
}
