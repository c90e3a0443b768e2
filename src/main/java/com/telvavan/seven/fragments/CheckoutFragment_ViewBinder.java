/*
 * Creates the view binding for a CheckoutFragment; calling unbind on the returned Unbinder
 * releases the target's views and click listeners.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckoutFragment_ViewBinder implements ViewBinder<CheckoutFragment> {
  @Override
  public Unbinder bind(Finder finder, CheckoutFragment target, Object source) {
    return new CheckoutFragment_ViewBinding<>(target, finder, source);
  }
}
