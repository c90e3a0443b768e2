/*
 * Binds VerificationFragment's four view fields and sends debounced clicks on verify, resend-code
 * and the close icon to its single onClick, which tells them apart by view id. Each clickable view
 * is kept in its own field, so unbind detaches exactly the listeners that were set.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class VerificationFragment_ViewBinding<T extends VerificationFragment> implements Unbinder {
  protected T target;

  private View verifyView;

  private View resendCodeView;

  private View closeIconView;

  public VerificationFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.phoneNumberText = finder.findOptionalViewAsType(source, R.id.phoneNumberText, "field 'phoneNumberText'", TextView.class);
    target.verificationCode = finder.findOptionalViewAsType(source, R.id.verificationCode, "field 'verificationCode'", EditText.class);
    view = finder.findOptionalView(source, R.id.verify);
    // verify and resendCode are both a field and a click source, so the view found once is cast
    // into the field and also given the listener. castView passes a null view through, which
    // leaves the field null.
    target.verify = finder.castView(view, R.id.verify, "field 'verify'", TextView.class);
    if (view != null) {
      verifyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.resendCode);
    target.resendCode = finder.castView(view, R.id.resendCode, "field 'resendCode'", TextView.class);
    if (view != null) {
      resendCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The close icon has no field in the fragment, so only its listener is kept.
    view = finder.findOptionalView(source, R.id.closeIcon);
    if (view != null) {
      closeIconView = view;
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
    // A second unbind throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.phoneNumberText = null;
    target.verificationCode = null;
    target.verify = null;
    target.resendCode = null;

    if (verifyView != null) {
      verifyView.setOnClickListener(null);
      verifyView = null;
    }
    if (resendCodeView != null) {
      resendCodeView.setOnClickListener(null);
      resendCodeView = null;
    }
    if (closeIconView != null) {
      closeIconView.setOnClickListener(null);
      closeIconView = null;
    }

    this.target = null;
  }
}
