/*
 * Gives Butter Knife a SignUpMainFragment_ViewBinding, which does the fragment's view lookup and
 * click wiring.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignUpMainFragment_ViewBinder implements ViewBinder<SignUpMainFragment> {
  @Override public Unbinder bind(Finder finder, SignUpMainFragment target, Object source) {
    return new SignUpMainFragment_ViewBinding<>(target, finder, source);
  }
}
