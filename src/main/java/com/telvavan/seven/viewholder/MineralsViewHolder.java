/*
 * Holds a mineral row's name text, percentage text, row layout and divider view, which ButterKnife
 * fills from the item view in the constructor. Each field is @Nullable, so an absent id leaves it
 * null.
 */
package com.telvavan.seven.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.seven.R;

/**
 * Custom class Used to initialize ButterKnife Views
 *
 */
public class MineralsViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    @BindView(R.id.mineralTextView)
    public TextView mineralTextView;


    @Nullable
    @BindView(R.id.percentageTextView)
    public TextView percentageTextView;

    @Nullable
    @BindView(R.id.mineralLayout)
    public RelativeLayout mineralLayout;

    @Nullable
    @BindView(R.id.viewLine)
    public View viewLine;

    public MineralsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
