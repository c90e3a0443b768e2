/*
 * Row holder for a nutrient entry with a progress bar and percent and name text views, filled in
 * by ButterKnife when the holder is constructed.
 */
package com.telvavan.seven.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.seven.R;

public class NutritionViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @Nullable
    @BindView(R.id.vitaminPercent)
    public TextView vitaminPercent;

    @Nullable
    @BindView(R.id.vitaminName)
    public TextView vitaminName;

    public NutritionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
