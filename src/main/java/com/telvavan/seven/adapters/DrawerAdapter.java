/*
 * Shows one drawer row per title in mNavTitles, with a count badge only on positions 2 and 4,
 * whose numbers come from the subscription and order counts in UserPrefrences and are hidden when
 * not positive. Positions 0, 1, 3, 5 and 6 always hide the badge.
 */
package com.telvavan.seven.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.seven.R;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.viewholder.ItemsViewHolder;

/**
 * Adapter for Drawer
 */
public class DrawerAdapter extends RecyclerView.Adapter<ItemsViewHolder> {
    /**
     * DrawerAdapterListener instance
     */
    private DrawerAdapterListener drawerAdapterListener;
    /**
     * Layout Inflator instance, used for inflating views
     */
    private LayoutInflater inflater;
    /**
     * activity instance
     */
    private final Activity activity;

    /**
     * Drawer list items array
     */
    private String[] mNavTitles;

    /**
     * Constructor of DrawerAdapter
     *
     * @param activity  activity instance
     * @param mNavTitle list of drawer items
     */
    public DrawerAdapter(Activity activity, String[] mNavTitle) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        mNavTitles = mNavTitle;
        notifyDataSetChanged();
    }

    /**
     * Adds DrawerAdapterListener instance
     *
     * @param drawerAdapterListener instance of DrawerAdapterListener
     */
    public void setDrawerAdapterListener(DrawerAdapterListener drawerAdapterListener) {
        this.drawerAdapterListener = drawerAdapterListener;
    }


    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.drawer_row_item, parent, false);

        return new ItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemsViewHolder holder, final int position) {
        // Row text comes straight from the title array, so the array order must match the
        // positions handled in the switch below.
        holder.itemName.setText(mNavTitles[position]);
        // Positions above 6 match no case, so their badge keeps whatever visibility and text the
        // reused holder already had.
        switch (position) {
            case 0:
                holder.itemCount.setVisibility(View.GONE);
                break;
            case 1:
                holder.itemCount.setVisibility(View.GONE);
                break;
            case 2:
                itemCount(holder, UserPrefrences.getInstance(activity).getNoOfSubscription());
                break;
            case 3:
                holder.itemCount.setVisibility(View.GONE);
                break;
            case 4:
                itemCount(holder, UserPrefrences.getInstance(activity).getNoOfOrder());
                break;
            case 5:
                holder.itemCount.setVisibility(View.GONE);
                break;
            case 6:
                holder.itemCount.setVisibility(View.GONE);
                break;

        }
    }



    /**
     * Shows the badge with the count as its text only for counts above zero; zero or a negative
     * count hides it and leaves the old text in place.
     */
    private void itemCount(ItemsViewHolder holder, int noOfCount) {
        if (noOfCount > 0) {
            holder.itemCount.setText(noOfCount + "");
            holder.itemCount.setVisibility(View.VISIBLE);
        } else {
            holder.itemCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per title; the array is read as given, with no null check.
        return mNavTitles.length;
    }

    /**
     * Listener for drawer adapter events
     */
    public interface DrawerAdapterListener {
    }
}
