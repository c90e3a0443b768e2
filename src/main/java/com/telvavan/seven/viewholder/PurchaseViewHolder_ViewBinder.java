/*
 * Factory that ButterKnife calls to bind a PurchaseViewHolder; it returns the binding whose unbind
 * clears the holder's views.
 */
package com.telvavan.seven.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PurchaseViewHolder_ViewBinder implements ViewBinder<PurchaseViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PurchaseViewHolder target, Object source) {
    return new PurchaseViewHolder_ViewBinding<>(target, finder, source);
  }
}
