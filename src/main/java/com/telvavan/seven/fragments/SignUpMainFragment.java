/*
 * Drives the first sign-up screen: after inflation the buttons and texts are hidden, and a Handler
 * then reveals them one by one with a bottom-up animation. Taps reach four handlers through Butter
 * Knife bindings. E-mail sign-up and terms of use push new fragments, the account link either
 * jumps to MainActivity or opens LoginFragment, and Facebook sign-in posts a social-login JSON
 * request built from stored preferences. The reply comes back through onSuccess with flag 1, and
 * its response code decides between SignupSocialFragment and the next activity. The fragment is
 * registered with EventBus while its view exists; onDestroyView unbinds the views, removes the
 * pending Handler step and unregisters.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.FacebookSdk;
import com.telvavan.seven.R;
import com.telvavan.seven.activity.MainActivity;
import com.telvavan.seven.event.AnimationEvent;
import com.telvavan.seven.facebook.FacebookUtil;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class SignUpMainFragment extends Fragment implements JsonRequestHandler.RequestResponseListener {

    /**
     * Host activity cached in onCreateView; it is the Context for preferences, animations and
     * requests, and it is cast to AppCompatActivity for fragment transactions.
     */
    private Activity activity;
    private Fragment fragment;
    /**
     * The view fields are nullable because unbind clears them. seven, youAreRecomended and
     * layoutterms are looked up as optional, the other four as required.
     */
    @Nullable
    @BindView(R.id.seven)
    TextView seven;
    @Nullable
    @BindView(R.id.youAreRecomended)
    TextView youAreRecomended;
    @Nullable
    @BindView(R.id.termsuse)
    TextView termsuse;
    @Nullable
    @BindView(R.id.email)
    TextView email;
    @Nullable
    @BindView(R.id.facebook)
    TextView facebook;
    @Nullable
    @BindView(R.id.account)
    TextView account;
    @Nullable
    @BindView(R.id.layoutterms)
    View layoutterms;
    private EventBus eventBus;
    private Handler handler;
    private Runnable runnable;
    /**
     * Index of the next reveal step handed to showView; initializeHandler resets it to 0 and each
     * Handler run adds one.
     */
    private int viewNumber;

    private Unbinder unBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sign_up_main, container, false);
        activity = getActivity();
        eventBus = EventBus.getDefault();
        // The view fields are filled only here, so nothing may touch them before this call.
        unBinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check keeps the same subscriber from being registered twice, since
        // onResume runs the same guarded call.
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // initializeData must run first so every view is already hidden when the first reveal step
        // makes one visible.
        initializeData();
        initializeHandler();
    }

    // Reveals the views one after another, starting after a short delay
    private void initializeHandler() {
        // Resetting viewNumber makes every call start again at youAreRecomended. With the 2000 ms
        // first delay and 100 ms between steps, youAreRecomended appears at 2000 ms, facebook at
        // 2100, email at 2200 and account at 2300. layoutterms appears at 2500, because step 4
        // shows nothing.
        viewNumber = 0;
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                showView(viewNumber);
                viewNumber++;
                // Each run reschedules itself 100 ms later, so one posted Runnable walks through
                // the steps; onDestroyView removes it.
                handler.postDelayed(this, 100);
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    private void showView(int number) {
        switch (number) {
            case 0:
                setAnimation(youAreRecomended);
                break;
            case 1:
                setAnimation(facebook);
                break;
            case 2:
                setAnimation(email);
                break;
            case 3:
                setAnimation(account);
                break;
            case 4:
                break;
            case 5:
                setAnimation(layoutterms);
                break;
            default:
                handler.removeCallbacks(runnable);
                break;
        }
    }

    private void bounceAnimation(final TextView seven) {
        seven.clearAnimation();
        TranslateAnimation transEnd = new TranslateAnimation(0, 0, getDisplayHeight() / 4, 0);
        transEnd.setStartOffset(0);
        transEnd.setDuration(3000);
        transEnd.setFillAfter(true);
        transEnd.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                seven.clearAnimation();
                int left = seven.getLeft();
                int top = seven.getTop();
                int right = seven.getRight();
                int bottom = seven.getBottom();
                seven.layout(left, top, right, bottom);
                initializeHandler();
            }
        });
        final Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(transEnd);
        animationSet.addAnimation(fadeOut);
        seven.startAnimation(animationSet);
    }

    private int getDisplayHeight() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * Null views are skipped because optional bindings can leave them unset. Otherwise bottom_up
     * is loaded fresh for each call and the view is made visible as it starts.
     */
    private void setAnimation(View view) {
        if (view != null) {
            final Animation bottomUp = AnimationUtils.loadAnimation(activity, R.anim.bottom_up);
            view.startAnimation(bottomUp);
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets the account link from an HTML-formatted string resource and hides the five views that
     * the reveal steps later show; seven is left as it is.
     */
    private void initializeData() {
        account.setText(Html.fromHtml(activity.getResources().getString(R.string.ihaveanaccount)));
        email.setVisibility(View.INVISIBLE);
        facebook.setVisibility(View.INVISIBLE);
        account.setVisibility(View.INVISIBLE);
        youAreRecomended.setVisibility(View.INVISIBLE);
        layoutterms.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same guard as onViewCreated, so resuming never registers this subscriber a second time.
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }


    public void onEvent(AnimationEvent animationEvent) {

    }

    @OnClick(R.id.facebook)
    void signUpWithFacebook() {
        GeneralUtil.disableForSecond(facebook);
        signInWithFb();
    }

    /**
     * The SDK is initialised before FacebookUtil is obtained. The listener is set before onAuth so
     * the login callback is in place. With an unexpired token, the social login is sent at once,
     * as LoginFragment does.
     */
    public void signInWithFb() {
        try {
            FacebookSdk.sdkInitialize(activity);
            FacebookUtil facebookUtil = FacebookUtil.getInstance(activity);
            facebookUtil.setListener(new FacebookUtil.LoginFaceBookListener() {
                @Override
                public void loginWithFaceBook() {
                    UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
                    requestForSocialLogin();
                }
            });
            if (facebookUtil.getAccessToken() != null && !facebookUtil.getAccessToken().isExpired()) {
                Toast.makeText(activity,"Ok", Toast.LENGTH_LONG).show();
                requestForSocialLogin();
            } else {
                facebookUtil.onAuth();
            }
        } catch (Exception e) {
            // Any exception from SDK setup or the login calls is printed and dropped, and the user
            // stays on this screen.
            e.printStackTrace();
        }
    }



    /**
     * Builds the request from the stored device id, GCM token and Facebook profile values, with
     * the literal provider "fb". getFbEmail may hold an address typed in SignupSocialFragment,
     * which stores it there. setFlagForReturn(1) matches the flag value that onSuccess tests for.
     */
    private void requestForSocialLogin() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        JSONObject json = new JsonRequestMaker().createSocialLoginJson(userPrefrences.getDeviceId(), userPrefrences.getGcmToken(), "fb", userPrefrences.getFbUserId(), userPrefrences.getFbName(), userPrefrences.getFbEmail(), userPrefrences.getFbFirstName(), userPrefrences.getFbLastName(), "", userPrefrences.getFbUserPhone(), false);
        Log.d("JsonRequest", "" + json.toString());
        hander.sendJsonRequestForPost("https://app-backend.example/api/webservice/getResponse/", json);
        hander.setFlagForReturn(1);
    }

    private void openSignUpFragment() {
        fragment = new SignUpFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fblogins", true);
        fragment.setArguments(bundle);
        GeneralUtil.addFragment(fragment, true, (AppCompatActivity) activity);
    }


    @OnClick(R.id.email)
    void signUpWithEmail() {
        GeneralUtil.disableForSecond(email);
        fragment = new SignUpFragment();
        GeneralUtil.addFragment(fragment, true, (AppCompatActivity) activity);
    }

    @OnClick(R.id.termsuse)
    void termOfUse() {
        GeneralUtil.disableForSecond(termsuse);
        fragment = new TermsOfUseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isfromlogin", true);
        fragment.setArguments(bundle);
        GeneralUtil.addFragment(fragment, true, (AppCompatActivity) activity);
    }

    @OnClick(R.id.account)
    void account() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        // A user already marked as a Facebook login, or one logged in with isChecked set, skips
        // login. MainActivity is started and the host activity is finished, so Back does not
        // return here. Everyone else gets LoginFragment added on top.
        if (userPrefrences.isFaceBookLogin() || (userPrefrences.isUserLogin() && userPrefrences.isChecked())) {
            Intent intent = new Intent(activity, MainActivity.class);
            startActivity(intent);
            activity.finish();
        } else {
            GeneralUtil.disableForSecond(account);
            GeneralUtil.addFragment(new LoginFragment(), true, (AppCompatActivity) activity);
            GeneralUtil.disableForSecond(account);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields. Unregistering stops events arriving after the views are
        // gone, and the reveal steps stop with them.
        super.onDestroyView();
        if(unBinder != null) {
            unBinder.unbind();
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(JSONObject object, int flag) {
        // Only replies with flag 1 are parsed, and any exception thrown while handling one is
        // printed and swallowed.
        if (flag == 1) {
            Log.e("JsonResponse", "" + object.toString());
            try {
                responseOfSocialRegistartion(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onFailure() {

    }


    /**
     * Reads response.code. 201 replaces the screen with SignupSocialFragment; 200 marks the user
     * as a Facebook login and opens the next activity through GeneralUtil; any other code, or a
     * missing response object, causes no navigation. Separately, when the top-level object has
     * user_details, the whole object goes to storeAllUserDetails after any navigation call. For
     * example, {"response":{"code":200},"user_details":{}} sets the flag, opens the activity and
     * then stores the details.
     */
    private void responseOfSocialRegistartion(JSONObject object) {
        JSONObject jsonRespoonse = object.optJSONObject("response");
        if (jsonRespoonse != null) {

            if (jsonRespoonse.optInt("code") == 201) {
                    GeneralUtil.replaceFragment(new SignupSocialFragment(),true, (AppCompatActivity) activity);
            } else if (jsonRespoonse.optInt("code") == 200) {
                UserPrefrences.getInstance(activity).setIsFaceBookLogin(true);
                GeneralUtil.openActivity(activity);
            }
        }
        JSONObject userDetails = object.optJSONObject("user_details");
        if (userDetails != null) {
            GeneralUtil.storeAllUserDetails(object, activity);
        }
    }


}
