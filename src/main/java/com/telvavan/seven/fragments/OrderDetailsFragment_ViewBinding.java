/*
 * Binds the views of an OrderDetailsFragment. The constructor looks up each view by id in the
 * source and writes it into the fragment's fields, and unbind later writes null back into all of
 * them. Optional lookups leave a field null when the layout lacks that id. The close icon is a
 * required lookup and also gets a click listener that forwards to the fragment's onClick.
 */
package com.telvavan.seven.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class OrderDetailsFragment_ViewBinding<T extends OrderDetailsFragment> implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the click listener after the
   * target fields are cleared.
   */
  private View closeIconView;

  public OrderDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.orderDetailsRecyclerView = finder.findOptionalViewAsType(source, R.id.orderDetailsRecyclerView, "field 'orderDetailsRecyclerView'", RecyclerView.class);
    target.cardNumber = finder.findOptionalViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.expiryDate = finder.findOptionalViewAsType(source, R.id.expiryDate, "field 'expiryDate'", TextView.class);
    target.cvvNo = finder.findOptionalViewAsType(source, R.id.cvvNo, "field 'cvvNo'", TextView.class);
    target.originalPrice = finder.findOptionalViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    target.discount = finder.findOptionalViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.shippingCharge = finder.findOptionalViewAsType(source, R.id.shippingCharge, "field 'shippingCharge'", TextView.class);
    target.totalPrice = finder.findOptionalViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.name = finder.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = finder.findOptionalViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phoneNumber = finder.findOptionalViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.headerText = finder.findOptionalViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.cashOnDelivery = finder.findOptionalViewAsType(source, R.id.cashOnDelivery, "field 'cashOnDelivery'", ImageView.class);
    target.cardDetailsLayout = finder.findOptionalViewAsType(source, R.id.cardDetails, "field 'cardDetailsLayout'", LinearLayout.class);
    // Unlike the other lookups this one is required, and its description names the onClick method
    // that depends on it.
    view = finder.findRequiredView(source, R.id.closeIcon, "method 'onClick'");
    // castView checks that the found view is an ImageView before assigning it.
    target.closeIcon = finder.castView(view, R.id.closeIcon, "field 'closeIcon'", ImageView.class);
    closeIconView = view;
    // The debouncing listener calls doClick rather than onClick, passing the clicked view on to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneLayout = finder.findOptionalViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", TextView.class);
    // Plain optional lookup with no cast, matching the field's View type.
    target.addresssLayout = finder.findOptionalView(source, R.id.addresssLayout);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderDetailsRecyclerView = null;
    target.cardNumber = null;
    target.expiryDate = null;
    target.cvvNo = null;
    target.originalPrice = null;
    target.discount = null;
    target.shippingCharge = null;
    target.totalPrice = null;
    target.name = null;
    target.address = null;
    target.phoneNumber = null;
    target.headerText = null;
    target.cashOnDelivery = null;
    target.cardDetailsLayout = null;
    target.closeIcon = null;
    target.phoneLayout = null;
    target.addresssLayout = null;

    closeIconView.setOnClickListener(null);
    closeIconView = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
