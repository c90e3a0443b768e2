/*
 * Shows one past order. onCreateView inflates the layout, binds the views with ButterKnife and
 * keeps the activity. onViewCreated then reads an OrderBean from the arguments under the key
 * "bean" and fills the item list, payment mode, price lines, billing contact and header from it.
 * initializeData depends on the views bound in onCreateView, and onDestroyView releases those
 * bindings. Tapping the close icon pops this fragment off the back stack.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.adapters.ShoppingCartRecyclerAdapter;
import com.telvavan.seven.bean.AddressBean;
import com.telvavan.seven.bean.OrderBean;
import com.telvavan.seven.utils.GeneralUtil;

/**
 * Fragment for displaying the details of an order
 */
public class OrderDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Handle returned by ButterKnife.bind; it is kept so onDestroyView can clear the bound view
     * fields.
     */
    private Unbinder unBinder;
    @Nullable
    @BindView(R.id.closeIcon)
    ImageView closeIcon;
    @Nullable
    @BindView(R.id.orderDetailsRecyclerView)
    RecyclerView orderDetailsRecyclerView;
    /**
     * Order being shown. It stays null when there are no arguments or no "bean" entry, and every
     * order-specific step in initializeData is then skipped.
     */
    OrderBean orderBean;
    @Nullable
    @BindView(R.id.cardNumber)
    TextView cardNumber;
    @Nullable
    @BindView(R.id.expiryDate)
    TextView expiryDate;
    @Nullable
    @BindView(R.id.cvvNo)
    TextView cvvNo;
    @Nullable
    @BindView(R.id.originalPrice)
    TextView originalPrice;
    @Nullable
    @BindView(R.id.discount)
    TextView discount;
    @Nullable
    @BindView(R.id.shippingCharge)
    TextView shippingCharge;
    @Nullable
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @Nullable
    @BindView(R.id.name)
    TextView name;
    @Nullable
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @Nullable
    @BindView(R.id.address)
    TextView address;
    @Nullable
    @BindView(R.id.headerText)
    TextView headerText;
    @Nullable
    @BindView(R.id.cashOnDelivery)
    ImageView cashOnDelivery;
    @Nullable
    @BindView(R.id.cardDetails)
    LinearLayout cardDetailsLayout;
    @Nullable
    @BindView(R.id.phoneLayout)
    TextView phoneLayout;
    @Nullable
    @BindView(R.id.addresssLayout)
    View addresssLayout;
    private ShoppingCartRecyclerAdapter adapter;
    /**
     * Host activity captured in onCreateView; it is used for resources, the adapter and tracking.
     */
    private Activity activity;


    /**
     * Inflates the layout of the fragment and binds its views
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_details, container, false);
        activity = getActivity();
        // Binding must follow inflation because it looks views up in the inflated tree; every
        // bound field is null before this call.
        unBinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Fills the views with the order data
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, which initializeData needs.
        initializeData();

        //Track Mixpanel data
        GeneralUtil.trackInMixpanel(activity, "OrderDetails");
    }

    /**
     * InitializeData reads the order from the bundle and shows its details
     */
    private void initializeData() {
        closeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.close_icon));
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderBean = bundle.getParcelable("bean");
        }
        // The adapter and layout manager are attached even when no order arrived, so the list just
        // stays empty in that case.
        adapter = new ShoppingCartRecyclerAdapter(activity, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        orderDetailsRecyclerView.setLayoutManager(linearLayoutManager);
        orderDetailsRecyclerView.setAdapter(adapter);
        if (orderBean != null) {
            adapter.setOrderList(orderBean.getLineItemBeanArrayList());
            // A method id of "offline_cc" shows the card block and hides the cash icon.
            // PaymentFragment writes that id for card payments. Any other id, such as "cod", does
            // the reverse, and the comparison ignores case.
            if (orderBean.getPaymentDetails().getMethodId().equalsIgnoreCase("offline_cc")) {
                cardDetailsLayout.setVisibility(View.VISIBLE);
                cashOnDelivery.setVisibility(View.GONE);
            } else {
                cardDetailsLayout.setVisibility(View.GONE);
                cashOnDelivery.setVisibility(View.VISIBLE);
            }
            // Each amount is the getter's value appended to "$ " as is; no formatting or rounding
            // happens here.
            originalPrice.setText("$ " + orderBean.getSubtotal());
            discount.setText("$ " + orderBean.getTotalDiscount());
            shippingCharge.setText("$ " + orderBean.getTotalShipping());
            totalPrice.setText("$ " + orderBean.getTotal());
            AddressBean addressBean = orderBean.getBillingAddress();
            if (addressBean != null) {
                name.setText(addressBean.getFirstName() + " " + addressBean.getLastName());
                // A null or empty first address line hides the whole address block. The text is
                // still set below, so the hidden view just holds that value.
                if (addressBean.getAddress1() == null || addressBean.getAddress1().length() == 0) {
                    addresssLayout.setVisibility(View.GONE);
                }
                address.setText(addressBean.getAddress1());
                // The phone follows the same rule: null or empty hides phoneLayout, while
                // phoneNumber still gets the value.
                if (addressBean.getPhone() == null || addressBean.getPhone().length() == 0) {
                    phoneLayout.setVisibility(View.GONE);
                }
                phoneNumber.setText(addressBean.getPhone());
            }
        }
        if (orderBean != null) {
            // Header shows "Order #" followed by the number, e.g. order number 1042 gives "Order
            // #1042".
            headerText.setText("Order #" + orderBean.getOrderNumber());
        }
    }


    /**
     * onDestroyView releases the view bindings
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unBinder stays null if onCreateView never ran. Unbinding clears every bound field and
        // removes the close icon listener.
        if (unBinder != null)
            unBinder.unbind();
    }


    /**
     * Method used to track the click event on View
     *
     * @param view clicked view
     */
    @Override
    @OnClick(R.id.closeIcon)
    public void onClick(View view) {
        // Only the close icon is wired to this handler; any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.closeIcon:
                // Pops the top entry of the fragment manager's back stack, returning to the
                // previous screen.
                getFragmentManager().popBackStack();
                break;
        }
    }
}
