/*
 * Shows the signed-in user's first subscription and lets them turn it off. onViewCreated hides
 * both the subscription and empty-state layouts, then posts a subscriptions request through
 * JsonRequestHandler with this fragment as the listener. onSuccess routes each reply by the
 * handler's flag: the list reply goes to subscription(), which picks a layout, parses the list
 * into orderBeanList and styles the first order by its status. Tapping cancelText asks for
 * confirmation, then requestForUpdateSubscription posts an "off" update for the first order under
 * flag 1, and that reply is shown as a toast. orderBeanList is the state shared between the list
 * reply and the cancel request, so cancelling sends nothing until a list has arrived.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.OrderBean;
import com.telvavan.seven.event.FragmentPositionEvent;
import com.telvavan.seven.network.GenericParser;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utility.ShowAlertDialog;
import com.telvavan.seven.utils.GeneralUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

/*
    This Fragment Perform Action For Displaying Subscription
 */
public class MySubscriptionFragment extends Fragment implements View.OnClickListener, JsonRequestHandler.RequestResponseListener {


    /**
     * Captured in onCreateView and used by the requests and callbacks for context and resources.
     */
    private Activity activity;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which clears the bound view
     * fields.
     */
    private Unbinder unBinder;


    /**
     * Orders parsed from the last subscriptions reply; only the first entry is shown or cancelled,
     * and it stays null until a reply with a list arrives.
     */
    private List<OrderBean> orderBeanList;

    
    @Nullable
    @BindView(R.id.subscriptionLayout)
    View subscriptionLayout;


    @Nullable
    @BindView(R.id.nosubscriptionLayout)
    View nosubscriptionLayout;


    @Nullable
    @BindView(R.id.productName)
    TextView productName;


    @Nullable
    @BindView(R.id.productStatus)
    TextView productStatus;

    @Nullable
    @BindView(R.id.dateTextView)
    TextView dateTextView;

    /**
     * Shown together with cancelLayout only for an active subscription, through setVisibility.
     */
    @Nullable
    @BindView(R.id.deliveryLayout)
    LinearLayout deliveryLayout;

    @Nullable
    @BindView(R.id.cancelLayout)
    LinearLayout cancelLayout;

    @Nullable
    @BindView(R.id.cancelText)
    TextView cancelText;

    /**
     * Hidden for expired and cancelled subscriptions.
     */
    @Nullable
    @BindView(R.id.statusLayout)
    LinearLayout statusLayout;

    /*
        This Method Called When Fragment Is Creating
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /*
        This Method Called For Creation Of Views At Initial Time Of Fragment Creation
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subscription, container, false);
        activity = getActivity();
        // Binding must follow inflation; the returned Unbinder is kept for onDestroyView.
        unBinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    /*
        This Method Called After All Views Are Created
     */

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both layouts start hidden so neither shows until the reply decides which one applies.
        initializeData();
        requestForMySubscription();
        GeneralUtil.trackInMixpanel(activity, "Subscription");
    }
    /*
        This Method Initialize Data For Display
     */
    private void initializeData() {
        nosubscriptionLayout.setVisibility(View.GONE);
        subscriptionLayout.setVisibility(View.GONE);
    }

    /*
        This Method Send request For requirement of Subscription Details
     */
    private void requestForMySubscription() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        // This fragment receives the reply in onSuccess or onFailure; no return flag is set here,
        // while the turn-off request sets 1.
        JsonRequestHandler jsonRequestHandler = new JsonRequestHandler(activity,this);
        JSONObject jsonObject = new JsonRequestMaker().getSubscriptionsJson(userPrefrences.getUserId(),userPrefrences.getSessionId());
        Log.d("JsonRequest", "" + jsonObject.toString());
        jsonRequestHandler.sendJsonRequestForPost("https://api.shop.example/api/webservice/getResponse/", jsonObject);
    }


    /*
        This Method Called For Resuming
     */
    @Override
    public void onResume() {
        super.onResume();

        // Replaces the debounced listener that the view binding put on cancelText with this
        // fragment; both paths lead to onClick.
        cancelText.setOnClickListener(this);
    }

    /*
        This Method Perform action For Updating Subscription Status
     */
    private void requestForUpdateSubscription() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        JsonRequestHandler jsonRequestHandler = new JsonRequestHandler(activity,this);
        try {
            // A tap before the list reply arrives, or with an empty list, sends no request and
            // shows nothing.
            if(orderBeanList!=null && orderBeanList.size()>0){
                // Asks to set the first order's subscription to "off", with its id turned into a
                // string.
                JSONObject jsonObject = new JsonRequestMaker().updateSubscription(userPrefrences.getUserId(),userPrefrences.getSessionId(),orderBeanList.get(0).getId()+"","off");
                Log.d("JsonLatestSubscription", "" + jsonObject.toString());
                // Flag 1 makes onSuccess route this reply to subscriptionForTurnOff instead of the
                // list parser.
                jsonRequestHandler.setFlagForReturn(1);
                jsonRequestHandler.sendJsonRequestForPost("https://api.shop.example/api/webservice/getResponse/", jsonObject);
            }
        }
        catch (Exception e){
            // Failures while building or sending the request are only logged.
            Log.e("Exception",e.toString());
        }
    }


    /*
        This View Is Called When View Is Destroying
     */

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears every bound view field and the cancelText click listener.
        if (unBinder != null) {
            unBinder.unbind();
        }
    }



    /**
     * Dispatches on the flag set on the request's handler: 0 goes to the list parser, 1 to the
     * turn-off message, and any other flag is ignored.
     */
    @Override
    public void onSuccess(JSONObject jsonObject, int flag) {
        Log.e("Subscription",""+jsonObject.toString());
        if(jsonObject!=null){
            if(flag==0){
                //Taking JsonObject for Subscription Details
                subscription(jsonObject);
            }

            if(flag==1)
            {
                //Taking JsonObject AFter Turn OFF Response Success
                subscriptionForTurnOff(jsonObject);
            }
        }

    }

    /*
        This Method Initialize Data After Processing For Turn Off Response
     */
    private void subscriptionForTurnOff(JSONObject jsonObject) {
        //Parsing JsonObject For Response
        JSONObject responseJsonObject = jsonObject.optJSONObject("response");
        // Only the server's message text is shown; a reply without a response object shows
        // nothing.
        if (responseJsonObject != null) {
            GeneralUtil.showToast(activity, "" + responseJsonObject.optString("message"));
        }
    }


    /*
        This Method Initialize Data after Processing For Subscription
     */
    private void subscription(JSONObject jsonObject) {
        //Parsing JsonObject
        JSONObject responseJsonObject = jsonObject.optJSONObject("response");
        // A response code of "204", compared ignoring case, shows the empty-state layout; any
        // other code, or a missing response object, shows the subscription layout.
        if (responseJsonObject != null && responseJsonObject.optString("code") != null && responseJsonObject.optString("code").equalsIgnoreCase("204")) {
            if (nosubscriptionLayout != null) {
                nosubscriptionLayout.setVisibility(View.VISIBLE);
            }
            if (subscriptionLayout != null) {
                subscriptionLayout.setVisibility(View.GONE);
            }

        } else {
            if (nosubscriptionLayout != null) {
                nosubscriptionLayout.setVisibility(View.GONE);
            }
            if (subscriptionLayout != null) {
                subscriptionLayout.setVisibility(View.VISIBLE);
            }

        }
        //Parsing JsonObject
        OrderBean orderBean = new OrderBean();
        // The parser gets an empty OrderBean and the "subscriptions" key of the whole reply, not
        // of the response object.
        GenericParser<OrderBean> rs = new GenericParser<>(orderBean, "subscriptions", true, jsonObject);

        // When no list is parsed, orderBeanList and the stored subscription count keep their
        // earlier values.
        if(rs!=null && rs.getListObject()!=null){
            orderBeanList = rs.getListObject();
            // The stored count is the full list size, even though only the first order is
            // displayed.
            UserPrefrences.getInstance(activity).setNoOfSubscription(rs.getListObject().size());
        }

        if(orderBeanList!=null && !orderBeanList.isEmpty() && orderBeanList.get(0)!=null){
            OrderBean orderBean1 = orderBeanList.get(0);
            // Any failure here, such as an order with no line items, is swallowed and leaves the
            // earlier texts, while the status styling below still runs.
            try{
                productName.setText("Your  "+orderBean1.getLineItemBeanArrayList().get(0).getName()+" Subscription is");
                productStatus.setText(""+orderBean1.getStatus());
            }
            catch (Exception e){
                // ignored
            }

           //Setting views depending on the subscription status
            try {
                // Status is matched ignoring case, so "Active" and "active" both give the green
                // badge with the delivery and cancel rows shown; an unlisted status keeps the
                // current badge and row visibility.
                if(orderBean1.getStatus()!=null)
                {
                    // pending, on-hold and pending-cancel share the yellow badge and hide the
                    // delivery and cancel rows.
                    if(orderBean1.getStatus().equalsIgnoreCase("pending"))
                    {
                        productStatus.setBackgroundResource(R.drawable.rounded_rectangle_yellow);
                        setVisibility(false);
                    }
                    else  if(orderBean1.getStatus().equalsIgnoreCase("on-hold"))
                    {
                        productStatus.setBackgroundResource(R.drawable.rounded_rectangle_yellow);
                        setVisibility(false);
                    }
                    else if(orderBean1.getStatus().equalsIgnoreCase("active"))
                    {
                        productStatus.setBackgroundResource(R.drawable.rounded_rectangle_green);
                        setVisibility(true);
                    }
                    else if(orderBean1.getStatus().equalsIgnoreCase("pending-cancel"))
                    {
                        productStatus.setBackgroundResource(R.drawable.rounded_rectangle_yellow);
                        setVisibility(false);
                    }
                    else if(orderBean1.getStatus().equalsIgnoreCase("expired"))
                    {
                        // Expired and cancelled hide the rows and the whole status line, and
                        // replace the product sentence with a fixed string.
                        setVisibility(false);
                        statusLayout.setVisibility(View.GONE);
                        productName.setText(activity.getResources().getString(R.string.yourproducthasbeenexpired));
                    }
                    else if(orderBean1.getStatus().equalsIgnoreCase("cancelled"))
                    {
                        setVisibility(false);
                        statusLayout.setVisibility(View.GONE);
                        productName.setText(activity.getResources().getString(R.string.yourproducthasbeencancelled));
                    }

                    // The next payment date is shown for any status that has a billing schedule,
                    // including expired and cancelled.
                    if(orderBean1!=null && orderBean1.getBillingSchedule()!=null){
                        String strDate =  GeneralUtil.changeStringIntoDateWithDay(orderBean1.getBillingSchedule().getNextPaymentAt());
                        Log.e("NextBillingDate"," "+strDate);
                        dateTextView.setText(""+strDate);

                    }

                }

            }
            catch (Exception e){
               // Errors here are printed and leave the screen as it was set so far.
               e.printStackTrace();
            }


        }

    }




    /**
     * true shows both the delivery and cancel rows and false hides both; only the active status
     * passes true.
     */
    private void setVisibility(boolean isActive) {
        if(isActive) {
            deliveryLayout.setVisibility(View.VISIBLE);
            cancelLayout.setVisibility(View.VISIBLE);
        } else {
            deliveryLayout.setVisibility(View.GONE);
            cancelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a network error toast and posts a FragmentPositionEvent on the default EventBus for
     * whatever subscribers handle it.
     */
    @Override
    public void onFailure() {
        GeneralUtil.showToast(activity,activity.getResources().getString(R.string.network_problem_try_latter));
        EventBus.getDefault().post(new FragmentPositionEvent());
    }

    @Optional
    @OnClick({R.id.cancelText})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelText:
                showAlert();
                break;
        }
    }


    /**
     * OK sends the turn-off request for the first order; the whichAlert argument is not read.
     */
    private void showAlert() {
        new ShowAlertDialog(activity, new ShowAlertDialog.AlertDialogListener() {
            @Override
            public void ok(String whichAlert) {
                requestForUpdateSubscription();

            }
        }).showAlertDialogOKCancel(activity.getResources().getString(R.string.cancellation), activity.getResources().getString(R.string.areyousureyouwanttocancel));
    }
}
