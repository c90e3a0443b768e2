package com.telvavan.seven.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.seven.R;
import com.telvavan.seven.viewholder.ChatLeftViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is used for showing the list the chat messages
 */

public class ChatAdapter extends RecyclerView.Adapter<ChatLeftViewHolder> {

    /**
     * Layout Inflator instance, used for inflating views
     */
    private final LayoutInflater inflator;
    /**
     * Activity instance
     */
    private final Activity activity;
    /**
     * List of chat messages
     */
    private List<String> chatList;

    /**
     * Constructor of ChatAdapter
     *
     * @param activity  provides reference of the calling activity class, UI related activity object
     */
    public ChatAdapter(Activity activity) {
        this.activity = activity;
        this.inflator = LayoutInflater.from(activity);
        chatList = new ArrayList<>();
    }

    @Override
    public ChatLeftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflator.inflate(R.layout.chat_layout, parent, false);
        return new ChatLeftViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is never recycled into a different
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(ChatLeftViewHolder holder, int position) {
        // Even positions show the left bubble and odd positions the right one, each with its own
        // text view.
        if(position % 2 == 0){
            holder.chatLeft.setVisibility(View.VISIBLE);
            holder.chatRight.setVisibility(View.GONE);
            holder.chatText1.setText(chatList.get(position));

        }else{
            holder.chatLeft.setVisibility(View.GONE);
            holder.chatRight.setVisibility(View.VISIBLE);
            holder.chatText2.setText(chatList.get(position));

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return chatList != null ? chatList.size() : 0;
    }

    /**
     * Updates the recycler view adapter
     * @param chatList the list containing the chat messages
     */
    public void setChatList(ArrayList<String> chatList) {
        // The caller's list is kept as-is, not copied.
        this.chatList = chatList;
        notifyDataSetChanged();
    }
}
