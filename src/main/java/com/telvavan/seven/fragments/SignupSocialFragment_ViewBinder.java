/*
 * Gives Butter Knife a SignupSocialFragment_ViewBinding, which does the fragment's view lookup and
 * click wiring.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignupSocialFragment_ViewBinder implements ViewBinder<SignupSocialFragment> {
  @Override public Unbinder bind(Finder finder, SignupSocialFragment target, Object source) {
    return new SignupSocialFragment_ViewBinding<>(target, finder, source);
  }
}
