/*
 * Binds the sign-up form for ButterKnife. The six text fields and the sign-up button are looked up
 * as optional. The sign-up button and the close icon, when present, get debounced listeners that
 * both call target.onClick, which tells them apart by view id. unbind nulls the fields, detaches
 * those listeners and clears target, so a second call throws.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class SignUpFragment_ViewBinding<T extends SignUpFragment> implements Unbinder {
  protected T target;

  private View signUpView;

  private View closeIconView;

  public SignUpFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.userName = finder.findOptionalViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.email = finder.findOptionalViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = finder.findOptionalViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.phone = finder.findOptionalViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.firstName = finder.findOptionalViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.lastName = finder.findOptionalViewAsType(source, R.id.lastName, "field 'lastName'", EditText.class);
    // The sign-up view is found once and used for both the field and the listener, so they refer
    // to the same view.
    view = finder.findOptionalView(source, R.id.signUp);
    target.signUp = finder.castView(view, R.id.signUp, "field 'signUp'", TextView.class);
    if (view != null) {
      signUpView = view;
      // The debouncing listener drops a tap that arrives before the previous one has been handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The close icon has no field on the fragment; it is kept here only so unbind can remove its
    // listener.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userName = null;
    target.email = null;
    target.password = null;
    target.phone = null;
    target.firstName = null;
    target.lastName = null;
    target.signUp = null;

    if (signUpView != null) {
      signUpView.setOnClickListener(null);
      signUpView = null;
    }
    if (closeIconView != null) {
      closeIconView.setOnClickListener(null);
      closeIconView = null;
    }

    this.target = null;
  }
}
