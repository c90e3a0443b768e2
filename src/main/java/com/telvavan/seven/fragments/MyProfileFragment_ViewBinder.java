/*
 * Lets ButterKnife create a MyProfileFragment_ViewBinding for a fragment, passing on the finder
 * and source it receives and returning that binding as the Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProfileFragment_ViewBinder implements ViewBinder<MyProfileFragment> {
  @Override public Unbinder bind(final Finder finder, final MyProfileFragment target, Object source) {
    return new MyProfileFragment_ViewBinding<>(target, finder, source);
  }
}
