/*
 * Handles e-mail sign-up. A sign-up tap runs local checks in a fixed order and then posts the
 * registration JSON through JsonRequestHandler. A reply with code 201 and user details stores the
 * user id, keeps the server's verification code and starts SMS validation. The SMS callback opens
 * VerificationFragment whether or not the SMS request succeeded. validationKey and
 * verificationCode carry state between these asynchronous steps.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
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
import com.telvavan.seven.utils.GeneralUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * E-mail sign-up form. It sends a registration, and on the server's 201 "verify your phone" reply
 * it sends the SMS code and opens VerificationFragment, as LoginFragment does.
 */
public class SignUpFragment extends Fragment implements View.OnClickListener, JsonRequestHandler.RequestResponseListener {
    @Nullable
    @BindView(R.id.userName)
    EditText userName;
    @Nullable
    @BindView(R.id.email)
    EditText email;
    @Nullable
    @BindView(R.id.password)
    EditText password;
    @Nullable
    @BindView(R.id.phone)
    EditText phone;
    @Nullable
    @BindView(R.id.firstName)
    EditText firstName;
    @Nullable
    @BindView(R.id.lastName)
    EditText lastName;
    @Nullable
    @BindView(R.id.signUp)
    TextView signUp;

    /**
     * Captured in onCreateView; every later step, including the asynchronous callbacks, uses this
     * reference.
     */
    private Activity activity;
    private Unbinder unBinder;
    /**
     * Set from the "id" of the SMS service reply; stays null when that request fails, and becomes
     * the text "null" if the reply has no "id".
     */
    private String validationKey;
    /**
     * Code from the registration reply, passed on to VerificationFragment as "verificationcode".
     */
    private String verificationCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sign_up, container, false);
        activity = getActivity();
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
        GeneralUtil.trackInMixpanel(activity, "SignUp");
    }

    /**
     * With "fblogins" the form is prefilled from the Facebook profile.
     */
    private void initializeData() {
        Bundle bundle = getArguments();
        // getBoolean gives false for a missing key, so without the flag the form stays empty.
        if (bundle != null && bundle.getBoolean("fblogins")) {
            UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
            // Only e-mail, first name, last name and phone are prefilled; the user name and
            // password are left for the user.
            email.setText(userPrefrences.getFbEmail());
            firstName.setText(userPrefrences.getFbFirstName());
            lastName.setText(userPrefrences.getFbLastName());
            phone.setText(userPrefrences.getFbUserPhone());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @OnClick({R.id.closeIcon, R.id.signUp})
    @Optional
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIcon:
                getFragmentManager().popBackStack();
                break;
            case R.id.signUp:
                GeneralUtil.disableForSecond(signUp);
                if (checkValidation()) {
                    requestForRegistration();
                }
                break;
        }
    }

    /**
     * Stops at the first rule that fails and shows one toast for it. The order is user name,
     * e-mail, password, phone, first name, last name. Example: a name that passes plus an empty
     * e-mail gives only "Please Enter Email".
     */
    private boolean checkValidation() {
        boolean isValid = false;
        String name = userName.getText().toString().trim();
        String emailId = email.getText().toString().trim();
        String pin = password.getText().toString().trim();
        String phoneNo = phone.getText().toString().trim();
        if (name.equals("")) {
            GeneralUtil.showToast(activity, "Please Enter User Name");
        } else if (GeneralUtil.checkValidUserName(name)) {
            GeneralUtil.showToast(activity, "Please Enter Valid Name");
        } else if (emailId.equals("")) {
            GeneralUtil.showToast(activity, "Please Enter Email");
        } else if (!GeneralUtil.checkEMail(emailId)) {
            GeneralUtil.showToast(activity, "Please Enter Valid Email");
        } else if (pin.equals("")) {
            GeneralUtil.showToast(activity, "Please Enter Password");
        } else if (!GeneralUtil.checkPassword(pin)) {
            GeneralUtil.showToast(activity, "Please Enter Valid Password");
        } else if (phoneNo.length() < 10) {
            GeneralUtil.showToast(activity, "Please Enter Valid Phone Number");
        } else if (firstName.getText().toString().trim().equals("")) {
            GeneralUtil.showToast(activity, "Please Enter First Name");
        } else if (lastName.getText().toString().trim().equals("")) {
            GeneralUtil.showToast(activity, "Please Enter Last Name");
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void requestForRegistration() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        // Values are trimmed again, matching what checkValidation tested; the device id and GCM
        // token come from UserPrefrences.
        JSONObject json = new JsonRequestMaker().createRegistrationJson(userPrefrences.getDeviceId(), userPrefrences.getGcmToken(),
                userName.getText().toString().trim(), email.getText().toString().trim(), password.getText().toString().trim(),
                phone.getText().toString().trim(), firstName.getText().toString().trim(), lastName.getText().toString().trim());
        Log.d("JsonRequest", "Registration request created");
        hander.sendJsonRequestForPost("https://app-backend.example/api/webservice/getResponse/", json);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int flag) {
        Log.e("SignUpResponse", "" + jsonObject);
        JSONObject response = jsonObject.optJSONObject("response");
        if (response != null) {
            GeneralUtil.showToast(activity, response.optString("message"));
            JSONObject userDetailsObject = jsonObject.optJSONObject("user_details");
            if (response.optInt("code") == 201 && userDetailsObject != null) {
                verificationCode = userDetailsObject.optString("verification_code");
                // The user id is saved now, before the SMS step.
                UserPrefrences.getInstance(activity).setUserId(userDetailsObject.optString("ID"));
                String phoneNo = phone.getText().toString().trim();
                sendSms(phoneNo);
            }
        }
    }

    /**
     * No action on failure; the form simply stays as it was.
     */
    @Override
    public void onFailure() {

    }

    /**
     * Opens the verification screen once the SMS service answers, with the validation key of the
     * answer (none when the service failed).
     */
    private void sendSms(final String phoneNo) {
        // "91" is put before the number sent to the service, while VerificationFragment receives
        // the bare number.
        BradaVelService.getInstance().RequestValidation(ValidationType.SMS, "91" + phoneNo, new AsyncResponse() {
            @Override
            public void OnRequestCompleted(int httpStatus, Map<String, Object> result, String error) {
                // Only a 200 with a result map yields a key; any other answer goes to GeneralUtil
                // for error handling.
                if (httpStatus == 200 && result != null) {
                    validationKey = String.valueOf(result.get("id"));
                } else {
                    GeneralUtil.handleValidationServiceError(httpStatus, result, error, activity);
                }
                callVerification(phoneNo);
            }
        });
    }

    /**
     * The user name is read from the field as it stands when the SMS reply arrives.
     */
    private void callVerification(String phoneNo) {
        VerificationFragment verificationFragment = new VerificationFragment();
        Bundle args = new Bundle();
        args.putString("validation_key", validationKey);
        args.putString("phone_number", phoneNo);
        args.putString("verificationcode", verificationCode);
        args.putString("user_name", userName.getText().toString().trim());
        verificationFragment.setArguments(args);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException.
        GeneralUtil.replaceFragment(verificationFragment, true, (AppCompatActivity) activity);
    }
}
