/*
 * Creates the SevenBoxPagerFragment_ViewBinding for a pager fragment; bind returns it as the
 * Unbinder used later to release it.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SevenBoxPagerFragment_ViewBinder implements ViewBinder<SevenBoxPagerFragment> {
  @Override
  public Unbinder bind(Finder finder, SevenBoxPagerFragment target, Object source) {
    return new SevenBoxPagerFragment_ViewBinding<>(target, finder, source);
  }
}
