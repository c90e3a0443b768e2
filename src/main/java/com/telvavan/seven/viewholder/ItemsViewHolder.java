/*
 * Binds a row's name and count text views, either of which the layout may lack, and makes the
 * whole row clickable. The click reaches other screens only as an event on the default event bus.
 */
package com.telvavan.seven.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.seven.R;
import com.telvavan.seven.event.ItemViewEvent;

import de.greenrobot.event.EventBus;

/**
 * Drawer row. A click posts the row's position, and the drawer opens the matching screen.
 */
public class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Nullable
    @BindView(R.id.itemName)
    public TextView itemName;

    @Nullable
    @BindView(R.id.itemCount)
    public TextView itemCount;

    public ItemsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // While the adapter is changing, getAdapterPosition can return NO_POSITION (-1), and that
        // value is posted unchanged.
        EventBus.getDefault().post(new ItemViewEvent(getAdapterPosition()));
    }
}
