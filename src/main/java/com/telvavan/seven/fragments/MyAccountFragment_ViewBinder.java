/*
 * Creates a MyAccountFragment_ViewBinding for the given target, which ButterKnife uses to bind
 * MyAccountFragment's views and clicks.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAccountFragment_ViewBinder implements ViewBinder<MyAccountFragment> {
  @Override public Unbinder bind(Finder finder, MyAccountFragment target, Object source) {
    return new MyAccountFragment_ViewBinding<>(target, finder, source);
  }
}
