/*
 * Shows one row per Calories entry with its name, a percentage and a progress bar. The percentage
 * compares the cumulative amount on the current day of the user's nutrition period with the
 * cumulative amount on the last day in the daily list. The day number comes from the start date
 * stored in UserPrefrences, converted by GeneralUtil.getDateFromStart. Data arrives through
 * setVitaminList.
 */
package com.telvavan.seven.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.Calories;
import com.telvavan.seven.bean.DailyDetailsBean;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.viewholder.NutritionViewHolder;

import java.util.ArrayList;

/**
 * This class is used to show the vitamins list in vitamins tab.
 */
public class NutritionAdapter extends RecyclerView.Adapter<NutritionViewHolder> {
    private final Activity activity;
    private final LayoutInflater inflator;
    /**
     * Null until setVitaminList is called; both the count and binding treat null as empty.
     */
    private ArrayList<Calories> vitaminList;

    /**
     * Constructor: This method working as constructor in which all variables are initialized.
     *
     * @param activity
     */
    public NutritionAdapter(Activity activity) {
        this.activity = activity;
        this.inflator = LayoutInflater.from(activity);
    }

    @Override
    public NutritionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflator.inflate(R.layout.nutrition_row, parent, false);
        return new NutritionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NutritionViewHolder holder, final int position) {

        if (vitaminList != null && vitaminList.size() > position) {
            try {
                Calories calories = vitaminList.get(position);
                calories.getDescription();
                ArrayList<DailyDetailsBean> caloriesList = calories.getDailyList();
                holder.vitaminName.setText(calories.getName());
                holder.vitaminName.setVisibility(View.VISIBLE);

                // Day 1 maps to index 0 of the daily list, hence the minus one on the next line.
                int noOfDaysFromStart = GeneralUtil.getDateFromStart(UserPrefrences.getInstance(activity).getStartNutritionDate());
                float daysConsume = Float.parseFloat(caloriesList.get(noOfDaysFromStart - 1).getCumulative());
                float totalConsumed = Float.parseFloat(caloriesList.get(caloriesList.size() - 1).getCumulative());
                // Cumulative "30" today and "120" on the last day give 30/120 = 0.25, so 25. The
                // int cast truncates, so 0.256 also becomes 25.
                int percentData = (int) ((daysConsume / totalConsumed) * 100);

                holder.vitaminPercent.setText(percentData + "%");
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(percentData);
            } catch (Exception e) {
                Log.e("Vitamins", e.toString());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row fewer than the list holds, so the final entry is never bound as a row.
        return vitaminList != null ? vitaminList.size() - 1 : 0;
    }

    /**
     * Only stores the reference without a notify call, so the caller has to refresh the adapter
     * for rows to change.
     */
    public void setVitaminList(ArrayList<Calories> vitaminList) {
        this.vitaminList = vitaminList;
     }
}
