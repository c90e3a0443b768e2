/*
 * Binds MyCartFragment's list, header, order layout and empty-cart image from its layout, and
 * wires placeOrderLayout clicks to openFragment and closeIcon clicks to close. Both clickable
 * views are required lookups, so a layout missing either one fails during binding. The other views
 * are optional and may be left null. unbind nulls the fields, detaches both listeners and clears
 * target, and it throws if called again.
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

public class MyCartFragment_ViewBinding<T extends MyCartFragment> implements Unbinder {
  protected T target;

  private View placeOrderLayoutClickView;

  private View closeIconClickView;

  public MyCartFragment_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    target.shoppingCartListView = finder.findOptionalViewAsType(source, R.id.shoppingCartListView, "field 'shoppingCartListView'", SlideAndDragListView.class);
    target.headerText = finder.findOptionalViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    // The same view fills the field and receives the listener; keeping it in
    // placeOrderLayoutClickView lets unbind remove that listener.
    View view = finder.findRequiredView(source, R.id.placeOrderLayout, "method 'openFragment'");
    target.placeOrderLayout = finder.castView(view, R.id.placeOrderLayout, "field 'placeOrderLayout'", RelativeLayout.class);
    placeOrderLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openFragment();
      }
    });
    target.myCartImage = finder.findOptionalViewAsType(source, R.id.myCartImage, "field 'myCartImage'", ImageView.class);
    // closeIcon is bound only for its click and has no field in the fragment.
    view = finder.findRequiredView(source, R.id.closeIcon, "method 'close'");
    closeIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shoppingCartListView = null;
    target.headerText = null;
    target.placeOrderLayout = null;
    target.myCartImage = null;

    // Both views are non-null here because their lookups were required.
    placeOrderLayoutClickView.setOnClickListener(null);
    placeOrderLayoutClickView = null;
    closeIconClickView.setOnClickListener(null);
    closeIconClickView = null;

    this.target = null;
  }
}
