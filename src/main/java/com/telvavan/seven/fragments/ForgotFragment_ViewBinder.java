/*
 * Builds a ForgotFragment_ViewBinding for the target and source and returns it as the fragment's
 * Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgotFragment_ViewBinder implements ViewBinder<ForgotFragment> {
  @Override public Unbinder bind(Finder finder, ForgotFragment target, Object source) {
    return new ForgotFragment_ViewBinding<>(target, finder, source);
  }
}
