/*
 * Collects what a social sign-up still needs after Facebook: a user name, a phone number, and an
 * e-mail address only when UserPrefrences holds no Facebook e-mail. The next button or the
 * keyboard's Done action runs checkValidation, which stops at the first problem with a toast. On
 * success an e-mail typed here that is longer than four characters is saved as the Facebook
 * e-mail, and a request carrying the user name is posted. A reply with response code 200 opens
 * VerificationFragment with the phone number stripped of spaces, and every reply with a response
 * object shows its message. While the user types, a text watcher and a key listener on the phone
 * field share phoneNumberLength to insert and remove space separators.
 */
package com.telvavan.seven.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;

import org.json.JSONObject;

public class SignupSocialFragment extends Fragment implements View.OnClickListener, JsonRequestHandler.RequestResponseListener {

    private FragmentActivity activity;
    @Nullable
    @BindView(R.id.userNameEditText)
    EditText userNameEditText;
    @Nullable
    @BindView(R.id.userEmailEditText)
    EditText userEmailEditText;
    @Nullable
    @BindView(R.id.emailView)
    View emailView;
    @BindView(R.id.mobileNumber)
    @Nullable
    EditText mobileNumber;

    @Nullable
    @BindView(R.id.view)
    View view;

    private Unbinder unBinder;

    /**
     * Set by checkValidation and read afterwards: emails by onClick, phoneNumber and userName by
     * openVerificationFragment. emails is only assigned when Facebook supplied no address.
     */
    private String userName, phoneNumber, emails;
    /**
     * Length of the phone text at the last delete key. The text watcher adds a separator only when
     * the new text is longer than this, so text trimmed by a delete does not get one back.
     */
    int phoneNumberLength;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_social_signup, container, false);
        activity = getActivity();
        unBinder = ButterKnife.bind(this, rootView);
        // Runs after bind, so the view field is already set when it is passed on.
        GeneralUtil.showViewOnSoftKey(rootView, view);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
        // Once a view: each call adds another separator watcher to the phone field.
        setListener();
        GeneralUtil.trackInMixpanel(activity,"SocialSignUp");
    }

    // The email field is only needed when Facebook did not supply an email
    private void initializeData() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        if (userPrefrences.getFbEmail()!=null&&userPrefrences.getFbEmail().length()!=0){
            userEmailEditText.setVisibility(View.GONE);
            emailView.setVisibility(View.GONE);
        }else {
            userEmailEditText.setVisibility(View.VISIBLE);
            emailView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    /**
     * Bound to nextText, which may be absent from the layout, and also called from the Done
     * action; the view argument is not used.
     */
    @Optional
    @OnClick(R.id.nextText)
    @Override
    public void onClick(View view) {
        if (checkValidation()) {
            // Only an address typed here reaches setFbEmail, and only when it is longer than four
            // characters.
            if (emails!=null&&emails.length()>4) {
                UserPrefrences.getInstance(activity).setFbEmail(emails);
            }
            requestForSocialValidation();
        }
    }

    private void setListener() {
        mobileNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // IME Done runs the same validation, e-mail storing and request as nextText.
                // Returning true consumes only that action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    GeneralUtil.disableForSecond(mobileNumber);
                    onClick(v);
                    handled = true;
                }
                return handled;
            }
        });


        // Inserts a space separator after the 2nd, 6th and 10th character while typing
        mobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The length counts separators already inserted. Typing 12345678 gives "12 " at
                // length 2, "12 345 " at length 6 and "12 345 678 " at length 10. setText fires
                // this method again with one more character, which matches none of 2, 6 or 10, so
                // it goes no deeper.
                if ((s.toString().length() > phoneNumberLength) && s != null && (s.toString().length() == 2 || s.toString().length() == 6 || s.toString().length() == 10)) {
                    mobileNumber.setText(mobileNumber.getText().toString() + " ");
                    mobileNumber.setSelection(mobileNumber.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On delete, drops a trailing separator space
        mobileNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Records the length before the deletion, e.g. 7 for "12 345 ". Trimming to
                    // "12 345" gives 6, which is not above 7, so the watcher adds no space back.
                    // Returning false leaves the key to the field's own handling as well.
                    phoneNumberLength = mobileNumber.getText().toString().length();
                    if (mobileNumber.getText().toString().endsWith(" ")) {
                        mobileNumber.setText(mobileNumber.getText().toString().substring(0, mobileNumber.getText().toString().length() - 1));
                        mobileNumber.setSelection(mobileNumber.getText().length());
                    }
                }
                return false;
            }
        });
    }

    private void requestForSocialValidation() {
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        // Only the user name goes into this request; the phone number and e-mail stay in fields
        // and preferences.
        JSONObject json = new JsonRequestMaker().getSocialJosn(userNameEditText.getText().toString());
        Log.d("JsonRequest", "" + json.toString());
        hander.sendJsonRequestForPost("https://app-backend.example/api/webservice/getResponse/", json);
        hander.setFlagForReturn(1);
    }


    /**
     * Checks run in order: the e-mail (only without a Facebook e-mail), then the name, then the
     * phone. The first failure shows a toast and returns false. Dashes are removed from the phone
     * number but spaces stay. A true result from checkValidUserName counts as an invalid name.
     */
    private boolean checkValidation() {
        boolean validation = false;
        userName = userNameEditText.getText().toString().trim();
        phoneNumber = mobileNumber.getText().toString().trim();
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        if (userPrefrences.getFbEmail()==null||userPrefrences.getFbEmail().length()==0) {
            emails = userEmailEditText.getText().toString();
            if (emails.equals("")) {
                GeneralUtil.showToast(activity,"Please Enter Email");
                return validation;
            } else if (!GeneralUtil.checkEMail(emails)) {
                GeneralUtil.showToast(activity,"Please Enter Valid Email");
                return validation;
            }
        }
        if (phoneNumber != null) {
            phoneNumber = phoneNumber.replace("-", "");
        }
        if (userName == null || userName.length() == 0) {
            GeneralUtil.showToast(activity, "Please Enter User Name");
        } else if (GeneralUtil.checkValidUserName(userName)) {
            GeneralUtil.showToast(activity, "Please Enter Valid Name");
        } else if (phoneNumber == null || phoneNumber.length() == 0) {
            GeneralUtil.showToast(activity, "Please Enter Phone Number");
        } else {
            validation = true;
        }
        return validation;
    }

    @Override
    public void onSuccess(JSONObject object, int flag) {
        Log.e("SignUpObject", object.toString());
        // flag is not consulted. A code 200 reply opens verification, and the response message is
        // toasted for any code, 200 included.
        if (object != null) {
            JSONObject jsonRespoonse = object.optJSONObject("response");
            if (jsonRespoonse != null) {
                if (jsonRespoonse.optInt("code") == 200) {
                    try {
                        openVerificationFragment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                GeneralUtil.showToast(activity, jsonRespoonse.optString("message"));
            }
        }
    }

    private void openVerificationFragment() {
        VerificationFragment verificationFragment = new VerificationFragment();
        Bundle bundle = new Bundle();
        // Separator spaces are removed here, and checkValidation already removed dashes, so the
        // typed "12 345 678 " is passed as "12345678".
        bundle.putString("phone_number", phoneNumber.replaceAll("\\s+", ""));
        bundle.putBoolean("fblogins", true);
        bundle.putString("user_name", userName);
        verificationFragment.setArguments(bundle);
        GeneralUtil.addFragment(verificationFragment, true, activity);

    }

    @Override
    public void onFailure() {

    }
}
