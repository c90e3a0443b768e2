/*
 * Hands ButterKnife a MySubscriptionFragment_ViewBinding for a fragment and its view source,
 * returned as the Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySubscriptionFragment_ViewBinder implements ViewBinder<MySubscriptionFragment> {
  @Override public Unbinder bind(Finder finder, MySubscriptionFragment target, Object source) {
    return new MySubscriptionFragment_ViewBinding<>(target, finder, source);
  }
}
