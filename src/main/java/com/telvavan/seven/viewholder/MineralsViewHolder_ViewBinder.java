/*
 * Implements ButterKnife's ViewBinder for MineralsViewHolder by creating a
 * MineralsViewHolder_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.telvavan.seven.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineralsViewHolder_ViewBinder implements ViewBinder<MineralsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MineralsViewHolder target, Object source) {
    return new MineralsViewHolder_ViewBinding<>(target, finder, source);
  }
}
