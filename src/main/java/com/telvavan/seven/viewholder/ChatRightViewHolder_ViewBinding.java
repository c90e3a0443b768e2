/*
 * Fills ChatRightViewHolder's three view fields from the source when constructed, and clears them
 * on unbind.
 */
package com.telvavan.seven.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class ChatRightViewHolder_ViewBinding<T extends ChatRightViewHolder> implements Unbinder {
  protected T target;

  public ChatRightViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The order of assignments has no effect; each optional lookup is independent and gives null
    // for an absent id.
    target.chatText = finder.findOptionalViewAsType(source, R.id.chatText, "field 'chatText'", TextView.class);
    target.showChatImage = finder.findOptionalViewAsType(source, R.id.showChatImage, "field 'showChatImage'", ImageView.class);
    target.timeTextView = finder.findOptionalViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatText = null;
    target.showChatImage = null;
    target.timeTextView = null;

    this.target = null;
  }
}
