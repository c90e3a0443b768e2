/*
 * Cart row holder with item image, name, size, price and count text views, plus and minus
 * controls, a change layout and a progress bar. ButterKnife binds all of them in the constructor.
 */
package com.telvavan.seven.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.seven.R;

public class ShoppingCartViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.itemImage)
    public ImageView itemImage;

    @Nullable
    @BindView(R.id.productName)
    public TextView productName;

    @Nullable
    @BindView(R.id.size)
    public TextView size;

    @Nullable
    @BindView(R.id.price)
    public TextView price;

    @Nullable
    @BindView(R.id.numberCount)
    public TextView numberCount;

    @Nullable
    @BindView(R.id.positive)
    public TextView positive;

    @Nullable
    @BindView(R.id.negative)
    public TextView negative;

    @Nullable
    @BindView(R.id.layoutChange)
    public RelativeLayout layoutChange;

    @Nullable
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;



    public ShoppingCartViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
