/*
 * Wraps a clickable RecyclerView item with an optional image. A click on the whole item view opens
 * a new WebviewFragment through GeneralUtil in the Activity held since construction.
 */
package com.telvavan.seven.viewholder;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.seven.R;
import com.telvavan.seven.fragments.WebviewFragment;
import com.telvavan.seven.utils.GeneralUtil;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Nullable
    @BindView(R.id.itemImage)
    ImageView itemImage;

    private Activity activity;

    public ItemViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The holder itself is the click listener, so the whole row reacts, not just the image.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The cast requires the Activity passed in to be an AppCompatActivity, otherwise a
        // ClassCastException is thrown.
        GeneralUtil.replaceFragment(new WebviewFragment(), true, (AppCompatActivity) activity);
    }

}
