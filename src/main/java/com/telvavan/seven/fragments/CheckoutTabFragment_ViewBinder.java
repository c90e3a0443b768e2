/*
 * Creates the binding for a CheckoutTabFragment; calling unbind on the returned Unbinder releases
 * its views and click listeners.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckoutTabFragment_ViewBinder implements ViewBinder<CheckoutTabFragment> {
  @Override
  public Unbinder bind(Finder finder, CheckoutTabFragment target, Object source) {
    return new CheckoutTabFragment_ViewBinding<>(target, finder, source);
  }
}
