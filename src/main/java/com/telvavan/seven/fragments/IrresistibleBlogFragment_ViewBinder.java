/*
 * Builds an IrresistibleBlogFragment_ViewBinding for the target and source and returns it as the
 * fragment's Unbinder.
 */
package com.telvavan.seven.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IrresistibleBlogFragment_ViewBinder implements ViewBinder<IrresistibleBlogFragment> {
  @Override public Unbinder bind(Finder finder, IrresistibleBlogFragment target, Object source) {
    return new IrresistibleBlogFragment_ViewBinding<>(target, finder, source);
  }
}
