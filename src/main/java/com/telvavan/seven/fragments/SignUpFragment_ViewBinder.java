/*
 * Lets ButterKnife bind a SignUpFragment by creating a SignUpFragment_ViewBinding, which is
 * returned as the Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignUpFragment_ViewBinder implements ViewBinder<SignUpFragment> {
  @Override
  public Unbinder bind(Finder finder, SignUpFragment target, Object source) {
    return new SignUpFragment_ViewBinding<>(target, finder, source);
  }
}
