/*
 * Binds TermsOfUseFragment's header text and WebView fields and routes the close icon's debounced
 * clicks to its onClick. unbind nulls those fields and detaches the listener, so the fragment
 * holds no views once its view is destroyed.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class TermsOfUseFragment_ViewBinding<T extends TermsOfUseFragment> implements Unbinder {
  protected T target;

  private View closeIconView;

  public TermsOfUseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findOptionalViewAsType leaves the field null when the id is missing and casts the view to
    // the given type otherwise.
    target.headerText = finder.findOptionalViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.web = finder.findOptionalViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = finder.findOptionalView(source, R.id.closeIcon);
    if (view != null) {
      closeIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerText = null;
    target.web = null;

    if (closeIconView != null) {
      closeIconView.setOnClickListener(null);
      closeIconView = null;
    }

    this.target = null;
  }
}
