/*
 * Holds a chat row's image, time and text views, which ButterKnife fills from the item view in the
 * constructor; each is @Nullable, so a missing id leaves null.
 */
package com.telvavan.seven.viewholder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.seven.R;

/**
 * Custom class Used to initialize ButterKnife Views
 *
 */

public class ChatRightViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.showChatImage)
    public ImageView showChatImage;
    @Nullable
    @BindView(R.id.timeTextView)
    public TextView timeTextView;
    @Nullable
    @BindView(R.id.chatText)
    public TextView chatText;

    public ChatRightViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
