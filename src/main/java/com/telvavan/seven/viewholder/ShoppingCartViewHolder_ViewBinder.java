/*
 * Factory that ButterKnife calls to bind a ShoppingCartViewHolder; it returns the binding that
 * later clears the holder's views.
 */
package com.telvavan.seven.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCartViewHolder_ViewBinder implements ViewBinder<ShoppingCartViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCartViewHolder target, Object source) {
    return new ShoppingCartViewHolder_ViewBinding<>(target, finder, source);
  }
}
