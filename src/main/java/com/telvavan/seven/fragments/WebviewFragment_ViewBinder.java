/*
 * ButterKnife's entry for WebviewFragment: bind builds a WebviewFragment_ViewBinding and returns
 * it as the Unbinder that onDestroyView later calls.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebviewFragment_ViewBinder implements ViewBinder<WebviewFragment> {
  @Override
  public Unbinder bind(Finder finder, WebviewFragment target, Object source) {
    return new WebviewFragment_ViewBinding<>(target, finder, source);
  }
}
