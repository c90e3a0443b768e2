/*
 * Factory that ButterKnife calls for an OrderDetailsFragment; it returns an
 * OrderDetailsFragment_ViewBinding that performs and later undoes the view lookups.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailsFragment_ViewBinder implements ViewBinder<OrderDetailsFragment> {
  @Override public Unbinder bind(Finder finder, OrderDetailsFragment target, Object source) {
    return new OrderDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
