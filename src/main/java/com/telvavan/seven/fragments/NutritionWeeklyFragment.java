/*
 * Shows the weekly nutrition screen. The layout is bound in onCreateView and the targets text is
 * set from a string resource in onViewCreated. The close icon pops this screen off the back stack.
 */
package com.telvavan.seven.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;

/**
 * Weekly nutrition screen with the weekly targets text.
 */
public class NutritionWeeklyFragment extends Fragment {
    @Nullable
    @BindView(R.id.weeklyText)
    TextView weeklyText;

    private Unbinder unBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nutrition_weekly, container, false);
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // weeklyText is bound as optional, so the layout must contain it or this call fails on a
        // null reference.
        weeklyText.setText(getResources().getString(R.string.your_weekly_targets));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @OnClick(R.id.closeIcon)
    @Optional
    void close() {
        // Pops only the top entry, returning to the screen that added this one.
        getFragmentManager().popBackStack();
    }
}
