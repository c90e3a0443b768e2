/*
 * Lets ButterKnife bind a MyAddressFragment by creating a MyAddressFragment_ViewBinding for it;
 * the Unbinder it returns releases those bindings later.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAddressFragment_ViewBinder implements ViewBinder<MyAddressFragment> {
  @Override
  public Unbinder bind(Finder finder, MyAddressFragment target, Object source) {
    return new MyAddressFragment_ViewBinding<>(target, finder, source);
  }
}
