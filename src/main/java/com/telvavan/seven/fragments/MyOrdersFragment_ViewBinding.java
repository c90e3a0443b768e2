/*
 * Binds MyOrdersFragment's list, empty-order view and header, all of which are optional. It also
 * wires closeIcon clicks to the fragment's onClick when the layout has that icon. The clicked view
 * is passed through, so the id switch in onClick decides the action. unbind nulls the fields,
 * detaches the listener if one was set and clears target, throwing on a second call.
 */
package com.telvavan.seven.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class MyOrdersFragment_ViewBinding<T extends MyOrdersFragment> implements Unbinder {
  protected T target;

  private View closeIconClickView;

  public MyOrdersFragment_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    target.orderRecyclerView = finder.findOptionalViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", RecyclerView.class);
    target.noOrder = finder.findOptionalView(source, R.id.noOrder);
    target.headerText = finder.findOptionalViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    // closeIcon is optional here, so the listener and its unbind record exist only when the layout
    // contains it.
    View view = finder.findOptionalView(source, R.id.closeIcon);
    if (view != null) {
      closeIconClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderRecyclerView = null;
    target.noOrder = null;
    target.headerText = null;

    // The null check matches the optional lookup: nothing was attached when closeIcon was absent.
    if (closeIconClickView != null) {
      closeIconClickView.setOnClickListener(null);
      closeIconClickView = null;
    }

    this.target = null;
  }
}
