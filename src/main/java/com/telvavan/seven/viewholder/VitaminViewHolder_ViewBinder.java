/*
 * Factory that ButterKnife calls to bind a VitaminViewHolder; it returns the binding that can
 * later unbind it.
 */
package com.telvavan.seven.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VitaminViewHolder_ViewBinder implements ViewBinder<VitaminViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VitaminViewHolder target, Object source) {
    return new VitaminViewHolder_ViewBinding<>(target, finder, source);
  }
}
