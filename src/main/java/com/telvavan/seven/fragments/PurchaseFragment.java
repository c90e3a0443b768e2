/*
 * Shows a purchase-type chooser that greets the user by first name from UserPrefrences and offers
 * single purchase or subscription. A click on either layout stores a matching cart-type string in
 * UserPrefrences. It then pushes a SinglePurchaseFragment whose "purchasetype" argument holds the
 * chosen header string. The fragment also listens to a JsonRequestHandler for a product POST: it
 * logs the reply on success and posts a FragmentPositionEvent on failure. The binder created in
 * onCreateView is released in onDestroyView, so bound views are valid only between those two
 * calls.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.event.FragmentPositionEvent;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class PurchaseFragment extends Fragment implements View.OnClickListener, JsonRequestHandler.RequestResponseListener {

    /**
     * Bound as optional, so these fields stay null when the inflated layout lacks the id.
     */
    @Nullable
    @BindView(R.id.singlePurchaseLayout)
    LinearLayout singlePurchaseLayout;
    @Nullable
    @BindView(R.id.multiPurchaseLayout)
    LinearLayout multiPurchaseLayout;
    private Unbinder unBinder;
    /**
     * Captured in onCreateView. Later preference, resource and fragment-transaction calls read
     * through it, so they expect it to be set by then.
     */
    private Activity activity;
    @Nullable
    @BindView(R.id.showItemRecyclerView)
    RecyclerView showItemRecyclerView;
    @Nullable
    @BindView(R.id.userName)
    TextView userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_purchase, container, false);
        activity = getActivity();
        // Binding has to happen after inflation and before onViewCreated, because initializeData
        // reads userName there.
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
        GeneralUtil.trackInMixpanel(activity, "Purchase");
    }

    private void initializeData() {
        // The greeting is "Hello, " followed by the stored first name.
        userName.setText("Hello, "+UserPrefrences.getInstance(activity).getUserFirstName());
    }

    /**
     * Builds the request body from the stored user id and session id and posts it. The reply comes
     * back through onSuccess or onFailure on this fragment.
     */
    private void requestForProduct(){
        UserPrefrences prefrences = UserPrefrences.getInstance(activity);
        JsonRequestHandler hander=new JsonRequestHandler(activity,this);
        JSONObject json=new JsonRequestMaker().createProductJson(prefrences.getUserId(),prefrences.getSessionId());
        hander.sendJsonRequestForPost("https://api.store.example/api/webservice/getResponse/",json);
    }

    @Override
    public void onSuccess(JSONObject object, int flag) {
        // The reply is only logged. The flag is not read.
        Log.e("GetProduct",""+object.toString());
    }

    @Override
    public void onFailure() {
        Log.e("Failed","Failed");
        // Posts to the default EventBus so that any subscriber can react to the failed request.
        EventBus.getDefault().post(new FragmentPositionEvent());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unBinder is null if onCreateView never ran. Unbinding nulls the bound fields and
        // detaches their click listeners.
        if(unBinder!=null)
            unBinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Optional
    @OnClick({R.id.singlePurchaseLayout, R.id.multiPurchaseLayout})
    public void onClick(View v) {
        // Any id other than the two purchase layouts matches no case and does nothing.
        switch (v.getId()){
            case R.id.singlePurchaseLayout: 
                GeneralUtil.disableForSecond(singlePurchaseLayout);
                // SevenBoxFragment later reads this stored cart type to set its cart label, so the
                // choice made here carries into that screen.
                UserPrefrences.getInstance(activity).setCartType(activity.getResources().getString(R.string.addtocart));
                openFragment(activity.getResources().getString(R.string.singlepurchase));
                break;
            case R.id.multiPurchaseLayout:
                GeneralUtil.disableForSecond(multiPurchaseLayout);
                UserPrefrences.getInstance(activity).setCartType(activity.getResources().getString(R.string.subscribe));
                openFragment(activity.getResources().getString(R.string.subscription));
                break;
        }
    }
    /**
     * The header string becomes the "purchasetype" argument of the new fragment. The cast assumes
     * the host activity is an AppCompatActivity.
     */
    private void openFragment(String header) {
            Fragment fragment = new SinglePurchaseFragment();
            Bundle bundle = new Bundle();
            bundle.putString("purchasetype", header);
            fragment.setArguments(bundle);
            GeneralUtil.addFragment(fragment,true,(AppCompatActivity) activity);
    }
}
