/*
 * Binds a WebviewFragment's views from a layout source and clears them again. The constructor
 * looks up the required close icon, stores it in the target, and routes its clicks through a
 * debouncing listener to target.onClick. The header text and web view lookups are optional, so
 * those fields may stay null. Call unbind at most once: it nulls the fields and detaches the click
 * listener, and a second call throws.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class WebviewFragment_ViewBinding<T extends WebviewFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the close icon view so that unbind can remove the click listener from that same view
   * after the target's field has been nulled.
   */
  private View view2131558593;

  public WebviewFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.closeIcon, "method 'onClick'");
    target.closeIcon = finder.castView(view, R.id.closeIcon, "field 'closeIcon'", ImageView.class);
    view2131558593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = finder.findOptionalViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.web = finder.findOptionalViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeIcon = null;
    target.headerText = null;
    target.web = null;

    view2131558593.setOnClickListener(null);
    view2131558593 = null;

    this.target = null;
  }
}
