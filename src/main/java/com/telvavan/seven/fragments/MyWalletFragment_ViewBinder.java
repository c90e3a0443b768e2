/*
 * Hands ButterKnife a MyWalletFragment_ViewBinding for a fragment and its view source, returned as
 * the Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWalletFragment_ViewBinder implements ViewBinder<MyWalletFragment> {
  @Override public Unbinder bind(Finder finder, MyWalletFragment target, Object source) {
    return new MyWalletFragment_ViewBinding<>(target, finder, source);
  }
}
