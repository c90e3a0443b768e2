/*
 * Lists the user's orders fetched from the server and opens an order's details when the adapter
 * reports a tap. onViewCreated sets up the RecyclerView with a new adapter. Only the first time
 * for this fragment instance, it also posts a get-orders request built from the stored user and
 * session ids. The response arrives in onSuccess, which picks between the empty view and the list
 * by response code and parses the orders into the adapter. onResume attaches the detail-opening
 * listener to the adapter, and a failed request posts a FragmentPositionEvent on the EventBus.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.adapters.MyOrderRecyclerAdapter;
import com.telvavan.seven.bean.OrderBean;
import com.telvavan.seven.event.FragmentPositionEvent;
import com.telvavan.seven.network.GenericParser;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class MyOrdersFragment extends Fragment implements View.OnClickListener, JsonRequestHandler.RequestResponseListener {
    private Activity activity;
    @Nullable
    @BindView(R.id.headerText)
    TextView headerText;
    @Nullable
    @BindView(R.id.orderRecyclerView)
    RecyclerView orderRecyclerView;
    private MyOrderRecyclerAdapter myOrderRecyclerAdapter;
    /**
     * Starts true and is cleared on the first onViewCreated, so the request is sent once per
     * fragment instance; initializeData still runs each time the view is created.
     */
    private boolean isInitiate = true;
    private Unbinder unBinder;
    @Nullable
    @BindView(R.id.noOrder)
    View noOrder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_order, container, false);
        activity = getActivity();
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
        if (isInitiate) {
            isInitiate = false;
            requestForGetOrders();
        }
      GeneralUtil.trackInMixpanel(activity,"MyOrder");
    }

    @Override
    public void onResume() {
        super.onResume();
        setListener();
    }

    /**
     * Method used to add the order listner in the list.
     */
    private void setListener() {
        // Registration is skipped when no adapter has been created yet; otherwise it runs on every
        // resume.
        if (myOrderRecyclerAdapter != null) {
            myOrderRecyclerAdapter.addMyOrderListener(new MyOrderRecyclerAdapter.MyOrderListener() {
                @Override
                public void openOrderDetails(OrderBean orderBean) {
                    Fragment fragment = new OrderDetailsFragment();
                    Bundle bundle = new Bundle();
                    // The tapped OrderBean travels as a Parcelable under the key "bean" in the new
                    // fragment's arguments.
                    bundle.putParcelable("bean", orderBean);
                    fragment.setArguments(bundle);
                    GeneralUtil.addFragment(fragment, true, (AppCompatActivity) activity);
                }
            });
        }
    }

    /**
     * Method used to request for get orders.
     */
    private void requestForGetOrders() {
        UserPrefrences userPrefrences = UserPrefrences.getInstance(activity);
        JsonRequestHandler hander = new JsonRequestHandler(activity, this);
        JsonRequestMaker jsonRequestMaker = new JsonRequestMaker();
        // The JSON body carries the user id and session id stored in UserPrefrences.
        JSONObject jsonObject = jsonRequestMaker.createGetOrderJson(userPrefrences.getUserId(), userPrefrences.getSessionId());
        hander.sendJsonRequestForPost("https://shop.example/api/webservice/getResponse/", jsonObject);
        hander.setFlagForReturn(1);
    }

    /**
     * Method used to initialize the data.
     */
    private void initializeData() {
        // A new adapter and LinearLayoutManager are created each time the view is built, because
        // the RecyclerView from onCreateView starts without either.
        myOrderRecyclerAdapter = new MyOrderRecyclerAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        orderRecyclerView.setLayoutManager(layoutManager);
        orderRecyclerView.setAdapter(myOrderRecyclerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unBinder stays null only if onCreateView never ran its bind.
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @OnClick(R.id.closeIcon)
    @Optional
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIcon:
                getFragmentManager().popBackStack();
                break;
        }
    }


    @Override
    public void onSuccess(final JSONObject object, int requestCode) {
        if (object != null) {
            try {
                JSONObject jsonObject = object.optJSONObject("response");
                if (jsonObject != null) {
                    // Codes are compared as strings from the inner "response" object. "204" shows
                    // noOrder, hides the list and toasts the server's message. "200" shows the
                    // list and parses the orders. Any other code leaves the views as they were.
                    if (jsonObject.optString("code").equalsIgnoreCase("204")) {
                        if (noOrder != null) {
                            noOrder.setVisibility(View.VISIBLE);
                        }
                        orderRecyclerView.setVisibility(View.GONE);
                        GeneralUtil.showToast(activity, jsonObject.optString("message"));
                    } else if (jsonObject.optString("code").equalsIgnoreCase("200")) {
                        if (noOrder != null) {
                            noOrder.setVisibility(View.GONE);
                        }
                        orderRecyclerView.setVisibility(View.VISIBLE);
                        getOrderList(object);
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Method used to get the Order list from the response of the service.
     *
     * @param jsonObject the service response
     */
    private void getOrderList(JSONObject jsonObject) {
        OrderBean orderbean = new OrderBean();
        // The parser is given a template bean, the "orders" key and the whole response object, not
        // the inner "response" one. When getListObject is null, nothing is stored and the adapter
        // keeps its current list.
        GenericParser<OrderBean> parser = new GenericParser<OrderBean>(orderbean, "orders", true, jsonObject);
        if (parser != null && parser.getListObject() != null) {
            myOrderRecyclerAdapter.setList(parser.getListObject());
            // The stored order count becomes the parsed list size; for example, three parsed
            // orders store 3.
            UserPrefrences.getInstance(activity).setNoOfOrder(parser.getListObject().size());
        }
    }

    @Override
    public void onFailure() {
        Log.e("RequestJsonForGetOrder", "RequestJson");
        // Failure only logs and posts a FragmentPositionEvent; the views are not changed here.
        EventBus.getDefault().post(new FragmentPositionEvent());
    }

}
