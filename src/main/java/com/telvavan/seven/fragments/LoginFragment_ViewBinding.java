/*
 * Binds LoginFragment's annotated fields to views found in source, wires their click handling, and
 * undoes all of it on unbind. The constructor looks up each view as optional, so a missing view
 * leaves its field null and gets no listener. Taps on forgotPassword call forgot(), while taps on
 * login and loginWithFaceBook go to onClick. The three clickable views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View view2131558685;

  private View view2131558686;

  private View view2131558687;

  public LoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.userName = finder.findOptionalViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.passwordEditText = finder.findOptionalViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
    target.checkBox = finder.findOptionalViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = finder.findOptionalView(source, R.id.forgotPassword);
    target.forgotPassword = finder.castView(view, R.id.forgotPassword, "field 'forgotPassword'", TextView.class);
    if (view != null) {
      view2131558685 = view;
      // DebouncingOnClickListener forwards a click to doClick and drops further clicks that arrive
      // in the same moment.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.forgot();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.login);
    target.login = finder.castView(view, R.id.login, "field 'login'", TextView.class);
    if (view != null) {
      view2131558686 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.views = finder.findOptionalView(source, R.id.view);
    target.loginText = finder.findOptionalView(source, R.id.loginText);
    view = finder.findOptionalView(source, R.id.loginWithFaceBook);
    target.loginWithFaceBook = finder.castView(view, R.id.loginWithFaceBook, "field 'loginWithFaceBook'", TextView.class);
    if (view != null) {
      view2131558687 = view;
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
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userName = null;
    target.passwordEditText = null;
    target.checkBox = null;
    target.forgotPassword = null;
    target.login = null;
    target.views = null;
    target.loginText = null;
    target.loginWithFaceBook = null;

    if (view2131558685 != null) {
      view2131558685.setOnClickListener(null);
      view2131558685 = null;
    }
    if (view2131558686 != null) {
      view2131558686.setOnClickListener(null);
      view2131558686 = null;
    }
    if (view2131558687 != null) {
      view2131558687.setOnClickListener(null);
      view2131558687 = null;
    }

    // Clearing target last is what makes any later unbind call fail.
    this.target = null;
  }
}
