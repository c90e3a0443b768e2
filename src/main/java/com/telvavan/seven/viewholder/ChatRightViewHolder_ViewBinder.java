/*
 * Implements ButterKnife's ViewBinder for ChatRightViewHolder by creating a
 * ChatRightViewHolder_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.telvavan.seven.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatRightViewHolder_ViewBinder implements ViewBinder<ChatRightViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChatRightViewHolder target, Object source) {
    return new ChatRightViewHolder_ViewBinding<>(target, finder, source);
  }
}
