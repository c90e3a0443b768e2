/*
 * Lists an order's line items in a cart view. onViewCreated attaches a ShoppingCartRecyclerAdapter
 * made with the "ShoppingCart" type. It then hands over the order's line items when a "bean"
 * argument is present. Closing posts an empty EditEvent on the default EventBus before popping
 * this screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.adapters.ShoppingCartRecyclerAdapter;
import com.telvavan.seven.bean.OrderBean;
import com.telvavan.seven.event.EditEvent;

import de.greenrobot.event.EventBus;

/**
 * Cart shown as a RecyclerView of line items. The items come from an order passed under "bean",
 * as OrderDetailsFragment receives it.
 */
public class ShoppingCartChangeFragment extends Fragment {
    @Nullable
    @BindView(R.id.shoppingCartRecyclerView)
    RecyclerView shoppingCartRecyclerView;
    @Nullable
    @BindView(R.id.headerText)
    TextView headerText;
    @Nullable
    @BindView(R.id.placeOrderLayout)
    RelativeLayout placeOrderLayout;

    private Unbinder unBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shopping_cart_change, container, false);
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        // The adapter is attached before any data; with no "bean" it is never given an order list.
        ShoppingCartRecyclerAdapter adapter = new ShoppingCartRecyclerAdapter(activity, "ShoppingCart");
        shoppingCartRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        shoppingCartRecyclerView.setAdapter(adapter);
        // getArguments() is null when no arguments were set, so it is checked before the
        // parcelable is read.
        OrderBean orderBean = getArguments() != null ? getArguments().getParcelable("bean") : null;
        if (orderBean != null) {
            adapter.setOrderList(orderBean.getLineItemBeanArrayList());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @OnClick(R.id.closeIcon)
    void close() {
        // Nothing is set on this EditEvent, so a subscriber reads null for both the name and the
        // address.
        EventBus.getDefault().post(new EditEvent());
        getFragmentManager().popBackStack();
    }
}
