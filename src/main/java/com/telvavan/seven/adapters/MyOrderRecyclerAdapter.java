/*
 * Binds a list of OrderBean records into rows built from my_order_row_item, one row per list
 * entry, and forwards row taps to a registered MyOrderListener. Callers supply the data through
 * setList, which replaces the list reference and asks the RecyclerView to rebind everything. Until
 * then the adapter reports zero rows. Each bind fills the order number, a converted date, an
 * item-count and total line, and a status badge whose background depends on the status text. It
 * also wires a click handler that reads the listener field at tap time.
 */
package com.telvavan.seven.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.OrderBean;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.viewholder.MyOrderViewHolder;

import java.util.ArrayList;

/**
 * My Order Recycler View Adapter
 */
public class MyOrderRecyclerAdapter extends RecyclerView.Adapter<MyOrderViewHolder> {

    /**
     * Kept for the adapter's lifetime; the inflater below is derived from it once in the
     * constructor.
     */
    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * Null until setList is called; getItemCount and onBindViewHolder both treat null as an empty
     * list.
     */
    private ArrayList<OrderBean> orderBeanArrayList;
    /**
     * Optional, and read only when a row is tapped, so registering it after rows are bound still
     * takes effect.
     */
    private MyOrderListener myOrderListener;

    public void addMyOrderListener(MyOrderListener myOrderListener) {
        this.myOrderListener = myOrderListener;
    }

    /**
     * Constructor : This method working as constructor.Initialization of all variables are done here.
     *
     * @param activity : reference of Activity
     */
    public MyOrderRecyclerAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);

    }

    @Override
    public MyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        View rootView = inflater.inflate(R.layout.my_order_row_item, parent, false);
        return new MyOrderViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final MyOrderViewHolder holder, int position) {
        // The size check skips binding for a position beyond the current list, for example after
        // setList swaps in a shorter one.
        if (orderBeanArrayList != null && orderBeanArrayList.size() > position) {
            final OrderBean orderBean = orderBeanArrayList.get(position);
            holder.ordernumber.setText("Order #" + orderBean.getOrderNumber());
            String dateTime = orderBean.getCreatedAt();

            // The date label is only written when conversion returns non-null, so a recycled row
            // can keep the previous order's date when the current one cannot be converted.
            String date = GeneralUtil.changeStringIntoDate(dateTime);
            if (date != null) {
                holder.orderDate.setText("" + date);
            }

            // Builds one summary line: quantity 3, total 45.00 and currency USD give "3 items ,
            // 45.00 USD".
            holder.price.setText(orderBean.getTotalLineItemsQuantity() + " items , " + orderBean.getTotal() + " " + orderBean.getCurrency());
            // Matching ignores case, so "Shipped" and "shipped" take the same branch. Pending and
            // shipped get yellow, completed and on-hold get green, and cancelled, processing,
            // refunded, failed and any unmatched status get red. Every branch sets the tracking
            // control's visibility, which matters because holders are reused across rows.
            if (orderBean.getStatus().equalsIgnoreCase("pending")) {
                holder.orderStatus.setText(orderBean.getStatus());
                holder.orderStatus.setBackgroundResource(R.drawable.rounded_rectangle_yellow);
                holder.trackYourShipMent.setVisibility(View.GONE);
            } else if (orderBean.getStatus().equalsIgnoreCase("shipped")) {
                holder.orderStatus.setText(orderBean.getStatus());
                holder.orderStatus.setBackgroundResource(R.drawable.rounded_rectangle_yellow);
                // Shipped is the only status that shows the tracking control.
                holder.trackYourShipMent.setVisibility(View.VISIBLE);
                holder.trackYourShipMent.setBackgroundResource(R.drawable.rounded_rectangle_yellow);

            } else if (orderBean.getStatus().equalsIgnoreCase("completed")) {
                holder.orderStatus.setText(orderBean.getStatus());
                holder.orderStatus.setBackgroundResource(R.drawable.rounded_rectangle_green);
                holder.trackYourShipMent.setVisibility(View.GONE);
            } else if (orderBean.getStatus().equalsIgnoreCase("on-hold")) {
                holder.orderStatus.setText(orderBean.getStatus());
                holder.orderStatus.setBackgroundResource(R.drawable.rounded_rectangle_green);
                holder.trackYourShipMent.setVisibility(View.GONE);
            } else if (orderBean.getStatus().equalsIgnoreCase("cancelled")) {
                holder.orderStatus.setText(orderBean.getStatus());
                holder.orderStatus.setBackgroundResource(R.drawable.rounded_rectangle_red);
                holder.trackYourShipMent.setVisibility(View.GONE);
            } else if (orderBean.getStatus().equalsIgnoreCase("processing")) {
                holder.orderStatus.setText(orderBean.getStatus());
                holder.orderStatus.setBackgroundResource(R.drawable.rounded_rectangle_red);
                holder.trackYourShipMent.setVisibility(View.GONE);
            } else if (orderBean.getStatus().equalsIgnoreCase("refunded")) {
                holder.orderStatus.setText(orderBean.getStatus());
                holder.orderStatus.setBackgroundResource(R.drawable.rounded_rectangle_red);
                holder.trackYourShipMent.setVisibility(View.GONE);
            } else if (orderBean.getStatus().equalsIgnoreCase("failed")) {
                holder.orderStatus.setText(orderBean.getStatus());
                holder.orderStatus.setBackgroundResource(R.drawable.rounded_rectangle_red);
                holder.trackYourShipMent.setVisibility(View.GONE);
            } else {
                holder.orderStatus.setText(orderBean.getStatus());
                holder.orderStatus.setBackgroundResource(R.drawable.rounded_rectangle_red);
                holder.trackYourShipMent.setVisibility(View.GONE);
            }


            holder.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myOrderListener != null) {
                        // Runs only when a listener is registered, passing the row to
                        // disableForSecond before the listener gets the bound order.
                        GeneralUtil.disableForSecond(holder.layoutMain);
                        myOrderListener.openOrderDetails(orderBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return orderBeanArrayList != null ? orderBeanArrayList.size() : 0;
    }


    /**
     * set the  MyOrder List object to array list for set order data
     *
     * @param orderBeanArrayList
     */
    public void setList(ArrayList<OrderBean> orderBeanArrayList) {
        // Stores the caller's list reference, not a copy; notifyDataSetChanged then rebinds all
        // visible rows.
        this.orderBeanArrayList = orderBeanArrayList;
        notifyDataSetChanged();
    }

    /**
     * callbacks for tell that one of the items in the recycler View was selected
     */
    public interface MyOrderListener {
        /**
         * helps to open the order details page for the given order.
         *
         * @param orderBean
         */
        void openOrderDetails(OrderBean orderBean);
    }
}
