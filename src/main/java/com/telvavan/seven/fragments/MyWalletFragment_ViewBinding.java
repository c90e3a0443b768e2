/*
 * Connects MyWalletFragment's view fields to its inflated layout and undoes that on unbind.
 * layoutAdd, textView and imageView are required lookups, so binding fails if any of them is
 * missing. Each of those three gets a debounced click listener that forwards to the fragment's
 * onClick, while every other view is optional and may stay null. unbind nulls every field,
 * detaches the three listeners and drops the target, so a second call throws.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class MyWalletFragment_ViewBinding<T extends MyWalletFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131558724;

  private View view2131558644;

  private View view2131558645;

  public MyWalletFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.cardNumber = finder.findOptionalViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    target.expirationDate = finder.findOptionalViewAsType(source, R.id.expirationDate, "field 'expirationDate'", EditText.class);
    target.cvvNo = finder.findOptionalViewAsType(source, R.id.cvvNo, "field 'cvvNo'", EditText.class);
    target.cardHolderName = finder.findOptionalViewAsType(source, R.id.cardHolderName, "field 'cardHolderName'", EditText.class);
    view = finder.findRequiredView(source, R.id.layoutAdd, "method 'onClick'");
    target.layoutAdd = finder.castView(view, R.id.layoutAdd, "field 'layoutAdd'", RelativeLayout.class);
    view2131558724 = view;
    // Each click on layoutAdd passes through the debouncing listener and reaches the fragment's
    // onClick with the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "method 'onClick'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'", TextView.class);
    view2131558644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView, "method 'onClick'");
    target.imageview = finder.castView(view, R.id.imageView, "field 'imageview'", ImageView.class);
    view2131558645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.creditCard = finder.findOptionalViewAsType(source, R.id.creditCard, "field 'creditCard'", ImageView.class);
    target.editPaymentDetail = finder.findOptionalViewAsType(source, R.id.editPaymentDetail, "field 'editPaymentDetail'", TextView.class);
    // views and cardLayout are bound as plain View, with no type check.
    target.views = finder.findOptionalView(source, R.id.view);
    target.cardLayout = finder.findOptionalView(source, R.id.cardLayout);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardNumber = null;
    target.expirationDate = null;
    target.cvvNo = null;
    target.cardHolderName = null;
    target.layoutAdd = null;
    target.textView = null;
    target.imageview = null;
    target.creditCard = null;
    target.editPaymentDetail = null;
    target.views = null;
    target.cardLayout = null;

    // No null checks are needed here, because the constructor completes only after all three
    // required views were found and stored.
    view2131558724.setOnClickListener(null);
    view2131558724 = null;
    view2131558644.setOnClickListener(null);
    view2131558644 = null;
    view2131558645.setOnClickListener(null);
    view2131558645 = null;

    this.target = null;
  }
}
