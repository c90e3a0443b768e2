/*
 * Shows a fixed list of ten rows inflated from item_view_layout, handing the activity to each
 * ItemViewHolder and binding nothing per position.
 */
package com.telvavan.seven.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.seven.R;
import com.telvavan.seven.viewholder.ItemViewHolder;

public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Layout Inflator instance, used to inflate views
     */
    private LayoutInflater inflater;
    /**
     * Activity instance
     */
    private Activity activity;

    public ItemAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        rootView = inflater.inflate(R.layout.item_view_layout, parent, false);
        return new ItemViewHolder(rootView,activity);
    }

    /**
     * Left empty, so the position plays no part in what a row shows.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data.
        return 10;
    }
}
