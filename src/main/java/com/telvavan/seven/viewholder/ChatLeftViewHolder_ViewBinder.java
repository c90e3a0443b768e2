/*
 * Implements ButterKnife's ViewBinder for ChatLeftViewHolder by creating a
 * ChatLeftViewHolder_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.telvavan.seven.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatLeftViewHolder_ViewBinder implements ViewBinder<ChatLeftViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChatLeftViewHolder target, Object source) {
    return new ChatLeftViewHolder_ViewBinding<>(target, finder, source);
  }
}
