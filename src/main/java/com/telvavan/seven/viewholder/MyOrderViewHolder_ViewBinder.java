/*
 * Implements ButterKnife's ViewBinder for MyOrderViewHolder by creating a
 * MyOrderViewHolder_ViewBinding for the target and source.
 */
package com.telvavan.seven.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderViewHolder_ViewBinder implements ViewBinder<MyOrderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyOrderViewHolder target, Object source) {
    return new MyOrderViewHolder_ViewBinding<>(target, finder, source);
  }
}
