/*
 * Tells ButterKnife how to bind a SevenBoxFragment: each bind call returns a new
 * SevenBoxFragment_ViewBinding for that target and source, which acts as the Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SevenBoxFragment_ViewBinder implements ViewBinder<SevenBoxFragment> {
  @Override
  public Unbinder bind(Finder finder, SevenBoxFragment target, Object source) {
    return new SevenBoxFragment_ViewBinding<>(target, finder, source);
  }
}
