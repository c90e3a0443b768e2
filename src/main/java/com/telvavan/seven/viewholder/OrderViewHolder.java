/*
 * Bare RecyclerView row holder that keeps only the item view it is given, with no bound subviews
 * or click handling.
 */
package com.telvavan.seven.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OrderViewHolder extends RecyclerView.ViewHolder
{
    public OrderViewHolder(View itemView)
    {
        super(itemView);
    }
}
