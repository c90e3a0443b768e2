/*
 * Holds the views of one chat row: two parallel message slots, each with a text, an image and a
 * time view, plus chatRight and chatLeft containers. ButterKnife fills all eight fields from the
 * item view in the constructor.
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
public class ChatLeftViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    @BindView(R.id.chatText1)
    public TextView chatText1;
    @Nullable
    @BindView(R.id.showChatImage1)
    public ImageView showChatImage1;
    @Nullable
    @BindView(R.id.timeTextView1)
    public TextView timeTextView1;
    @Nullable
    @BindView(R.id.chatText2)
    public TextView chatText2;
    @Nullable
    @BindView(R.id.showChatImage2)
    public ImageView showChatImage2;
    @Nullable
    @BindView(R.id.timeTextView2)
    public TextView timeTextView2;
    @Nullable
    @BindView(R.id.chatRight)
    public RelativeLayout chatRight;
    @Nullable
    @BindView(R.id.chatLeft)
    public RelativeLayout chatLeft;


    public ChatLeftViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
