/*
 * Supplies ButterKnife's binding for MyOrdersFragment by returning a new
 * MyOrdersFragment_ViewBinding as its Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrdersFragment_ViewBinder implements ViewBinder<MyOrdersFragment> {
  @Override
  public Unbinder bind(Finder finder, MyOrdersFragment target, Object source) {
    return new MyOrdersFragment_ViewBinding<>(target, finder, source);
  }
}
