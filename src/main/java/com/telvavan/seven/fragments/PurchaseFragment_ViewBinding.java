/*
 * Fills PurchaseFragment's bound fields from a source through a Finder. It sets debounced click
 * listeners on the two purchase layouts that forward to onClick, and reverses all of this in
 * unbind. Every lookup here is optional, so a view missing from the layout leaves its field null
 * and gets no listener.
 */
package com.telvavan.seven.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class PurchaseFragment_ViewBinding<T extends PurchaseFragment> implements Unbinder {
  protected T target;

  private View view2131558761;

  private View view2131558762;

  public PurchaseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.showItemRecyclerView = finder.findOptionalViewAsType(source, R.id.showItemRecyclerView, "field 'showItemRecyclerView'", RecyclerView.class);
    target.userName = finder.findOptionalViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // castView receives the lookup result, which may be null. A listener is attached only after
    // the null check below.
    view = finder.findOptionalView(source, R.id.singlePurchaseLayout);
    target.singlePurchaseLayout = finder.castView(view, R.id.singlePurchaseLayout, "field 'singlePurchaseLayout'", LinearLayout.class);
    if (view != null) {
      // Recorded so unbind can detach the listener. It stays null when the view was missing, and
      // unbind checks for that.
      view2131558761 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.multiPurchaseLayout);
    target.multiPurchaseLayout = finder.castView(view, R.id.multiPurchaseLayout, "field 'multiPurchaseLayout'", LinearLayout.class);
    if (view != null) {
      view2131558762 = view;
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
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showItemRecyclerView = null;
    target.userName = null;
    target.singlePurchaseLayout = null;
    target.multiPurchaseLayout = null;

    // These null checks match the optional lookups: only views that were found had a listener set.
    if (view2131558761 != null) {
      view2131558761.setOnClickListener(null);
      view2131558761 = null;
    }
    if (view2131558762 != null) {
      view2131558762.setOnClickListener(null);
      view2131558762 = null;
    }

    this.target = null;
  }
}
