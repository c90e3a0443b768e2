/*
 * Creates the binding object that wires a SinglePurchaseFragment's views and click handlers from
 * the given source.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SinglePurchaseFragment_ViewBinder implements ViewBinder<SinglePurchaseFragment> {
  @Override public Unbinder bind(Finder finder, SinglePurchaseFragment target, Object source) {
    return new SinglePurchaseFragment_ViewBinding<>(target, finder, source);
  }
}
