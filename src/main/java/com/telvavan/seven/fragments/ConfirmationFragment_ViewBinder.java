/*
 * Builds a ConfirmationFragment_ViewBinding for the target and source and returns it as the
 * Unbinder that ButterKnife.bind passes back.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmationFragment_ViewBinder implements ViewBinder<ConfirmationFragment> {
  @Override public Unbinder bind(Finder finder, ConfirmationFragment target, Object source) {
    return new ConfirmationFragment_ViewBinding<>(target, finder, source);
  }
}
