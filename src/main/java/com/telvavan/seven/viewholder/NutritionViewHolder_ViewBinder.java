/*
 * Factory that ButterKnife calls to bind a NutritionViewHolder; it returns the binding whose
 * unbind later clears the holder's view fields.
 */
package com.telvavan.seven.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NutritionViewHolder_ViewBinder implements ViewBinder<NutritionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NutritionViewHolder target, Object source) {
    return new NutritionViewHolder_ViewBinding<>(target, finder, source);
  }
}
