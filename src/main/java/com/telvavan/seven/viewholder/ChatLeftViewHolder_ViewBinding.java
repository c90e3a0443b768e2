/*
 * Fills ChatLeftViewHolder's eight view fields from the source when constructed and nulls them on
 * unbind, so the holder stops referencing the row's views.
 */
package com.telvavan.seven.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class ChatLeftViewHolder_ViewBinding<T extends ChatLeftViewHolder> implements Unbinder {
  protected T target;

  public ChatLeftViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is optional and typed: an absent id gives null, while the class argument sets
    // the type each found view is cast to.
    target.chatText1 = finder.findOptionalViewAsType(source, R.id.chatText1, "field 'chatText1'", TextView.class);
    target.showChatImage1 = finder.findOptionalViewAsType(source, R.id.showChatImage1, "field 'showChatImage1'", ImageView.class);
    target.timeTextView1 = finder.findOptionalViewAsType(source, R.id.timeTextView1, "field 'timeTextView1'", TextView.class);
    target.chatText2 = finder.findOptionalViewAsType(source, R.id.chatText2, "field 'chatText2'", TextView.class);
    target.showChatImage2 = finder.findOptionalViewAsType(source, R.id.showChatImage2, "field 'showChatImage2'", ImageView.class);
    target.timeTextView2 = finder.findOptionalViewAsType(source, R.id.timeTextView2, "field 'timeTextView2'", TextView.class);
    target.chatRight = finder.findOptionalViewAsType(source, R.id.chatRight, "field 'chatRight'", RelativeLayout.class);
    target.chatLeft = finder.findOptionalViewAsType(source, R.id.chatLeft, "field 'chatLeft'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatText1 = null;
    target.showChatImage1 = null;
    target.timeTextView1 = null;
    target.chatText2 = null;
    target.showChatImage2 = null;
    target.timeTextView2 = null;
    target.chatRight = null;
    target.chatLeft = null;

    // Cleared last, after all fields are nulled, so a repeated unbind is detected by the check
    // above.
    this.target = null;
  }
}
