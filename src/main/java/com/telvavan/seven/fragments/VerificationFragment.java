/*
 * Drives phone verification across several asynchronous replies that share this fragment's fields.
 * initializeData reads the arguments, and checkCode decides where the typed code is checked.
 * codeVerified and requestForAccountSync post to the server, and onSuccess branches on the flag
 * that each request was tagged with. validationKey is set by the SMS service's reply to sendSms,
 * and serverCode can be replaced by a resend reply, so the path checkCode takes depends on which
 * replies have already arrived. A successful verify or registration stores the user details, sets
 * the matching login flag and calls GeneralUtil.openActivity.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.bradavel.sdk.AsyncResponse;
import com.bradavel.sdk.BradaVelService;
import com.bradavel.sdk.ValidationType;
import com.telvavan.seven.R;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utility.ShowAlertDialog;
import com.telvavan.seven.utils.GeneralUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Phone verification. The typed code is checked with the SMS service when a validation key is
 * known, otherwise against the server's code. Then the account is verified on the server (for a
 * Facebook sign-up, the verified social registration is sent) and the main screen opens.
 */
public class VerificationFragment extends Fragment implements View.OnClickListener, JsonRequestHandler.RequestResponseListener {
    @Nullable
    @BindView(R.id.phoneNumberText)
    TextView phoneNumberText;
    @Nullable
    @BindView(R.id.verificationCode)
    EditText verificationCode;
    @Nullable
    @BindView(R.id.verify)
    TextView verify;
    @Nullable
    @BindView(R.id.resendCode)
    TextView resendCode;

    /**
     * Every server request from this fragment is posted to this one endpoint; the flag set on each
     * handler is what tells the replies apart.
     */
    private static final String URL = "https://api.service.example/api/webservice/getResponse/";
    private Activity activity;
    private Unbinder unBinder;
    /**
     * Key for the SMS service's check. It is null until the arguments supply it or a successful
     * sendSms reply sets it, and while it is null the typed code is compared with serverCode.
     */
    private String validationKey;
    private String phoneNumber;
    /**
     * Code issued by the server. A resend reply that carries verification_code replaces it, and it
     * is sent back in the verify request.
     */
    private String serverCode;
    private String userName;
    /**
     * True for a Facebook sign-up. It selects the social registration request, the SMS resend path
     * and which login flag is set on success.
     */
    private boolean fbLogins;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_verification, container, false);
        activity = getActivity();
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
        GeneralUtil.trackInMixpanel(activity, "Verification");
    }

    private void initializeData() {
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default of null or false. The screen then shows
        // an empty number, and a typed code is compared with a null serverCode, which no code
        // equals.
        if (bundle != null) {
            validationKey = bundle.getString("validation_key");
            phoneNumber = bundle.getString("phone_number");
            serverCode = bundle.getString("verificationcode");
            userName = bundle.getString("user_name");
            fbLogins = bundle.getBoolean("fblogins");
        }
        phoneNumberText.setText(phoneNumber);
        // A Facebook sign-up gets no code from the server, so the code is sent by SMS here.
        if (fbLogins && validationKey == null) {
            sendSms();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @OnClick({R.id.verify, R.id.resendCode, R.id.closeIcon})
    @Optional
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify:
                GeneralUtil.disableForSecond(verify);
                checkCode();
                break;
            case R.id.resendCode:
                GeneralUtil.disableForSecond(resendCode);
                // A Facebook sign-up or a known validation key means the code came by SMS, so the
                // SMS service is asked again. Otherwise the server is asked to resend, with the
                // request tagged as flag 1.
                if (fbLogins || validationKey != null) {
                    sendSms();
                } else {
                    sendRequest(new JsonRequestMaker().createResendVerificationJson(UserPrefrences.getInstance(activity).getUserId()), 1);
                }
                break;
            case R.id.closeIcon:
                getFragmentManager().popBackStack();
                break;
        }
    }

    private void checkCode() {
        String code = verificationCode.getText().toString().trim();
        if (code.equals("")) {
            GeneralUtil.showToast(activity, "Please Enter Verification Code");
        } else if (validationKey != null) {
            BradaVelService.getInstance().VerifyPin(validationKey, code, new AsyncResponse() {
                @Override
                public void OnRequestCompleted(int httpStatus, Map<String, Object> result, String error) {
                    // Only a 200 whose result maps validated to Boolean TRUE passes. A 200 with a
                    // false, missing or non-Boolean value means the code was wrong, and any other
                    // status goes to the shared error handler.
                    if (httpStatus == 200 && result != null && Boolean.TRUE.equals(result.get("validated"))) {
                        codeVerified();
                    } else if (httpStatus == 200) {
                        GeneralUtil.showToast(activity, "Please Enter Valid Verification Code");
                    } else {
                        GeneralUtil.handleValidationServiceError(httpStatus, result, error, activity);
                    }
                }
            });
        } else if (code.equals(serverCode)) {
            codeVerified();
        } else {
            GeneralUtil.showToast(activity, "Please Enter Valid Verification Code");
        }
    }

    /**
     * The server checks its own code, so that code is sent back once the phone is verified.
     */
    private void codeVerified() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        JsonRequestMaker maker = new JsonRequestMaker();
        // The flag tells onSuccess which reply this is: 2 for the Facebook registration, 0 for the
        // verify request.
        if (fbLogins) {
            sendRequest(maker.createSocialLoginJson(userPrefrences.getDeviceId(), userPrefrences.getGcmToken(), "fb", userPrefrences.getFbUserId(), userName, userPrefrences.getFbEmail(), userPrefrences.getFbFirstName(), userPrefrences.getFbLastName(), "", phoneNumber, true), 2);
        } else {
            sendRequest(maker.createVerificationJson(userPrefrences.getDeviceId(), userPrefrences.getGcmToken(), userPrefrences.getUserId(), serverCode, userName), 0);
        }
    }

    /**
     * Links the Facebook account to the existing account with the same e-mail.
     */
    private void requestForAccountSync() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        // Tagged 2 like the registration, so a 200 reply logs in the same way, and another 202
        // would show the dialog again.
        sendRequest(new JsonRequestMaker().createAlreadySocialLoginJson(userPrefrences.getDeviceId(), userPrefrences.getGcmToken(), "fb", userPrefrences.getFbUserId(), userPrefrences.getFbEmail(), userPrefrences.getFbFirstName(), userPrefrences.getFbLastName(), phoneNumber, userName), 2);
    }

    private void sendRequest(JSONObject json, int flag) {
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        Log.d("JsonRequest", "Verification request created");
        hander.sendJsonRequestForPost(URL, json);
        hander.setFlagForReturn(flag);
    }

    private void sendSms() {
        // The number goes out with "91" in front, e.g. 9876543210 is sent as 919876543210.
        BradaVelService.getInstance().RequestValidation(ValidationType.SMS, "91" + phoneNumber, new AsyncResponse() {
            @Override
            public void OnRequestCompleted(int httpStatus, Map<String, Object> result, String error) {
                if (httpStatus == 200 && result != null) {
                    // The key is kept as text whatever type id has, and checkCode later passes it
                    // to VerifyPin.
                    validationKey = String.valueOf(result.get("id"));
                } else {
                    GeneralUtil.handleValidationServiceError(httpStatus, result, error, activity);
                }
            }
        });
    }

    /**
     * Flag 0: verify_user, 1: resend, 2: verified Facebook registration or account sync.
     */
    @Override
    public void onSuccess(JSONObject jsonObject, int flag) {
        Log.e("VerificationResponse", "" + jsonObject);
        JSONObject response = jsonObject.optJSONObject("response");
        // A reply without a response object does nothing, not even a toast.
        if (response == null) {
            return;
        }
        String message = response.optString("message");
        int code = response.optInt("code");
        // Resend replies (flag 1) only update serverCode and show the message, whatever their
        // code, so they never log the user in.
        if (flag == 1) {
            JSONObject userDetailsObject = jsonObject.optJSONObject("user_details");
            if (userDetailsObject != null && userDetailsObject.has("verification_code")) {
                // The new code replaces the old one, so a code that arrived before the resend no
                // longer matches.
                serverCode = userDetailsObject.optString("verification_code");
            }
            GeneralUtil.showToast(activity, message);
        } else if (code == 200) {
            UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
            GeneralUtil.storeAllUserDetails(jsonObject, activity);
            if (fbLogins) {
                userPrefrences.setIsFaceBookLogin(true);
            } else {
                userPrefrences.setIsUserLogin(true);
            }
            GeneralUtil.openActivity(activity);
            GeneralUtil.showToast(activity, message);
        } else if (code == 202 && flag == 2) {
            new ShowAlertDialog(activity, new ShowAlertDialog.AlertDialogListener() {
                @Override
                public void ok(String text) {
                    requestForAccountSync();
                }
            }).showAlertDialogOKCancel(null, message);
        } else {
            GeneralUtil.showToast(activity, message);
        }
    }

    @Override
    public void onFailure() {

    }
}
