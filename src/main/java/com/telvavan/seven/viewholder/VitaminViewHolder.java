/*
 * Vitamin row holder with two layouts and a text view, all bound by ButterKnife in the
 * constructor.
 */
package com.telvavan.seven.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.seven.R;

public class VitaminViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.vitamin1)
    public RelativeLayout vitamin1;

    @Nullable
    @BindView(R.id.vitaminTextView)
    public TextView vitaminTextView;

    @Nullable
    @BindView(R.id.vitamin2)
    public LinearLayout vitamin2;

    public VitaminViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
