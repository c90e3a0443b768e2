/*
 * ButterKnife's entry for VerificationFragment: bind builds a VerificationFragment_ViewBinding,
 * which fills the view fields and wires the clicks, and returns it as the Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerificationFragment_ViewBinder implements ViewBinder<VerificationFragment> {
  @Override
  public Unbinder bind(Finder finder, VerificationFragment target, Object source) {
    return new VerificationFragment_ViewBinding<>(target, finder, source);
  }
}
