/*
 * ButterKnife calls bind to attach a ShippingFragment; each call builds a fresh
 * ShippingFragment_ViewBinding and returns it as the Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippingFragment_ViewBinder implements ViewBinder<ShippingFragment> {
  @Override
  public Unbinder bind(Finder finder, ShippingFragment target, Object source) {
    return new ShippingFragment_ViewBinding<>(target, finder, source);
  }
}
