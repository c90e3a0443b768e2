/*
 * Builds a NutritionWeeklyFragment_ViewBinding over the target and source and returns it as the
 * Unbinder that clears those bindings.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NutritionWeeklyFragment_ViewBinder implements ViewBinder<NutritionWeeklyFragment> {
  @Override
  public Unbinder bind(Finder finder, NutritionWeeklyFragment target, Object source) {
    return new NutritionWeeklyFragment_ViewBinding<>(target, finder, source);
  }
}
