/*
 * Fills a SinglePurchaseFragment's view fields from a source and attaches click listeners to the
 * back image and cart icon, which call onClick and showCart. unbind clears all of these and may
 * run only once.
 */
package com.telvavan.seven.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class SinglePurchaseFragment_ViewBinding<T extends SinglePurchaseFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry listeners, kept so unbind can detach them.
   */
  private View view2131558648;

  private View view2131558791;

  public SinglePurchaseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookups can leave these fields null, which the fragment's nullable fields allow.
    target.singlePurchaseRecyclerView = finder.findOptionalViewAsType(source, R.id.singlePurchaseRecyclerView, "field 'singlePurchaseRecyclerView'", RecyclerView.class);
    target.headerText = finder.findOptionalViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    View view;
    // The back image and cart icon are required because click handlers attach to them, and the
    // backImage field reuses the same view.
    view = finder.findRequiredView(source, R.id.backImage, "method 'onClick'");
    target.backImage = finder.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    view2131558648 = view;
    // The debouncing listener filters rapid repeated taps before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartCount = finder.findOptionalViewAsType(source, R.id.cartCount, "field 'cartCount'", TextView.class);
    target.subscriptionText = finder.findOptionalViewAsType(source, R.id.subscriptionText, "field 'subscriptionText'", TextView.class);
    view = finder.findRequiredView(source, R.id.cartIcon, "method 'showCart'");
    view2131558791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCart();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.singlePurchaseRecyclerView = null;
    target.headerText = null;
    target.backImage = null;
    target.cartCount = null;
    target.subscriptionText = null;

    // Detaching the listeners drops their references to the target.
    view2131558648.setOnClickListener(null);
    view2131558648 = null;
    view2131558791.setOnClickListener(null);
    view2131558791 = null;

    this.target = null;
  }
}
