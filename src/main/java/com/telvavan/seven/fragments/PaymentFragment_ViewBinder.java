/*
 * Factory that ButterKnife calls for a PaymentFragment; it passes target, finder and source to a
 * new PaymentFragment_ViewBinding.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentFragment_ViewBinder implements ViewBinder<PaymentFragment> {
  @Override public Unbinder bind(Finder finder, PaymentFragment target, Object source) {
    return new PaymentFragment_ViewBinding<>(target, finder, source);
  }
}
