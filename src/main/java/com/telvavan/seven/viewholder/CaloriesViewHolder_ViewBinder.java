/*
 * Implements ButterKnife's ViewBinder for CaloriesViewHolder by creating a
 * CaloriesViewHolder_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.telvavan.seven.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CaloriesViewHolder_ViewBinder implements ViewBinder<CaloriesViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CaloriesViewHolder target, Object source) {
    return new CaloriesViewHolder_ViewBinding<>(target, finder, source);
  }
}
