/*
 * Builds a NutritionWeeklyBarFragment_ViewBinding over the target and source and returns it as the
 * Unbinder that onDestroyView later releases.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NutritionWeeklyBarFragment_ViewBinder implements ViewBinder<NutritionWeeklyBarFragment> {
  @Override
  public Unbinder bind(Finder finder, NutritionWeeklyBarFragment target, Object source) {
    return new NutritionWeeklyBarFragment_ViewBinding<>(target, finder, source);
  }
}
