/*
 * Wraps Facebook login and feed posting behind one shared instance. getInstance stores the given
 * Context in a static field on every call, and onAuth, the token helpers and the toasts all use
 * the last Context stored. onAuth starts LoginFacebookActivity, which reports back through
 * onSuccess or onFailure. onSuccess notifies the registered LoginFaceBookListener and then stores
 * the token as JSON. The publish methods read the token through getAccessToken and post to the
 * Graph API /feed edge asynchronously, only logging the response.
 */
package com.telvavan.seven.facebook;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.telvavan.seven.userauth.UserPrefrences;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookUtil implements LoginFacebookActivity.Listener {
    /**
     * Shared instance, created lazily by getInstance and never replaced afterwards.
     */
    private static FacebookUtil facebookUtil;
    /**
     * Overwritten on each getInstance call, so the latest caller decides which Context every
     * member uses.
     */
    private static Context context;
    private LoginFaceBookListener loginFaceBookListener;

    public interface LoginFaceBookListener {
        public void loginWithFaceBook();
    }

    private FacebookUtil() {

    }

    public void setListener(LoginFaceBookListener loginFaceBookListener) {
        this.loginFaceBookListener = loginFaceBookListener;
    }

    public static FacebookUtil getInstance(Context context){
        FacebookUtil.context=context;
        // Only the first call creates the instance; later calls reuse it and keep any listener set
        // earlier.
        if(facebookUtil ==null){
            facebookUtil =new FacebookUtil();
        }
        return facebookUtil;
    }

    public void onAuth() {
        context.startActivity(new Intent(context, LoginFacebookActivity.class));
    }

    /**
     * Returns null when no token string is stored or the stored string is not valid JSON.
     * Otherwise it returns the SDK's current token, which may itself be null, not a token rebuilt
     * from the stored value.
     */
    public AccessToken getAccessToken() {
        String _facebookToken = UserPrefrences.getInstance(context).getFacebookAccessToken();
        if (TextUtils.isEmpty(_facebookToken)) {
            return null;
        } else {
            try {
                // stored token must be valid JSON before the current token is used
                new JSONObject(_facebookToken);
                return AccessToken.getCurrentAccessToken();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Stores the SDK's current token as a JSON object, the form getAccessToken reads back. Any
     * exception, including one from a null current token, is printed and the stored value stays as
     * it was.
     */
    private void saveAccessToken(AccessToken facebookResult) {
        try {
            UserPrefrences.getInstance(context).setFacebookAccessToken(new JSONObject().put("token", AccessToken.getCurrentAccessToken().getToken()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared instance with the last stored Context, so LoginFacebookActivity can
     * report its result to it.
     */
    public static LoginFacebookActivity.Listener getListener() {
        return getInstance(context);
    }

    @Override
    public void onSuccess(AccessToken facebookResult) {
        Toast.makeText(context, "Authentication success", Toast.LENGTH_SHORT).show();
        // The listener runs before saveAccessToken, so during that callback the stored preference
        // still holds the earlier value.
        if (loginFaceBookListener != null)
            loginFaceBookListener.loginWithFaceBook();
        saveAccessToken(facebookResult);
    }

    @Override
    public void onFailure(int errorCode) {
        Toast.makeText(context, "Authentication failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each null argument is left out of the JSON body. If getAccessToken returns null, the request
     * is still built and sent with a null token.
     */
    public void PublishToFeedInBackground(String title, String link, String caption, String descriotion, String picture) {

        JSONObject _postParameter = new JSONObject();
        try {
            if (title != null)
                _postParameter.put("title", title);

            if (link != null)
                _postParameter.put("link", link);

            if (picture != null)
                _postParameter.put("picture", picture);

            if (caption != null)
                _postParameter.put("caption", caption);

            if (descriotion != null)
                _postParameter.put("description", descriotion);

            AccessToken token = getAccessToken();
            GraphRequest.newPostRequest(token, "/feed", _postParameter, new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                    Log.e("response post", "" + response);
                }
            }).executeAsync();

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public void PublishToFeedInBackground(String message) {

        JSONObject _postParameter = new JSONObject();
        try {

            _postParameter.put("message", message);

            AccessToken token = getAccessToken();
            GraphRequest.newPostRequest(token, "/feed", _postParameter, new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                    Log.e("response post", "" + response);
                }
            }).executeAsync();

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


}
