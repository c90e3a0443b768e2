/*
 * Factory that ButterKnife calls to bind a SinglePurchaseViewHolder; it returns the binding whose
 * unbind later clears the holder's five view fields.
 */
package com.telvavan.seven.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SinglePurchaseViewHolder_ViewBinder implements ViewBinder<SinglePurchaseViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SinglePurchaseViewHolder target, Object source) {
    return new SinglePurchaseViewHolder_ViewBinding<>(target, finder, source);
  }
}
