/*
 * ButterKnife's entry for SupportFragment: bind builds a SupportFragment_ViewBinding, which wires
 * the click handlers, and returns it as the fragment's Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupportFragment_ViewBinder implements ViewBinder<SupportFragment> {
  @Override
  public Unbinder bind(Finder finder, SupportFragment target, Object source) {
    return new SupportFragment_ViewBinding<>(target, finder, source);
  }
}
