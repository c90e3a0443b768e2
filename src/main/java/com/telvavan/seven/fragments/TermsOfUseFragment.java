/*
 * Shows the terms of use. Once the view exists, a POST built by JsonRequestMaker goes out through
 * JsonRequestHandler with this fragment as the listener. onSuccess then loads the returned HTML
 * into the WebView, or toasts the server's message. ButterKnife binds the optional header, WebView
 * and close icon in onCreateView and unbinds them in onDestroyView. The close icon pops the back
 * stack.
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
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.utils.GeneralUtil;

import org.json.JSONObject;

/**
 * Fetches the terms page from the server and shows its HTML. "isfromlogin" (opened before login)
 * only gives the header the brand colour.
 */
public class TermsOfUseFragment extends Fragment implements View.OnClickListener, JsonRequestHandler.RequestResponseListener {
    @Nullable
    @BindView(R.id.headerText)
    TextView headerText;
    @Nullable
    @BindView(R.id.web)
    WebView web;

    private Activity activity;
    private Unbinder unBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_terms_of_use, container, false);
        // Kept for later use in onViewCreated and in onSuccess, where the colour lookup and the
        // toasts need a context.
        activity = getActivity();
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // getBoolean yields false for a missing key, so only an explicit true recolours the
        // header.
        if (bundle != null && bundle.getBoolean("isfromlogin")) {
            headerText.setBackgroundColor(activity.getResources().getColor(R.color.headercolor));
        }
        // The request is sent on every view creation, so coming back to this fragment from the
        // back stack fetches the terms again.
        requestForTerms();
        GeneralUtil.trackInMixpanel(activity, "TermsOfUse");
    }

    private void requestForTerms() {
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        JSONObject json = new JsonRequestMaker().getTermsAndCondition();
        Log.d("JsonRequest", "" + json.toString());
        hander.sendJsonRequestForPost("https://shop.example/api/webservice/getResponse/", json);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @OnClick(R.id.closeIcon)
    @Optional
    @Override
    public void onClick(View view) {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int flag) {
        // A reply without a response object is ignored with no message. optInt gives 0 when code
        // is missing, so such a reply takes the toast branch with optString's empty text.
        JSONObject response = jsonObject.optJSONObject("response");
        if (response != null) {
            if (response.optInt("code") == 200) {
                web.loadData(response.optString("content"), "text/html; charset=UTF-8", null);
            } else {
                GeneralUtil.showToast(activity, response.optString("message"));
            }
        }
    }

    @Override
    public void onFailure() {

    }
}
