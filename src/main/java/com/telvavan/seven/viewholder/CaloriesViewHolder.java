/*
 * Holds one RecyclerView row's unit text, name text and row layout, which ButterKnife fills from
 * the item view in the constructor. Each field is @Nullable, so a layout lacking one of the ids
 * leaves that field null.
 */
package com.telvavan.seven.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.seven.R;

/**
 * Custom class Used to initialize ButterKnife Views
 *
 */
public class CaloriesViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.protinUnitTextView)
    public TextView protinUnitTextView;


    @Nullable
    @BindView(R.id.protienNameTextView)
    public TextView protienNameTextView;


    @Nullable
    @BindView(R.id.layoutRow)
    public LinearLayout layoutRow;


    public CaloriesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
