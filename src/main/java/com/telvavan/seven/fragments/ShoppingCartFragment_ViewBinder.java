/*
 * ButterKnife calls bind to attach a ShoppingCartFragment; each call creates a new
 * ShoppingCartFragment_ViewBinding as the returned Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCartFragment_ViewBinder implements ViewBinder<ShoppingCartFragment> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCartFragment target, Object source) {
    return new ShoppingCartFragment_ViewBinding<>(target, finder, source);
  }
}
