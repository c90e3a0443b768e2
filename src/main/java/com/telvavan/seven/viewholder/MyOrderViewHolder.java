/*
 * Holds the views of one order row: price, status, date, tracking text, next icon, order number
 * and main layout. ButterKnife fills them from the item view in the constructor, and since each is
 * @Nullable, a missing id leaves that field null.
 */
package com.telvavan.seven.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.seven.R;

/**
 * Custom class Used to initialize ButterKnife Views
 *
 */

public class MyOrderViewHolder extends RecyclerView.ViewHolder {


    @Nullable
    @BindView(R.id.price)
    public TextView price;
    @Nullable
    @BindView(R.id.orderStatus)
    public TextView orderStatus;
    @Nullable
    @BindView(R.id.orderDate)
    public TextView orderDate;
    @Nullable
    @BindView(R.id.trackYourShipMent)
    public TextView trackYourShipMent;
    @Nullable
    @BindView(R.id.nextIcon)
    public ImageView nextIcon;

    @Nullable
    @BindView(R.id.ordernumber)
    public TextView ordernumber;
    @Nullable
    @BindView(R.id.layoutMain)
    public RelativeLayout layoutMain;

    public MyOrderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
