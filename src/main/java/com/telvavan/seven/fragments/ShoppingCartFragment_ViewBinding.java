/*
 * Binds ShoppingCartFragment's views. The list, total, header, ok text, order layout and next
 * arrow are looked up as optional, while the close icon is required. The ok text and order layout
 * forward debounced clicks to target.onClick, and the close icon forwards to target.close. unbind
 * nulls each field and detaches each listener it set.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;
import com.yydcdut.sdlv.SlideAndDragListView;

public class ShoppingCartFragment_ViewBinding<T extends ShoppingCartFragment> implements Unbinder {
  protected T target;

  private View okTextViewView;

  private View placeOrderLayoutView;

  private View closeIconView;

  public ShoppingCartFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when the layout lacks that id, instead of failing.
    target.shoppingCartListView = finder.findOptionalViewAsType(source, R.id.shoppingCartListView, "field 'shoppingCartListView'", SlideAndDragListView.class);
    target.totalAmount = finder.findOptionalViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.headerText = finder.findOptionalViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    view = finder.findOptionalView(source, R.id.okTextView);
    // The view found just above is cast into the field and, when present, given the listener, so
    // both refer to the same view.
    target.okTextView = finder.castView(view, R.id.okTextView, "field 'okTextView'", TextView.class);
    if (view != null) {
      okTextViewView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.placeOrderLayout);
    target.placeOrderLayout = finder.castView(view, R.id.placeOrderLayout, "field 'placeOrderLayout'", RelativeLayout.class);
    if (view != null) {
      placeOrderLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.next = finder.findOptionalViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    // Required lookup: a layout without closeIcon makes binding throw, and the message names the
    // 'close' method.
    view = finder.findRequiredView(source, R.id.closeIcon, "method 'close'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shoppingCartListView = null;
    target.totalAmount = null;
    target.headerText = null;
    target.okTextView = null;
    target.placeOrderLayout = null;
    target.next = null;

    if (okTextViewView != null) {
      okTextViewView.setOnClickListener(null);
      okTextViewView = null;
    }
    if (placeOrderLayoutView != null) {
      placeOrderLayoutView.setOnClickListener(null);
      placeOrderLayoutView = null;
    }
    // No null check here: the required lookup in the constructor either set closeIconView or
    // threw.
    closeIconView.setOnClickListener(null);
    closeIconView = null;

    this.target = null;
  }
}
