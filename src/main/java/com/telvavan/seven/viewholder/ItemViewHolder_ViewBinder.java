/*
 * Implements ButterKnife's ViewBinder for ItemViewHolder by creating an ItemViewHolder_ViewBinding
 * for the target and source.
 */
package com.telvavan.seven.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemViewHolder_ViewBinder implements ViewBinder<ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ItemViewHolder target, Object source) {
    return new ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
