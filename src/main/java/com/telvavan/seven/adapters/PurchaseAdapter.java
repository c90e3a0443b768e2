/*
 * Shows exactly two fixed rows offering a one-time purchase and a weekly delivery, with no backing
 * data list. Each row's text and background colour come from resources chosen by position parity.
 * The Activity is kept both for resource lookups and for handing to each view holder.
 */
package com.telvavan.seven.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.seven.R;
import com.telvavan.seven.viewholder.PurchaseViewHolder;

/**
 * For Two Purchase view single and multiple(weekly wise) delivery options
 */
public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseViewHolder>{

    private LayoutInflater inflater;
    private Activity activity;

    public PurchaseAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public PurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.purchase_view_layout, parent, false);
        // The holder receives the Activity as well as the inflated row view.
        return new PurchaseViewHolder(rootView, activity);
    }

    @Override
    public void onBindViewHolder(PurchaseViewHolder holder, int position) {

        // Even positions get the single-purchase colour and strings, odd ones the weekly-delivery
        // set. With a count of 2, row 0 is single purchase and row 1 is weekly delivery.
        if (position % 2 == 0){
            holder.layoutPurchase.setBackgroundColor(activity.getResources().getColor(R.color.singlepurchasecolor));
            holder.purchase.setText(activity.getResources().getString(R.string.forsinglepurchase));
            holder.description.setText(activity.getResources().getString(R.string.onetimepurchaseofsevenbox));
        }
        else{
            holder.layoutPurchase.setBackgroundColor(activity.getResources().getColor(R.color.multipurchasecolor));
            holder.purchase.setText(activity.getResources().getString(R.string.forweeklydelivery));
            holder.description.setText(activity.getResources().getString(R.string.weeklydeliverytoyourhomeoroffice));
        }
    }

    @Override
    public int getItemCount() {
        // Fixed count; the rows are not driven by any list, so adding an option means changing
        // both this and the parity branch.
        return 2;
    }

}
