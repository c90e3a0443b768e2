/*
 * Holder for a single-purchase product row with an image, name, price, row layout and progress
 * bar, bound by ButterKnife when constructed.
 */
package com.telvavan.seven.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.seven.R;

public class SinglePurchaseViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.singlePurchaseImage)
    public ImageView singlePurchaseImage;

    @Nullable
    @BindView(R.id.itemName)
    public TextView itemName;

    @Nullable
    @BindView(R.id.price)
    public TextView price;

    @Nullable
    @BindView(R.id.rowLayout)
    public LinearLayout rowLayout;


    @Nullable
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public SinglePurchaseViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
