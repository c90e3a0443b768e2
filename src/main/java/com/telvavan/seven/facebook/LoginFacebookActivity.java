/*
 * Runs one Facebook login per launch. onCreate registers a callback on the shared LoginManager and
 * starts the login, and the SDK's answer returns through onActivityResult into the
 * CallbackManager. A successful login starts a Graph /me request, and its reply is copied into
 * UserPrefrences. Every path ends in one call on the listener read from FacebookUtil at that
 * moment, followed by finish(): success after the profile is stored, otherwise onFailure with an
 * error code.
 */
package com.telvavan.seven.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.telvavan.seven.userauth.UserPrefrences;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Runs the Facebook login, stores the /me profile in UserPrefrences and then reports the result to
 * FacebookUtil's listener. It has no layout and finishes once the result is reported.
 */
public class LoginFacebookActivity extends Activity {

    /** Reported for a cancelled login and for a login error without a Graph error code. */
    private static final int ERROR_CANCELLED = 0;
    /**
     * Reported when the login itself raises an error, and when the profile reply has no object and
     * no Graph error.
     */
    private static final int ERROR_LOGIN = -1;

    /**
     * onSuccess gets the login token only after the profile is saved; onFailure gets
     * ERROR_CANCELLED, ERROR_LOGIN or a Graph error code.
     */
    public interface Listener {
        void onSuccess(AccessToken token);

        void onFailure(int errorCode);
    }

    /**
     * Created in onCreate and fed by onActivityResult, so it must exist before the login result
     * can arrive.
     */
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        // Registered before the login call so the result of that login reaches these callbacks.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                requestProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                failed(ERROR_CANCELLED);
            }

            @Override
            public void onError(FacebookException error) {
                failed(ERROR_LOGIN);
            }
        });
        // Asks only for the public profile and e-mail; the SDK's login screen answers through
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward the FacebookCallback above never runs and the activity never
        // finishes.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The profile must be stored before onSuccess, because the listener builds its sign-in
     * request from it.
     */
    private void requestProfile(final AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (object == null) {
                    // A missing object means the Graph call failed; its error code is passed on
                    // when there is one, otherwise ERROR_LOGIN.
                    failed(response.getError() != null ? response.getError().getErrorCode() : ERROR_LOGIN);
                    return;
                }
                UserPrefrences userPrefrences = UserPrefrences.getInstance(LoginFacebookActivity.this);
                // optString gives an empty string for a missing key, so an absent e-mail is stored
                // as "".
                String id = object.optString("id");
                userPrefrences.setFbUserId(id);
                userPrefrences.setFbName(object.optString("name"));
                userPrefrences.setFbEmail(object.optString("email"));
                userPrefrences.setFbFirstName(object.optString("first_name"));
                userPrefrences.setFbLastName(object.optString("last_name"));
                // The phone is written only when the reply has it, so any value stored earlier is
                // otherwise kept.
                if (object.has("phone")) {
                    userPrefrences.setFbUserPhone(object.optString("phone"));
                }
                // The picture address is built from the profile id, not read from the reply.
                userPrefrences.setFbImageUrl("https://graph.facebook.com/" + id + "/picture");
                FacebookUtil.getListener().onSuccess(token);
                finish();
            }
        });
        Bundle parameters = new Bundle();
        // Limits the /me reply to these five fields.
        parameters.putString("fields", "id,name,email,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Reporting and closing happen together, so every failure ends the activity.
     */
    private void failed(int errorCode) {
        FacebookUtil.getListener().onFailure(errorCode);
        finish();
    }
}
