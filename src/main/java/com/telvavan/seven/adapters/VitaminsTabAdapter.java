package com.telvavan.seven.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.Calories;
import com.telvavan.seven.bean.DailyDetailsBean;
import com.telvavan.seven.bean.DescriptionBean;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.viewholder.VitaminViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to show the vitamins list in vitamins tab.
 */
public class VitaminsTabAdapter extends RecyclerView.Adapter<VitaminViewHolder> {
    private final Activity activity;
    private final LayoutInflater inflator;
    private List<Calories> vitaminList;

    /**
     * Constructor: This method working as constructor in which all variables are initialized.
     *
     * @param activity
     */
    public VitaminsTabAdapter(Activity activity) {
        this.activity = activity;
        this.inflator = LayoutInflater.from(activity);
        this.vitaminList = new ArrayList<>();
    }

    @Override
    public VitaminViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflator.inflate(R.layout.vitamins_row_layout, parent, false);
        return new VitaminViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VitaminViewHolder holder, final int position) {
        setGraph(holder, position);
    }

    /**
     * A method used to set the data to corresponding view layout.
     *
     * @param holder   Vitamin View holder instance.
     * @param position Position of recycler view row.
     */
    private void setGraph(final VitaminViewHolder holder, final int position) {
        if (vitaminList != null && vitaminList.size() > position) {
            try {
                // Any exception in this block is logged, and the row keeps its recycled text and
                // weights.
                Calories calories = vitaminList.get(position);
                DescriptionBean descriptionBean = calories.getDescription();
                ArrayList<DailyDetailsBean> caloriesList = calories.getDailyList();
                /*Starts Showing currently consumed  nutrition amount text in view.*/
                int noOfDaysFromStart = GeneralUtil.getDateFromStart(UserPrefrences.getInstance(activity).getStartNutritionDate());
                // The amount and units are joined with no space, e.g. name, a space, then "30"
                // followed directly by the units string.
                String caloriesText = calories.getName() + " " + caloriesList.get(noOfDaysFromStart - 1).getCumulative() + descriptionBean.getUnits();
                holder.vitaminTextView.setText(caloriesText);
                /*Ends Showing currently consumed  nutrition amount text in view.*/

                /*Starts Showing currently consumed  nutrition amount graph  in vitamins view.*/
                float daysConsume = Float.parseFloat(caloriesList.get(noOfDaysFromStart - 1).getCumulative());
                // The last daily entry's cumulative value is taken as the full-period total.
                float totalConsumed = Float.parseFloat(caloriesList.get(caloriesList.size() - 1).getCumulative());

                // The two weights always add up to 1 and split the bar between consumed and
                // remaining. Example: 30 of 120 gives 0.25 shown and 0.75 hidden.
                float showVitaminLayout = (daysConsume / totalConsumed);
                float hideVitaminLayout = ((totalConsumed - daysConsume) / totalConsumed);

                // Both bars must sit in a LinearLayout, or this cast throws.
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.vitamin1.getLayoutParams();
                params1.weight = showVitaminLayout;
                // Reassigning the params is what makes the changed weight take effect on layout.
                holder.vitamin1.setLayoutParams(params1);
                holder.vitamin1.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) holder.vitamin2.getLayoutParams();
                params2.weight = hideVitaminLayout;
                holder.vitamin2.setLayoutParams(params2);
                /*Ends Showing currently consumed  nutrition amount graph  in vitamins view.*/

            } catch (Exception e) {
                Log.e("Vitamins", e.toString());
            }
        }
    }

    @Override
    public int getItemCount() {
        return vitaminList != null && !vitaminList.isEmpty() ? vitaminList.size() - 1 : 0;
    }

    /**
     * A method used to set the vitamins data in vitamin list parameter.
     *
     * @param vitaminList Vitamins bean instance.
     */
    public void setVitaminList(ArrayList<Calories> vitaminList) {
        // A null list is accepted: getItemCount then reports 0 and setGraph skips binding.
        this.vitaminList = vitaminList;
        notifyDataSetChanged();

    }
}
