/*
 * Binds the cart-change screen: three optional views go into the target's fields, and one required
 * close icon calls target.close() through a debouncing click listener. unbind nulls the fields,
 * removes that listener and clears the target, and a repeat call throws IllegalStateException.
 */
package com.telvavan.seven.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class ShoppingCartChangeFragment_ViewBinding<T extends ShoppingCartChangeFragment> implements Unbinder {
  protected T target;

  private View closeIconView;

  public ShoppingCartChangeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.shoppingCartRecyclerView = finder.findOptionalViewAsType(source, R.id.shoppingCartRecyclerView, "field 'shoppingCartRecyclerView'", RecyclerView.class);
    target.headerText = finder.findOptionalViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.placeOrderLayout = finder.findOptionalViewAsType(source, R.id.placeOrderLayout, "field 'placeOrderLayout'", RelativeLayout.class);
    // Binding fails if closeIcon is absent from the layout; the view is kept in closeIconView only
    // so that unbind can detach its listener.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shoppingCartRecyclerView = null;
    target.headerText = null;
    target.placeOrderLayout = null;

    // The listener is detached before the reference is dropped, so the view stops holding a
    // listener that refers to target.
    closeIconView.setOnClickListener(null);
    closeIconView = null;

    this.target = null;
  }
}
