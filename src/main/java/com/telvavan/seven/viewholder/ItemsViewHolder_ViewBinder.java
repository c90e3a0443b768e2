/*
 * Implements ButterKnife's ViewBinder for ItemsViewHolder by creating an
 * ItemsViewHolder_ViewBinding for the target and source.
 */
package com.telvavan.seven.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemsViewHolder_ViewBinder implements ViewBinder<ItemsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ItemsViewHolder target, Object source) {
    return new ItemsViewHolder_ViewBinding<>(target, finder, source);
  }
}
