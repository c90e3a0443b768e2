/*
 * Lets ButterKnife bind a SevenBoxSubscribeFragment by creating the matching binding object, whose
 * Unbinder the fragment keeps.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SevenBoxSubscribeFragment_ViewBinder implements ViewBinder<SevenBoxSubscribeFragment> {
  @Override
  public Unbinder bind(Finder finder, SevenBoxSubscribeFragment target, Object source) {
    return new SevenBoxSubscribeFragment_ViewBinding<>(target, finder, source);
  }
}
