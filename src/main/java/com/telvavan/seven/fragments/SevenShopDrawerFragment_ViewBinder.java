/*
 * Links SevenShopDrawerFragment to ButterKnife: bind passes target, finder and source to
 * SevenShopDrawerFragment_ViewBinding and returns it as the Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SevenShopDrawerFragment_ViewBinder implements ViewBinder<SevenShopDrawerFragment> {
  @Override public Unbinder bind(Finder finder, SevenShopDrawerFragment target, Object source) {
    return new SevenShopDrawerFragment_ViewBinding<>(target, finder, source);
  }
}
