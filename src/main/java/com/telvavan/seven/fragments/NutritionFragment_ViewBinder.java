/*
 * Builds a NutritionFragment_ViewBinding over the given target and source and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NutritionFragment_ViewBinder implements ViewBinder<NutritionFragment> {
  @Override
  public Unbinder bind(Finder finder, NutritionFragment target, Object source) {
    return new NutritionFragment_ViewBinding<>(target, finder, source);
  }
}
