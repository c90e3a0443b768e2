/*
 * Tells ButterKnife how to bind a PurchaseFragment: each bind call returns a new
 * PurchaseFragment_ViewBinding, which acts as the Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PurchaseFragment_ViewBinder implements ViewBinder<PurchaseFragment> {
  @Override
  public Unbinder bind(Finder finder, PurchaseFragment target, Object source) {
    return new PurchaseFragment_ViewBinding<>(target, finder, source);
  }
}
