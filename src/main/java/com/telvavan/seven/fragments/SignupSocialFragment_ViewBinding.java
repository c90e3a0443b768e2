/*
 * Binds SignupSocialFragment's views, all as optional lookups, so any field may be null when its
 * id is missing from the layout. When nextText is present it gets a click listener that passes the
 * clicked view to the fragment's onClick. The view is kept so unbind can remove that listener.
 * unbind nulls every bound field and throws if called a second time.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class SignupSocialFragment_ViewBinding<T extends SignupSocialFragment> implements Unbinder {
  protected T target;

  private View nextTextView;

  public SignupSocialFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.userNameEditText = finder.findOptionalViewAsType(source, R.id.userNameEditText, "field 'userNameEditText'", EditText.class);
    target.userEmailEditText = finder.findOptionalViewAsType(source, R.id.userEmailEditText, "field 'userEmailEditText'", EditText.class);
    target.emailView = finder.findOptionalView(source, R.id.emailView);
    target.mobileNumber = finder.findOptionalViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", EditText.class);
    target.view = finder.findOptionalView(source, R.id.view);
    view = finder.findOptionalView(source, R.id.nextText);
    // No listener is set when nextText is absent, which is why unbind also checks nextTextView for
    // null.
    if (view != null) {
      nextTextView = view;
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

    target.userNameEditText = null;
    target.userEmailEditText = null;
    target.emailView = null;
    target.mobileNumber = null;
    target.view = null;

    if (nextTextView != null) {
      nextTextView.setOnClickListener(null);
      nextTextView = null;
    }

    this.target = null;
  }
}
