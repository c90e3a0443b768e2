/*
 * Binds seven pairs of day layouts and three indicator views from calories_weekly_graph_layout.
 * onViewCreated gives each pair weights that grow with the day number. Clicks on three tab labels
 * move a single visible indicator among the three views. The bindings made in onCreateView are
 * released in onDestroyView, so the bound fields are only usable between those two calls.
 */
package com.telvavan.seven.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.adapters.NutritionAdapter;

public class NutritionWeeklyBarFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bindings; it stays null
     * until onCreateView runs.
     */
    private Unbinder unBinder;
    private FragmentActivity activity;
    private NutritionAdapter nutritionAdapter;
    @Nullable
    @BindView(R.id.monday1)
    LinearLayout monday1;
    @Nullable
    @BindView(R.id.monday2)
    LinearLayout monday2;
    @Nullable
    @BindView(R.id.tuesday1)
    LinearLayout tuesday1;
    @Nullable
    @BindView(R.id.tuesday2)
    LinearLayout tuesday2;
    @Nullable
    @BindView(R.id.wedday1)
    LinearLayout wedday1;
    @Nullable
    @BindView(R.id.wedday2)
    LinearLayout wedday2;
    @Nullable
    @BindView(R.id.thuday1)
    LinearLayout thuday1;
    @Nullable
    @BindView(R.id.thuday2)
    LinearLayout thuday2;
    @Nullable
    @BindView(R.id.friday1)
    LinearLayout friday1;
    @Nullable
    @BindView(R.id.friday2)
    LinearLayout friday2;
    @Nullable
    @BindView(R.id.satday1)
    LinearLayout satday1;
    @Nullable
    @BindView(R.id.satday2)
    LinearLayout satday2;
    @Nullable
    @BindView(R.id.sunday1)
    LinearLayout sunday1;
    @Nullable
    @BindView(R.id.sunday2)
    LinearLayout sunday2;
    @Nullable
    @BindView(R.id.caloriesView)
    View caloriesView;
    @Nullable
    @BindView(R.id.vitaminView)
    View vitaminView;
    @Nullable
    @BindView(R.id.mineralView)
    View mineralView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.calories_weekly_graph_layout, container, false);
        // Stored here because initializeData, called later from onViewCreated, builds the adapter
        // from activity.
        activity = getActivity();
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
        // Days 1 to 7 each size one pair of layouts.
        for (int i = 1; i < 8; i++) {
            visibleInvisibleView(i);
        }
    }

    private void initializeData() {
        nutritionAdapter = new NutritionAdapter(activity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unBinder is null if onCreateView never bound anything, and the check skips unbind in
        // that case.
        if (unBinder != null) unBinder.unbind();
    }

    @Optional
    @OnClick({R.id.caloriesText, R.id.vitamins, R.id.mineralsText})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.caloriesText:
                visibleInvisibleTabView(1);
                break;
            case R.id.vitamins:
                visibleInvisibleTabView(2);
                break;
            case R.id.mineralsText:
                visibleInvisibleTabView(3);
                break;
        }
    }

    /**
     * Shows one indicator and hides the other two with INVISIBLE, which keeps their space in the
     * layout; for tab 2, only vitaminView is visible. Values outside 1 to 3 change nothing, and
     * all three views must be bound, because they are used without a null check.
     */
    private void visibleInvisibleTabView(int tabPostion) {
        switch (tabPostion) {
            case 1:
                vitaminView.setVisibility(View.INVISIBLE);
                mineralView.setVisibility(View.INVISIBLE);
                caloriesView.setVisibility(View.VISIBLE);
                break;
            case 2:
                vitaminView.setVisibility(View.VISIBLE);
                mineralView.setVisibility(View.INVISIBLE);
                caloriesView.setVisibility(View.INVISIBLE);
                break;
            case 3:
                vitaminView.setVisibility(View.INVISIBLE);
                mineralView.setVisibility(View.VISIBLE);
                caloriesView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Maps dayNumber 1 to 7 onto the monday to sunday pair and passes the number itself on as the
     * weight; any other value does nothing.
     */
    private void visibleInvisibleView(int dayNumber) {
        switch (dayNumber) {
            case 1:
                setViewsWeight(monday1, monday2, dayNumber);
                break;
            case 2:
                setViewsWeight(tuesday1, tuesday2, dayNumber);
                break;
            case 3:
                setViewsWeight(wedday1, wedday2, dayNumber);
                break;
            case 4:
                setViewsWeight(thuday1, thuday2, dayNumber);
                break;
            case 5:
                setViewsWeight(friday1, friday2, dayNumber);
                break;
            case 6:
                setViewsWeight(satday1, satday2, dayNumber);
                break;
            case 7:
                setViewsWeight(sunday1, sunday2, dayNumber);
                break;
        }
    }

    /**
     * The two weights always sum to 7: for weight 3, the first layout gets 3 and the second gets
     * 4. The layout params are cast to LinearLayout.LayoutParams, so both layouts must be non-null
     * children of a LinearLayout. setLayoutParams is called again after weight changes so that the
     * new weight is laid out.
     */
    private void setViewsWeight(LinearLayout linearLayout1, LinearLayout linearLayout2, float weight) {
        float secondViewWeight = 7.0f - weight;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout1.getLayoutParams();
        params.weight = weight;
        linearLayout1.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) linearLayout2.getLayoutParams();
        params.weight = secondViewWeight;
        linearLayout2.setLayoutParams(params);
    }
}
