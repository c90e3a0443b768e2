/*
 * Shows a password reset form: the user types an email, and either the keyboard's done action or a
 * tap on the enter view validates it and, if it passes, posts it as JSON through
 * JsonRequestHandler. The fragment is that request's listener, so onSuccess shows the message from
 * the response's "response" object as a toast and onFailure only logs. Views are bound in
 * onCreateView, hidden and then animated in onViewCreated, and released in onDestroyView. When
 * checkValidation rejects the input it shows a toast and puts focus back on the field.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.utils.GeneralUtil;

import org.json.JSONObject;

public class ForgotFragment extends Fragment implements View.OnClickListener, JsonRequestHandler.RequestResponseListener {
    @Nullable
    @BindView(R.id.email)
    EditText email;
    @Nullable
    @BindView(R.id.resetPin)
    TextView resetPin;
    @Nullable
    @BindView(R.id.enter)
    TextView enter;

    private Activity activity;
    private Unbinder unBinder;
    /**
     * Set by checkValidation to the trimmed input; requestForForget reads the field text again
     * instead of this value.
     */
    private String emailId;

    public ForgotFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        activity = getActivity();
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
        setAnimation();
        setListener();
        GeneralUtil.trackInMixpanel(activity, "ForgotPassword");
    }

    /**
     * All three views are hidden first, then GeneralUtil.showAnimation is called on each one.
     */
    private void setAnimation() {
        setVisibility();
        GeneralUtil.showAnimation(activity, email);
        GeneralUtil.showAnimation(activity, resetPin);
        GeneralUtil.showAnimation(activity, enter);
    }

    private void setVisibility() {
        GeneralUtil.inVisibleView(email);
        GeneralUtil.inVisibleView(resetPin);
        GeneralUtil.inVisibleView(enter);
    }

    /**
     * Returns true only for IME_ACTION_DONE, so that action is used up even when validation fails;
     * any other action returns false and gets the default handling.
     */
    private void setListener() {
        email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean done=false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (checkValidation()) {
                        requestForForget();
                    }
                    done=true;
                }
                return done;
            }
        });
    }

    private void initializeData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null)
            unBinder.unbind();
    }

    /**
     * Reached through the binding's debounced listener; only the enter view is handled.
     */
    @OnClick(R.id.enter)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enter:
                if (checkValidation())
                    requestForForget();
                break;
        }
    }

    /**
     * Returns true only for a non-empty trimmed input that GeneralUtil.checkEMail accepts; for
     * example, input of only spaces trims to nothing and gives the "Please Enter Email" toast and
     * false.
     */
    private boolean checkValidation() {
        boolean validation = false;
        emailId = email.getText().toString().trim();

        if (emailId.equals("")) {
            GeneralUtil.showToast(activity, "Please Enter " + "Email");
            email.requestFocus();
        } else {
            if (!GeneralUtil.checkEMail(emailId)) {
                GeneralUtil.showToast(activity, "Please Enter Valid " + "Email");
                email.requestFocus();
            } else
                validation = true;
        }
        return validation;
    }

    /**
     * The handler is built with this fragment as its listener, so the result comes back through
     * onSuccess or onFailure.
     */
    private void requestForForget() {
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        JSONObject json = new JsonRequestMaker().createForgotJson(email.getText().toString().trim());
        Log.d("JsonRequest", "" + json.toString());
        hander.sendJsonRequestForPost("https://shop.example/api/webservice/getResponse/", json);
    }


    @Override
    public void onSuccess(JSONObject response, int flag) {
        Log.e("ForgetPassword", "" + response.toString());
        if (response != null) {
            // optJSONObject returns null when "response" is missing or is not an object, and then
            // no toast is shown.
            JSONObject msgResponse = response.optJSONObject("response");
            if (msgResponse != null) {
                String message = msgResponse.optString("message");
                GeneralUtil.showToast(activity, message);
            }
        }
    }

    @Override
    public void onFailure() {
        Log.e("Failed", "Failed");
    }
}
