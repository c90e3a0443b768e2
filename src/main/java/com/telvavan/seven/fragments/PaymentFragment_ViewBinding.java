/*
 * Connects a PaymentFragment's fields to views found under a source object through a ButterKnife
 * Finder, and undoes that wiring in unbind. The constructor requires the two payment-method image
 * views, casts them into the target and sends their clicks through debouncing listeners to
 * target.onClick. The other fields are looked up as optional and stay null when the layout lacks
 * them. unbind may run only once: it nulls every field, detaches both click listeners and then
 * drops the target, so a second call throws.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class PaymentFragment_ViewBinding<T extends PaymentFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null at the end of unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the click listener set on the credit-card view.
   */
  private View view2131558734;

  private View view2131558748;

  public PaymentFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null, so the listener set below needs no null
    // check.
    view = finder.findRequiredView(source, R.id.creditCard, "method 'onClick'");
    target.creditCard = finder.castView(view, R.id.creditCard, "field 'creditCard'", ImageView.class);
    view2131558734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cashOnDelivery, "method 'onClick'");
    target.cashOnDelivery = finder.castView(view, R.id.cashOnDelivery, "field 'cashOnDelivery'", ImageView.class);
    view2131558748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Optional lookups give null for an id missing from the layout, so the fragment must
    // null-check these fields before use.
    target.cardNumberEditText = finder.findOptionalViewAsType(source, R.id.cardNumber, "field 'cardNumberEditText'", EditText.class);
    target.expirationDateEditText = finder.findOptionalViewAsType(source, R.id.expirationDate, "field 'expirationDateEditText'", EditText.class);
    target.cvvNoEditText = finder.findOptionalViewAsType(source, R.id.cvvNo, "field 'cvvNoEditText'", EditText.class);
    target.cardHolderNameEditText = finder.findOptionalViewAsType(source, R.id.cardHolderName, "field 'cardHolderNameEditText'", EditText.class);
    target.view = finder.findOptionalView(source, R.id.view);
    target.layoutPayment = finder.findOptionalView(source, R.id.layoutPayment);
    target.totalAmount = finder.findOptionalViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.cashImage = finder.findOptionalViewAsType(source, R.id.cashImage, "field 'cashImage'", ImageView.class);
    target.creditLayout = finder.findOptionalViewAsType(source, R.id.creditLayout, "field 'creditLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.creditCard = null;
    target.cashOnDelivery = null;
    target.cardNumberEditText = null;
    target.expirationDateEditText = null;
    target.cvvNoEditText = null;
    target.cardHolderNameEditText = null;
    target.view = null;
    target.layoutPayment = null;
    target.totalAmount = null;
    target.cashImage = null;
    target.creditLayout = null;

    // Clearing the listeners releases the anonymous classes that hold the target, so these views
    // no longer reach the fragment.
    view2131558734.setOnClickListener(null);
    view2131558734 = null;
    view2131558748.setOnClickListener(null);
    view2131558748 = null;

    this.target = null;
  }
}
