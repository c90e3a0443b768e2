/*
 * Persists a user's session, profile, Facebook login details, carts, order lists and a few
 * counters in one private SharedPreferences file named "UserPrefrences", reached through a lazily
 * created process-wide singleton. Each persisted getter reads its key afresh, copies the value
 * into a same-named field and returns it, so the preferences file, not the fields, holds the real
 * state. Carts and order lists are stored as Gson JSON under a key the caller supplies, and
 * showCartList, addCartBean, removeCartBean and saveCartList run read-modify-write cycles on that
 * key. Address data and the start nutrition date are keyed by the stored user e-mail, so
 * setUserEmail has to run first for them to land under that user. The password goes through
 * SecretCipher on write and on read, and chatInitialize alone lives only in memory.
 */
package com.telvavan.seven.userauth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvavan.seven.bean.AddressDetailsBean;
import com.telvavan.seven.bean.OrderBean;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.utils.SecretCipher;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class UserPrefrences {
    /**
     * Set once in the constructor and never reassigned, so the first getInstance call needs a
     * non-null context for any accessor to work.
     */
    private SharedPreferences preferences;
    /**
     * Package-visible and created on the first getInstance call; later calls return this same
     * object.
     */
    static UserPrefrences instance;
    /**
     * This field and the cached fields below are overwritten by their getters on each read and are
     * never used to answer a later call.
     */
    private boolean isFaceBookLogin;
    private String facebookAccessToken;
    private String gcmToken;
    private String sessionId;
    private String deviceId;
    private String fbUserPhone;
    private String fbUserId;
    private String fbEmail;
    private String cartType;
    private String fbFirstName;
    private String profileImageUrl;
    private String fbLastName;
    private String fbName;
    private String userAddress1;
    private String userAddress2;
    private String userCity;
    private String userId;
    private boolean isUserLogin;
    private String userEmail;
    private String userFirstName;
    private String userLastName;
    private String fbImageUrl;
    private String userBirthday;
    private String userPhoneNumber;
    private boolean isSavedFuturePurchase;

    private String userName;

    private String userPassword;

    private boolean isChecked;
    private int noOfSubscription;
    private int noOfOrder;
    private String startNutritionDate;
    private String closeNutritionDate;
    private String latitude;
    private String longitude;
    private String subscriptionProductStatus;
    private String subscriptionProductName;
    /**
     * Not written to preferences, so it starts false in every new instance and any
     * setChatInitialize value is lost with the instance.
     */
    private boolean chatInitialize;






    /**
     * Private, so the only way to obtain an instance is through getInstance.
     */
    private UserPrefrences(Context context) {
        try {
            if (context != null) {
                preferences = context.getSharedPreferences("UserPrefrences", Context.MODE_PRIVATE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The context is used only when no instance exists yet; the static lock keeps two threads from
     * both building one, and every later context argument is ignored.
     */
    public synchronized static UserPrefrences getInstance(Context context) {
        instance = instance == null ? new UserPrefrences(context) : instance;

        return instance;
    }

    public String getCartType(){
        // Returns null until setCartType has stored a value.
        cartType = preferences.getString("cart_type", null);
        return cartType;
    }

    public synchronized String getFacebookAccessToken() {
        facebookAccessToken = preferences.getString("facebookaccesstoken", null);
        return facebookAccessToken;
    }

    public synchronized void setFacebookAccessToken(String facebookAccessToken) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("facebookaccesstoken", facebookAccessToken);
        // commit writes synchronously on the calling thread, so the new value is on disk when the
        // setter returns; its boolean result is discarded here and in the setters below.
        editor.commit();
    }

    public synchronized void setCartType(String cartType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("cart_type", cartType);
        editor.commit();
    }

    public String getDeviceId() {
        deviceId = preferences.getString("deviceid", null);
        return deviceId;
    }

    public synchronized void setDeviceId(String deviceId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("deviceid", deviceId);
        editor.commit();
    }

    public String getGcmToken() {
        gcmToken = preferences.getString("gcmtoken", null);
        return gcmToken;
    }

    public synchronized void setGcmToken(String token) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("gcmtoken", token);
        editor.commit();
    }


    public String getFbUserId() {
        fbUserId = preferences.getString("fbuserid", null);
        return fbUserId;
    }

    public void setFbUserId(String fbUserId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fbuserid", fbUserId);
        editor.commit();
    }

    public String getFbEmail() {
        fbEmail = preferences.getString("fbemail", null);
        return fbEmail;
    }

    public void setFbEmail(String fbEmail) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fbemail", fbEmail);
        editor.commit();
    }

    public String getFbFirstName() {
        fbFirstName = preferences.getString("fbfirstname", null);
        return fbFirstName;
    }

    public synchronized void setFbFirstName(String fbFirstName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fbfirstname", fbFirstName);
        editor.commit();
    }

    public String getFbLastName() {
        fbLastName = preferences.getString("fblastname", null);
        return fbLastName;
    }
    public synchronized void setFbLastName(String fbLastName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fblastname", fbLastName);
        editor.commit();
    }


    public String getFbImageUrl() {
        fbImageUrl = preferences.getString("fbimageurl", null);
        return fbImageUrl;
    }

    public synchronized void setFbImageUrl(String fbImageUrl) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fbimageurl", fbImageUrl);
        editor.commit();
    }
    public String getFbName() {
       fbName=preferences.getString("fbname",null);
        return fbName;
    }


    public synchronized void setFbName(String fbName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fbname", fbName);
        editor.commit();
    }

    public String getUserId() {
       userId=preferences.getString("userId",null);
        return userId;
    }
    public synchronized void setUserId(String userId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userId", userId);
        editor.commit();
    }

    public boolean isUserLogin() {
        // Defaults to false when the flag has never been written, so a fresh install reads as
        // logged out.
        isUserLogin=preferences.getBoolean("userLogin",false);
        return isUserLogin;
    }

    public synchronized void setIsUserLogin(boolean isUserLogin) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("userLogin", isUserLogin);
        editor.commit();
    }

    public boolean isFaceBookLogin() {
        // Kept separately from userLogin under its own key, so the two flags can be set
        // independently.
        isFaceBookLogin=preferences.getBoolean("facebooklogin",false);
        return isFaceBookLogin;
    }
    public synchronized void setIsFaceBookLogin(boolean isFaceBookLogin) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("facebooklogin", isFaceBookLogin);
        editor.commit();
    }

    public String getSessionId() {
        sessionId = preferences.getString("sessionid", null);

        return sessionId;
    }

    public synchronized void setSessionId(String sessionId) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("sessionid", sessionId);
        editor.commit();

    }

    public String getUserEmail() {
       userEmail=preferences.getString("useremail",null);
        return userEmail;
    }

    public synchronized void setUserEmail(String userEmail) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("useremail", userEmail);
        editor.commit();
    }

    public synchronized String getFbUserPhone() {
       fbUserPhone=preferences.getString("fbuserphone",null);
        return fbUserPhone;
    }
    public synchronized void setFbUserPhone(String fbUserPhone) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fbuserphone", fbUserPhone);
        editor.commit();
    }

    /** The PIN is stored encrypted (see SecretCipher). */
    public synchronized String getUserPassword() {
        // The stored value is the encrypted form; it is null when no password was ever set, and
        // that null is passed to SecretCipher.decrypt as is.
        userPassword=preferences.getString("userpassword",null);
        return SecretCipher.decrypt(userPassword);
    }
    /**
     * Encrypts before writing, so the "userpassword" key only ever holds output of
     * SecretCipher.encrypt and has to be read back through getUserPassword.
     */
    public synchronized void setUserPassword(String userPassword) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userpassword", SecretCipher.encrypt(userPassword));
        editor.commit();
    }

    public boolean isChecked() {
        // Defaults to false when the checkbox state has never been saved.
        isChecked=preferences.getBoolean("usercheckbox",false);
        return isChecked;
    }
    public synchronized void setIsChecked(boolean isChecked) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("usercheckbox", isChecked);
        editor.commit();
    }

    public String getUserFirstName() {
        userFirstName=preferences.getString("userfirstname",null);
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userfirstname", userFirstName);
        editor.commit();
    }

    public String getUserLastName() {
       userLastName=preferences.getString("userlastname",null);
        return userLastName;
    }
    public synchronized void setUserLastName(String userLastName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userlastname", userLastName);
        editor.commit();
    }
    public String getUserPhoneNumber() {
        userPhoneNumber=preferences.getString("userphonenumber",null);
        return userPhoneNumber;
    }
    public void setUserPhoneNumber(String userPhoneNumber) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userphonenumber", userPhoneNumber);
        editor.commit();

    }
    public String getUserBirthday() {
        userBirthday=preferences.getString("userbirthday",null);
        return userBirthday;
    }
    public void setUserBirthday(String userBirthday) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userbirthday", userBirthday);
        editor.commit();

    }
    public String getProfileImageUrl() {
        profileImageUrl=preferences.getString("profileimageurl",null);
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("profileimageurl", profileImageUrl);
        editor.commit();

    }
    public String getUserAddress1() {
        userAddress1=preferences.getString("useraddress1",null);
        return userAddress1;
    }
    public void setUserAddress1(String userAddress1) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("useraddress1", userAddress1);
        editor.commit();

    }
    public String getUserAddress2() {
        userAddress2=preferences.getString("useraddress2",null);
        return userAddress2;
    }
    public void setUserAddress2(String userAddress2) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("useraddress2", userAddress2);
        editor.commit();

    }

    public String getUserCity() {
        userCity=preferences.getString("usercity",null);
        return userCity;
    }
    public void setUserCity(String userCity) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("usercity", userCity);
        editor.commit();

    }
    public boolean isSavedFuturePurchase() {
        // Defaults to false, so nothing counts as saved for future purchase until the setter runs.
        isSavedFuturePurchase=preferences.getBoolean("issaveforfuturepurchase",false);
        return isSavedFuturePurchase;
    }
    public void setIsSavedFuturePurchase(boolean isSavedFuturePurchase) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("issaveforfuturepurchase", isSavedFuturePurchase);
        editor.commit();

    }

    /**
     * Returns null when the key is absent or when any Throwable arises while parsing; otherwise a
     * new mutable ArrayList. If the stored text is the JSON literal null, Gson yields null, the
     * ArrayList copy throws, and the catch turns that into a null result too.
     */
    public List<PurchaseBean> showCartList(String purchaseType) {
        List<PurchaseBean> purchaseBeanList = null;
        try {
            if (preferences.contains(purchaseType)) {
                String jsonPurchaseBean = preferences.getString(purchaseType, null);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass captures the generic element type so Gson
                // builds PurchaseBean objects rather than generic maps.
                Type collectionType= new TypeToken<Collection<PurchaseBean>>(){}.getType();
                Collection<PurchaseBean> purchaseBeanItems = gson.fromJson(jsonPurchaseBean,collectionType);
                // Copied into an ArrayList so callers such as addCartBean and removeCartBean can
                // add and remove items before saving.
                purchaseBeanList = new ArrayList<>(purchaseBeanItems);

            }

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return purchaseBeanList;
    }

    /**
     * Removes the first element that PurchaseBean's equals matches, unlike addCartBean, which
     * compares getId(); when the key has no stored list, nothing is written.
     */
    public void removeCartBean(PurchaseBean purchaseBean, String purchaseType) {
        List<PurchaseBean> purchaseBeanList = showCartList(purchaseType);
        if (purchaseBeanList != null) {
            purchaseBeanList.remove(purchaseBean);
            saveCartList(purchaseBeanList, purchaseType);
        }
    }

    /**
     * Returns true when an item with the same id was already present, in which case the list is
     * left unchanged but still saved. Example: stored ids [3, 5] and a bean with id 5 gives true,
     * with [3, 5] written back. For "subscriptionproduct" the loaded list is replaced by an empty
     * one, so the result is always false and the stored cart becomes just this bean.
     */
    public boolean addCartBean(PurchaseBean purchaseBean, String purchaseType) {
        List<PurchaseBean> purchaseBeanList = showCartList(purchaseType);
        // The subscription cart only ever holds the latest product
        if (purchaseBeanList == null||purchaseType.equalsIgnoreCase("subscriptionproduct")) {
                purchaseBeanList = new ArrayList<>();

        }
        boolean isalreadyAdded=false;
        // Keeps scanning after a match; only the flag matters, so extra matches change nothing.
        for (int i=0; i<purchaseBeanList.size(); i++){
            if (purchaseBeanList.get(i).getId() == purchaseBean.getId()){
                isalreadyAdded = true;
            }
        }

            if (!isalreadyAdded) {
                purchaseBeanList.add(purchaseBean);
            }
        // Runs whether or not the bean was added, rewriting the whole JSON array under
        // purchaseType.
        saveCartList(purchaseBeanList, purchaseType);
        return isalreadyAdded;
    }

    /**
     * Stores the bean as JSON under the current user's e-mail as the key, so the same e-mail
     * string must be in place when getUserData runs. apply updates memory at once but writes to
     * disk asynchronously, unlike the commit used elsewhere.
     */
    public void setUserData(AddressDetailsBean accountBean){
        Gson gson = new Gson();
        String stringUser = gson.toJson(accountBean);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getUserEmail(), stringUser).apply();

    }

    /**
     * The "" default marks the case where nothing is stored under the current e-mail, which
     * returns null instead of a parsed bean.
     */
    public AddressDetailsBean getUserData(){
        Gson gson = new Gson();
        String json = preferences.getString(getUserEmail(), "");
            if(json.equals(""))
                return null;
            else {
                return gson.fromJson(json, AddressDetailsBean.class);
            }
    }

    /**
     * Deletes whatever key is given; carts and order lists share one key space, so a cart key such
     * as "subscriptionproduct" is removed the same way.
     */
    public void removeOrderList(String purchaseType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(purchaseType);
        editor.commit();
    }
    /**
     * A null list is stored as "[]", so a later showOrderBeanList returns an empty list rather
     * than failing.
     */
    public void saveOrderList(List<OrderBean> orderBeanList, String orderType) {
        if (orderBeanList == null) {
            orderBeanList = new ArrayList<>();
        }
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(orderBeanList);
        editor.putString(orderType, jsonFavorites);
        editor.commit();
    }

    /**
     * Returns null when the key is absent. Unlike showCartList it has no try/catch, so an
     * exception thrown while parsing the stored JSON reaches the caller.
     */
    public List<OrderBean> showOrderBeanList(String orderType) {

        List<OrderBean> orderBeanList=null;
        if (preferences.contains(orderType)) {
            String jsonOrderBean = preferences.getString(orderType, null);
            Gson gson = new Gson();
            OrderBean[] orderBeanItems = gson.fromJson(jsonOrderBean,OrderBean[].class);
            orderBeanList = Arrays.asList(orderBeanItems);
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow
            // later add and remove.
            orderBeanList = new ArrayList<OrderBean>(orderBeanList);
        }
        return orderBeanList;
    }

    /**
     * A null list is serialized as the JSON literal null, which showCartList later reports as a
     * null cart.
     */
    public void saveCartList(List<PurchaseBean> purchaseBeanList, String purchaseType) {

        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(purchaseBeanList);
        editor.putString(purchaseType, jsonFavorites);
        editor.commit();
    }

    public int getNoOfSubscription() {
        // Both counters default to 0 when never written.
        noOfSubscription = preferences.getInt("noofsubscription", 0);
        return noOfSubscription;
    }

    public void setNoOfSubscription(int noOfSubscription) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("noofsubscription", noOfSubscription);
        editor.commit();

    }
    public void setNoOfOrder(int noOfOrder) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("nooforder", noOfOrder);
        editor.commit();

    }
    public int getNoOfOrder() {
        noOfOrder = preferences.getInt("nooforder", 0);
        return noOfOrder;
    }

    public String getUserName() {

        userName = preferences.getString("user_name", null);
        return userName;
    }

    public void setUserName(String userName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_name", userName);
        editor.commit();
    }
    // Stored per user, keyed by the user's e-mail
    public String getStartNutritionDate() {

        // The key is the e-mail with the suffix appended; for e-mail "x@y" it is
        // "x@ystartnutritiondate". While no e-mail is stored, string concatenation turns the
        // prefix into "null", so all such users share the key "nullstartnutritiondate".
        startNutritionDate = preferences.getString(getUserEmail()+"startnutritiondate", null);
        return startNutritionDate;
    }
    public void setStartNutritionDate(String startNutritionDate) {
        SharedPreferences.Editor editor = preferences.edit();
        // Reads the e-mail at call time, so changing the e-mail afterwards makes the stored date
        // invisible to getStartNutritionDate.
        editor.putString(getUserEmail()+"startnutritiondate", startNutritionDate);
        editor.commit();
    }
    public String getCloseNutritionDate() {
        // Not prefixed by the e-mail, so one close date is shared by every user on the device,
        // unlike the start date.
        closeNutritionDate = preferences.getString("closenutritiondate", null);
        return closeNutritionDate;
    }
    public void setCloseNutritionDate(String closeNutritionDate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("closenutritiondate", closeNutritionDate);
        editor.commit();
    }
    public void setLatitude(String latitude) {
        SharedPreferences.Editor editor = preferences.edit();
        // Coordinates are kept as strings, and any parsing to numbers is left to callers.
        editor.putString("latitude", latitude);
        editor.commit();
    }

    public  String getLatitude(){
        // Returns null until setLatitude has run; getLongitude behaves the same way.
        latitude = preferences.getString("latitude", null);
        return latitude;
    }

    public void setLongitude(String longitude) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("longitude", longitude);
        editor.commit();
    }

    public  String getLongitude(){
        longitude = preferences.getString("longitude", null);
        return longitude;
    }

    public void setSubscriptionProductStatus(String subscriptionProductStatus) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("subscription_status", subscriptionProductStatus);
        editor.commit();
    }

    public  String getSubscriptionProductStatus(){
        // Returns null until a status has been saved.
        subscriptionProductStatus = preferences.getString("subscription_status", null);
        return subscriptionProductStatus;
    }
    public void setSubscribeProductName(String subscriptionProductName) {
        SharedPreferences.Editor editor = preferences.edit();
        // Not "subscriptionproduct": that key holds the subscription cart.
        editor.putString("subscriptionproductname", subscriptionProductName);
        editor.commit();
    }

    public  String getSubscribeProductName(){
        subscriptionProductName = preferences.getString("subscriptionproductname", null);
        return subscriptionProductName;
    }

    /**
     * Only sets the in-memory field and is not synchronized, so nothing is written to preferences.
     */
    public void setChatInitialize(boolean chatInitialize){
        this.chatInitialize = chatInitialize;
    }

    public boolean getChatInitialize(){
        return chatInitialize;
    }
}
