/*
 * Shows mineral rows from a list of Calories beans, each with its name, a dot drawable picked by
 * name and the share reached so far of the bean's final cumulative value. The current day comes
 * from the start nutrition date in UserPrefrences and selects an entry in each bean's daily list.
 * The last list element gets no row of its own, since getItemCount is one less than the list size.
 */
package com.telvavan.seven.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.Calories;
import com.telvavan.seven.bean.DailyDetailsBean;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.viewholder.MineralsViewHolder;

import java.util.ArrayList;

/**
 * The adapter is used for showing the minerals data in the recycler view
 */

public class MineralsTabAdapter extends RecyclerView.Adapter<MineralsViewHolder> {

    /**
     * Activity instance
     */
    private final Activity activity;
    /**
     * Layout Inflator instance, used for inflating views
     */
    private final LayoutInflater inflator;
    private String drawablePoint;
    /**
     * List of minerals calories bean
     */
    private ArrayList<Calories> mineralsArrayList;

    /**
     * Constructor of MineralsTabAdapter
     *
     * @param activity provides reference of the calling activity class, UI related activity object
     */
    public MineralsTabAdapter(Activity activity) {
        this.activity = activity;
        this.inflator = LayoutInflater.from(activity);
        mineralsArrayList = new ArrayList<>();
    }

    @Override
    public MineralsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflator.inflate(R.layout.mineral_row_layout, parent, false);
        return new MineralsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MineralsViewHolder holder, int position) {
        // Rows beyond the list are left unbound.
        if (mineralsArrayList != null &&  mineralsArrayList.size()>position) {
            try {
                Calories calories = mineralsArrayList.get(position);
                holder.mineralTextView.setText(calories.getName());
                // Name and dot are set before the numeric work, so they stay even when the
                // percentage below fails.
                setDrawablePoint(holder.mineralTextView,calories.getName());

                ArrayList<DailyDetailsBean> dailyList = calories.getDailyList();
                // Day 1 from the start maps to index 0 of the daily list; a day of 0 or one past
                // the list end throws into the catch.
                int noOfDaysFromStart = GeneralUtil.getDateFromStart(UserPrefrences.getInstance(activity).getStartNutritionDate());

                float daysConsume = Float.parseFloat(dailyList.get(noOfDaysFromStart - 1).getCumulative());
                float totalConsumed = Float.parseFloat(dailyList.get(dailyList.size() - 1).getCumulative());

                // For example a cumulative of 20 on the current day and 80 on the last day gives
                // 25 percent; a zero last value raises no exception here, since float division
                // gives infinity or NaN.
                float percent = (daysConsume / totalConsumed) * 100;
                holder.percentageTextView.setText(GeneralUtil.percentTwoDecimal(percent) + "%");

                // Position size − 2 is the last displayed row, so its divider line is hidden; any
                // other row, recycled from the last one or not, shows it.
                if ((mineralsArrayList.size() - 2) == position) {
                    holder.viewLine.setVisibility(View.GONE);
                } else {
                    holder.viewLine.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any failure clears the percentage text, and the divider visibility is then left
                // as the reused holder had it.
                Log.e("Exception", e.toString());
                holder.percentageTextView.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {
        // One less than the list size, and 0 for a null or empty list; positions map straight to
        // list indexes, so the final element is never shown as a row.
        return this.mineralsArrayList != null && !this.mineralsArrayList.isEmpty() ? this.mineralsArrayList.size() -1: 0;
    }

    /**
     * Updates the adapter list
     *
     * @param mineralsArrayList minerals list
     */
    public void showMineralsList(ArrayList<Calories> mineralsArrayList) {
        this.mineralsArrayList = mineralsArrayList;
        notifyDataSetChanged();
    }



    /**
     * Iron, Magnesium and Phosphorus, matched ignoring case, get their own dots, with Magnesium
     * sharing the blue dot used for all other names; a null name leaves the drawable the view
     * already had.
     */
    public void setDrawablePoint(TextView mineralTextView,String mineralName){
        if(mineralName!=null){
            if(mineralName.equalsIgnoreCase("Iron")){
                mineralTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.white_dot, 0, 0, 0);
            }else if(mineralName.equalsIgnoreCase("Magnesium")){
                mineralTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_dot, 0, 0, 0);
            }else if(mineralName.equalsIgnoreCase("Phosphorus")){
                mineralTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yello_dot, 0, 0, 0);
            }else{
                mineralTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_dot, 0, 0, 0);
            }


        }
    }
}
