/*
 * ButterKnife calls bind to attach a ShoppingCartChangeFragment; each call creates a new
 * ShoppingCartChangeFragment_ViewBinding and returns it as the Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCartChangeFragment_ViewBinder implements ViewBinder<ShoppingCartChangeFragment> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCartChangeFragment target, Object source) {
    return new ShoppingCartChangeFragment_ViewBinding<>(target, finder, source);
  }
}
