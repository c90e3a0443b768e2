/*
 * Looks up CheckoutFragment's views in source, assigns them to its fields and sends clicks on the
 * close icon and the order-sent image to the fragment's onClick. Every lookup is optional, so a
 * missing view leaves its field null and gets no listener. unbind reverses this once: it nulls the
 * fields, detaches the listeners and clears target.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class CheckoutFragment_ViewBinding<T extends CheckoutFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; stays null when the view is absent from the
   * layout.
   */
  private View closeIconView;

  private View orderSentView;

  public CheckoutFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findOptionalView(source, R.id.closeIcon);
    target.closeIcon = finder.castView(view, R.id.closeIcon, "field 'closeIcon'", ImageView.class);
    if (view != null) {
      closeIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.headerText = finder.findOptionalViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    view = finder.findOptionalView(source, R.id.orderSentImageView);
    target.orderSentImageView = finder.castView(view, R.id.orderSentImageView, "field 'orderSentImageView'", ImageView.class);
    if (view != null) {
      orderSentView = view;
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
    // A second call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeIcon = null;
    target.headerText = null;
    target.orderSentImageView = null;

    if (closeIconView != null) {
      closeIconView.setOnClickListener(null);
      closeIconView = null;
    }

    if (orderSentView != null) {
      orderSentView.setOnClickListener(null);
      orderSentView = null;
    }
    this.target = null;
  }
}
