/*
 * ButterKnife's entry for TermsOfUseFragment: bind builds a TermsOfUseFragment_ViewBinding, which
 * fills the view fields and wires the close click, and returns it as the Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TermsOfUseFragment_ViewBinder implements ViewBinder<TermsOfUseFragment> {
  @Override
  public Unbinder bind(Finder finder, TermsOfUseFragment target, Object source) {
    return new TermsOfUseFragment_ViewBinding<>(target, finder, source);
  }
}
