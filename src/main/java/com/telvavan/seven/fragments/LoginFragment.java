/*
 * Drives the login screen. When the view is created, it refills remembered credentials, animates
 * the form in and wires up the password field. Email/password login and Facebook login each build
 * a JSON request and post it through JsonRequestHandler, and the answers come back through
 * onSuccess, which sends request code 0 to responseLogin and 1 to responseOfSocialRegistartion. A
 * 201 login answer leads to a phone-number dialog, then an SMS validation request, then
 * VerificationFragment; a 200 answer marks the user logged in and opens the next activity. The
 * fields emails, password, verificationCode and validationKey carry values between these steps, so
 * loginValidation must run before requestForLogin.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.bradavel.sdk.AsyncResponse;
import com.bradavel.sdk.BradaVelService;
import com.bradavel.sdk.ValidationType;
import com.facebook.FacebookSdk;
import com.telvavan.seven.R;
import com.telvavan.seven.facebook.FacebookUtil;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utility.ShowAlertDialog;
import com.telvavan.seven.utils.GeneralUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * This is Login Fragment Which Is Used For Login ..
 */
public class LoginFragment extends Fragment implements JsonRequestHandler.RequestResponseListener, View.OnClickListener {

    /**
     * Trimmed password from the last loginValidation call. requestForSocialLogin also sends it,
     * and there it is null if no validation has run yet.
     */
    private String password;
    private Activity activity;
    /**
     * Trimmed email from the last loginValidation call; responseLogin saves it to preferences when
     * the remember checkbox is ticked.
     */
    private String emails;
    /**
     * Id returned by the SMS validation service. It keeps its previous value (null at first) when
     * that request fails, and is handed on as validation_key.
     */
    private String validationKey;
    /**
     * Set from user_details.verification_code on a 201 login answer and forwarded to
     * VerificationFragment.
     */
    private String verificationCode;
    private Unbinder unBinder;
    /**
     * Every view field is an optional binding, so it stays null if the layout lacks that id, and
     * onDestroyView's unbind sets them all back to null.
     */
    @Nullable
    @BindView(R.id.userName)
    EditText userName;
    @Nullable
    @BindView(R.id.password)
    EditText passwordEditText;
    @Nullable
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @Nullable
    @BindView(R.id.forgotPassword)
    TextView forgotPassword;
    @Nullable
    @BindView(R.id.login)
    TextView login;
    @Nullable
    @BindView(R.id.view)
    View views;
    @Nullable
    @BindView(R.id.loginText)
    View loginText;
    @Nullable
    @BindView(R.id.loginWithFaceBook)
    TextView loginWithFaceBook;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Cached because later callbacks (server answers, the phone dialog, the SMS service) use
        // it long after this method returns.
        activity = getActivity();
        // Binding must happen here, before onViewCreated, whose helpers dereference the bound
        // views.
        unBinder = ButterKnife.bind(this, rootView);
        GeneralUtil.showViewOnSoftKey(rootView, views);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. initializeData sets the restored password before setListener attaches the
        // length watcher, so the restored text is not checked. setAnimation then hides and reveals
        // the already filled fields.
        initializeData();
        setAnimation();
        setListener();
        // Records a screen event named LoginUser through the tracking helper.
        GeneralUtil.trackInMixpanel(activity, "LoginUser");
    }

    /**
     * This Method is Used For Setting Animation
     * of View's
     */
    private void setAnimation() {
        // All views are hidden first and then each is passed to showAnimation, so every animation
        // starts from the hidden state.
        setVisibility();
        GeneralUtil.showAnimation(activity, userName);
        GeneralUtil.showAnimation(activity, passwordEditText);
        GeneralUtil.showAnimation(activity, checkBox);
        GeneralUtil.showAnimation(activity, forgotPassword);
        GeneralUtil.showAnimation(activity, login);
        GeneralUtil.showAnimation(activity, loginWithFaceBook);
        GeneralUtil.showAnimation(activity, loginText);
    }

    /**
     * This Is Used For Setting Visibilty Of View
     * Inicially
     */

    private void setVisibility() {
        GeneralUtil.inVisibleView(userName);
        GeneralUtil.inVisibleView(passwordEditText);
        GeneralUtil.inVisibleView(checkBox);
        GeneralUtil.inVisibleView(forgotPassword);
        GeneralUtil.inVisibleView(login);
        GeneralUtil.inVisibleView(loginWithFaceBook);
        GeneralUtil.inVisibleView(loginText);
    }

    /**
     * This Method Is Used For Initialize UserPreference
     */
    private void initializeData() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        // When remember-me was saved, the stored email and password refill the form; otherwise
        // both fields are cleared. In both cases the checkbox mirrors the stored flag.
        if (userPrefrences.isChecked()) {
            userName.setText(userPrefrences.getUserEmail());
            passwordEditText.setText(userPrefrences.getUserPassword());
            checkBox.setChecked(userPrefrences.isChecked());
        } else {
            userName.setText("");
            passwordEditText.setText("");
            checkBox.setChecked(userPrefrences.isChecked());
        }
    }

    /**
     * This Is Used For Send Request OF Login To Server
     */
    private void requestForLogin() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        // The email is read fresh from the field, but password comes from the field
        // loginValidation filled, so this call only makes sense after a successful validation.
        JSONObject json = new JsonRequestMaker().createLoginJson(userPrefrences.getDeviceId(), userPrefrences.getGcmToken(), userName.getText().toString(), password);
        Log.d("JsonRequestLogin", "Login request created");
        // onSuccess handles request code 0 as the answer to this plain login request.
        hander.sendJsonRequestForPost("https://api.service.example/api/webservice/getResponse/", json);
    }


    /**
     * This is Used For Send Request of Fb Login to Server
     */
    private void requestForSocialLogin() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        // Profile values come from the Facebook data held in UserPrefrences; the literal "fb"
        // names the provider and the last argument is passed as false.
        JSONObject json = new JsonRequestMaker().createSocialLoginJson(userPrefrences.getDeviceId(), userPrefrences.getGcmToken(), "fb", userPrefrences.getFbUserId(), userPrefrences.getFbName(), userPrefrences.getFbEmail(), userPrefrences.getFbFirstName(), userPrefrences.getFbLastName(), password, userPrefrences.getFbUserPhone(), false);
        Log.d("JsonRequest", "Social login request created");
        hander.sendJsonRequestForPost("https://api.service.example/api/webservice/getResponse/", json);
        // Sets flag 1 on the handler; onSuccess routes request code 1 to
        // responseOfSocialRegistartion.
        hander.setFlagForReturn(1);
    }

    /**
     * This is Used for Fragment Replace when User Click On ForgotPassword
     */
    @OnClick(R.id.forgotPassword)
    @Optional
    void forgot() {
        // The tapped view goes through disableForSecond before navigating, the same guard used for
        // the login and Facebook buttons.
        GeneralUtil.disableForSecond(forgotPassword);
        ForgotFragment forgotFragment = new ForgotFragment();
        GeneralUtil.addFragment(forgotFragment, true, (AppCompatActivity) activity);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * This is Used For setting Listener
     */
    private void setListener() {
        // Pressing Done on the keyboard runs the same validate-then-login path as tapping the
        // login button.
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isHandled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    GeneralUtil.disableForSecond(login);
                    if (loginValidation()) {
                        requestForLogin();
                    }
                    // Only the Done action is consumed; any other action returns false, so the
                    // editor's default handling still runs.
                    isHandled = true;
                }
                return isHandled;
            }
        });

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Caps the field at 4 characters. Typing a fifth, e.g. "12345", shows a toast,
                    // rewrites the text to "1234" and moves the cursor to the end. The setText
                    // call re-enters this watcher, but the new length is 4, so the branch does not
                    // repeat.
                    if (s.length() > 4) {
                        GeneralUtil.showToast(activity, "Password length should be 4 digit only");
                        passwordEditText.setText(s.toString().substring(0, 4));
                        passwordEditText.setSelection(passwordEditText.getText().length());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * This is Used for Validation Of Login Edit Text
     */

    private boolean loginValidation() {
        // Checks run in a fixed order and only the first failing one shows a toast: empty email,
        // empty password, email format, password format. E.g. an empty email together with a bad
        // password reports only the missing email.
        boolean isValid = false;
        // Both fields are stored even when validation fails, and the request and response steps
        // read them from here.
        emails = userName.getText().toString().trim();
        password = passwordEditText.getText().toString().trim();
        if (emails.equals("")) {
            GeneralUtil.showToast(activity, "Please Enter Email");
        } else if (password.equals("")) {
            GeneralUtil.showToast(activity, "Please Enter Password");
        } else if (!GeneralUtil.checkEMail(emails)) {
            GeneralUtil.showToast(activity, "Please Enter Valid Email");
        } else if (!GeneralUtil.checkPassword(password)) {
            GeneralUtil.showToast(activity, "Please Enter Valid Password");
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears every bound view field and click listener, so nothing may touch the views
        // after this point.
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    /**
     * This Is Used For Get Response From Server
     */
    @Override
    public void onSuccess(JSONObject jsonObject, int requestCode) {
        Log.e("LoginResponse", "" + jsonObject);
        // A null body is ignored; the nested response object may also be null, which responseLogin
        // checks.
        if (jsonObject != null) {
            JSONObject response = jsonObject.optJSONObject("response");
            if (requestCode == 0) {
                responseLogin(jsonObject, response);
            }
            if (requestCode == 1) {
                responseOfSocialRegistartion(jsonObject);
            }
        }
    }

    /**
     * This is Used For Get Response From Server of Login Controller
     */
    private void responseLogin(JSONObject jsonObject, JSONObject response) {
        try {
            if (activity != null) {
                UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
                // Remember-me is applied before the answer code is checked, so credentials are
                // saved or cleared even when the server rejects the login.
                if (checkBox != null) {
                    if (checkBox.isChecked()) {
                        userPrefrences.setUserEmail(emails);
                        userPrefrences.setUserPassword(password);
                        userPrefrences.setIsChecked(checkBox.isChecked());
                    } else if (!checkBox.isChecked()) {
                        userPrefrences.setUserEmail("");
                        userPrefrences.setUserPassword("");
                        userPrefrences.setIsChecked(checkBox.isChecked());
                    }
                }
                if (response != null) {
                    // 201 means the account still needs phone verification. The verification code
                    // and user ID are stored and the phone dialog opens, but only when
                    // user_details is present.
                    if (response.optInt("code") == 201) {
                        GeneralUtil.showToast(activity, response.optString("message"));
                        JSONObject userDetailsObject = jsonObject.optJSONObject("user_details");
                        if (userDetailsObject != null) {
                            verificationCode = userDetailsObject.optString("verification_code");
                            userPrefrences.setUserId(userDetailsObject.optString("ID"));
                            showAlertDialogOkCancel();
                        }
                    } else if (response.optInt("code") == 200) {
                        userPrefrences.setIsUserLogin(true);
                        GeneralUtil.storeAllUserDetails(jsonObject, activity);
                        GeneralUtil.openActivity(activity);
                        GeneralUtil.showToast(activity, response.optString("message"));
                    } else {
                        GeneralUtil.showToast(activity, response.optString("message"));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception raised while handling the answer is logged and swallowed, so the
            // screen simply stays as it is.
            Log.e("Exception","Exception");
        }
    }

    /**
     * This Is Used for Alert Dialog Of OK and Cancel
     */
    private void showAlertDialogOkCancel() {
        ShowAlertDialog alertDialog = new ShowAlertDialog(activity, new ShowAlertDialog.AlertDialogListener() {
            @Override
            public void ok(String phoneNo) {
                // A null number reopens the dialog. A non-null one is validated first, and
                // checkValidation reopens the dialog itself on failure.
                if (phoneNo == null) {
                    showAlertDialogOkCancel();
                } else {
                    if (checkValidation(phoneNo)) {
                        // sendSms opens the verification screen once the SMS service answers.
                        sendSms(phoneNo.trim());
                    }
                }
            }
        });
        alertDialog.showAlertDialogOKCancelWithEdit(null, activity.getResources().getString(R.string.enterphonenotoverify));
    }

    /**
     * This Is Used For Validation Of Phone Number
     */
    private boolean checkValidation(String phoneNo) {
        boolean isvalid = false;
        // An empty entry or one shorter than 10 characters shows a toast and reopens the dialog
        // for another try; only an entry of 10 or more characters returns true.
        if (phoneNo.equals("")) {
            GeneralUtil.showToast(activity, "Please Enter Phone Number");
            showAlertDialogOkCancel();
        } else if (phoneNo.length() < 10) {
            GeneralUtil.showToast(activity, "Please Enter Valid Phone Number");
            showAlertDialogOkCancel();
        } else {
            isvalid = true;
        }
        return isvalid;
    }

    @Override
    public void onFailure() {

    }

    /**
     * This Is Used For Send Sms on User Phone, then opens the verification screen with the
     * validation key of the answer (none when the service failed)
     */

    private void sendSms(final String phoneNo) {
        // The number gets the fixed prefix "91" before the SMS validation request.
        // callVerification runs in the callback whether or not the request succeeded.
        BradaVelService.getInstance().RequestValidation(ValidationType.SMS, "91" + phoneNo, new AsyncResponse() {
            @Override
            public void OnRequestCompleted(int httpStatus, Map<String, Object> result, String error) {
                System.out.println("Status= " + httpStatus + " result= " + (result != null ? result.toString() : "null") + " error=" + error);
                if (httpStatus == 200 && result != null) {
                    // String.valueOf turns a missing id into the text "null" rather than a null
                    // reference.
                    validationKey = String.valueOf(result.get("id"));
                    ((Map) result.get("validation_info")).get("formatting");
                } else {
                    GeneralUtil.handleValidationServiceError(httpStatus, result, error, activity);
                }
                callVerification(phoneNo);
            }
        });
    }

    /**
     * This Is Used For Replace Verification Fragment Wirh all Data
     */
    private void callVerification(String phoneNo) {
        VerificationFragment verificationFragment = new VerificationFragment();
        Bundle args = new Bundle();
        // validation_key is still null here if no SMS request has succeeded in this fragment.
        args.putString("validation_key", validationKey);
        args.putString("phone_number", phoneNo);
        args.putString("verificationcode", verificationCode);
        verificationFragment.setArguments(args);
        GeneralUtil.replaceFragment(verificationFragment, true, (AppCompatActivity) activity);
    }

    /**
     * This is Used For Get Response From Server Of Facebook Login
     */
    private void responseOfSocialRegistartion(JSONObject jsonObject) {
        JSONObject responseObject = jsonObject.optJSONObject("response");
        if (responseObject != null) {
            // 201 opens SignupSocialFragment instead of logging in; 200 sets the Facebook-login
            // flag and opens the next activity.
            if (responseObject.optInt("code") == 201) {
                SignupSocialFragment socialFragment = new SignupSocialFragment();
                GeneralUtil.replaceFragment(socialFragment, true, (AppCompatActivity) activity);
            } else if (responseObject.optInt("code") == 200) {
                UserPrefrences.getInstance(activity).setIsFaceBookLogin(true);
                GeneralUtil.openActivity(activity);
                GeneralUtil.showToast(activity, responseObject.optString("message"));
            } else {
                GeneralUtil.showToast(activity, responseObject.optString("message"));
            }
        }
        // User details are stored whenever present, whatever the response code was, so they are
        // also saved on a 201 answer before sign-up.
        JSONObject userDetailsObject = jsonObject.optJSONObject("user_details");
        if (userDetailsObject != null) {
            GeneralUtil.storeAllUserDetails(jsonObject, activity);
        }
    }

    /**
     * This is Used For Handling Clicks On Login And Facebook Login
     */
    @OnClick({R.id.login, R.id.loginWithFaceBook})
    @Optional
    @Override
    public void onClick(View v) {
        // Each button passes through disableForSecond before acting; the login case only sends a
        // request when loginValidation passes.
        switch (v.getId()) {
            case R.id.loginWithFaceBook:
                GeneralUtil.disableForSecond(loginWithFaceBook);
                signInWithFb();
                break;
            case R.id.login:
                GeneralUtil.disableForSecond(login);
                if (loginValidation()) {
                    requestForLogin();
                }
                break;
        }
    }

    /**
     * This is Used For SignIn With Facebook
     * If User Already SignIn Then Complete All Details To
     * RequestSendToServer
     */
    public void signInWithFb() {
        final FacebookUtil facebookUtil = FacebookUtil.getInstance(activity);

        // A present, unexpired token skips the Facebook login flow and goes straight to the server
        // request.
        if (facebookUtil.getAccessToken() != null && !facebookUtil.getAccessToken().isExpired()) {
            Toast.makeText(activity, "You Are Already Login With FaceBook", Toast.LENGTH_LONG).show();
            requestForSocialLogin();
        } else {
            // Otherwise the SDK is initialised and a listener is registered, so a finished
            // Facebook login triggers requestForSocialLogin. The token is then checked again, and
            // onAuth starts the login only if there is still no valid token.
            FacebookSdk.sdkInitialize(activity);
            facebookUtil.setListener(new FacebookUtil.LoginFaceBookListener() {
                @Override
                public void loginWithFaceBook() {
                    UserPrefrences.getInstance(activity);
                    requestForSocialLogin();
                }
            });
            if (facebookUtil.getAccessToken() != null && !facebookUtil.getAccessToken().isExpired()) {
                Toast.makeText(activity, "Ok", Toast.LENGTH_LONG).show();
            } else {
                facebookUtil.onAuth();
            }
        }
    }

}
