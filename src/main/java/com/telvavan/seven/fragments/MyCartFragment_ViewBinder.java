/*
 * Supplies ButterKnife's binding for MyCartFragment by returning a new MyCartFragment_ViewBinding
 * as its Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCartFragment_ViewBinder implements ViewBinder<MyCartFragment> {
  @Override
  public Unbinder bind(Finder finder, MyCartFragment target, Object source) {
    return new MyCartFragment_ViewBinding<>(target, finder, source);
  }
}
