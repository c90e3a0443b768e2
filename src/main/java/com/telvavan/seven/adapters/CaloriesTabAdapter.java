package com.telvavan.seven.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.Calories;
import com.telvavan.seven.bean.DailyDetailsBean;
import com.telvavan.seven.bean.DescriptionBean;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.viewholder.CaloriesViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is used for showing the calories data in the recycler view
 */
public class CaloriesTabAdapter extends RecyclerView.Adapter<CaloriesViewHolder> {

    /**
     * Activity instance
     */
    private final Activity activity;
    /**
     * Layout Inflator instance, used for inflating views
     */
    private final LayoutInflater inflator;
    /**
     * List of calories bean
     */
    private List<Calories> caloriesList;


    /**
     * Constructor of CaloriesTabAdapter
     *
     * @param activity provides reference of the calling activity class, UI related activity object
     */
    public CaloriesTabAdapter(Activity activity) {
        // The activity is also used at bind time to read the nutrition start date.
        this.activity = activity;
        this.inflator = LayoutInflater.from(activity);
        caloriesList = new ArrayList<>();
    }

    @Override
    public CaloriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflator.inflate(R.layout.calories_row, parent, false);
        return new CaloriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CaloriesViewHolder holder, int position) {


        try {
            // Row p shows list element p + 1, so element 0 is never displayed; this check stops a
            // read past the end.
            if (caloriesList.size() > (position + 1)) {
                Calories calories = caloriesList.get(position + 1);
                if (calories != null) {
                    DescriptionBean descriptionBean = calories.getDescription();
                    ArrayList<DailyDetailsBean> dailyList = calories.getDailyList();

                    holder.protienNameTextView.setText(calories.getName());

                    try {
                        // Day 1 from the start maps to index 0 of the daily list. Any failure here
                        // clears the unit text, which a recycled row may still hold, and the
                        // alignment below is still applied.
                        int noOfDaysFromStart = GeneralUtil.getDateFromStart(UserPrefrences.getInstance(activity).getStartNutritionDate());
                        holder.protinUnitTextView.setText(
                                dailyList.get(noOfDaysFromStart - 1).getCumulative() + descriptionBean.getUnits());
                    } catch (Exception e) {
                        holder.protinUnitTextView.setText("");
                    }
                }

                // Rows form three columns. Positions 1, 4, 7… are centred, positions 2, 5, 8… are
                // right-aligned, and positions 0, 3, 6… keep the layout's default alignment. Both
                // rules are cleared first, since a recycled row may carry either.
                RelativeLayout.LayoutParams rowParams = (RelativeLayout.LayoutParams) holder.layoutRow.getLayoutParams();
                rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                rowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                holder.layoutRow.setLayoutParams(rowParams);
                if ((position + 2) % 3 == 0) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layoutRow.getLayoutParams();
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    holder.layoutRow.setLayoutParams(params);
                }

                if ((position + 1) % 3 == 0) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layoutRow.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    holder.layoutRow.setLayoutParams(params);

                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // This is one less than the list size, matching the one-element offset in
        // onBindViewHolder, and 0 for an empty list.
        return this.caloriesList != null && !this.caloriesList.isEmpty() ? this.caloriesList.size() - 1 : 0;
    }

    /**
     * Updates the adapter list
     *
     * @param caloriesList calories list
     */
    public void setList(ArrayList<Calories> caloriesList) {
        // The caller's list is kept as-is, not copied.
        this.caloriesList = caloriesList;
        notifyDataSetChanged();
    }


}
