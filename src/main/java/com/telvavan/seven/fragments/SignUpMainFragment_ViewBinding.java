/*
 * Binds SignUpMainFragment's views and clicks. The constructor looks up the four clickable text
 * views as required, stores each in the fragment and routes its clicks to termOfUse,
 * signUpWithEmail, signUpWithFacebook or account. It then fills seven, youAreRecomended and
 * layoutterms as optional views. It keeps its own references to the clickable views so unbind can
 * detach their listeners after nulling the fragment's fields.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class SignUpMainFragment_ViewBinding<T extends SignUpMainFragment> implements Unbinder {
  protected T target;

  private View termsuseView;
  private View emailView;
  private View facebookView;
  private View accountView;

  public SignUpMainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails the bind when the id is absent, so binding never leaves these four
    // fields null. The same view object is cast, stored in the fragment and kept here for unbind.
    view = finder.findRequiredView(source, R.id.termsuse, "method 'termOfUse'");
    target.termsuse = finder.castView(view, R.id.termsuse, "field 'termsuse'", TextView.class);
    termsuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.termOfUse();
      }
    });
    view = finder.findRequiredView(source, R.id.email, "method 'signUpWithEmail'");
    target.email = finder.castView(view, R.id.email, "field 'email'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpWithEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.facebook, "method 'signUpWithFacebook'");
    target.facebook = finder.castView(view, R.id.facebook, "field 'facebook'", TextView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpWithFacebook();
      }
    });
    view = finder.findRequiredView(source, R.id.account, "method 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'", TextView.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.account();
      }
    });
    // Optional lookups leave the field null when the layout lacks the id, which is why
    // setAnimation checks for null.
    target.seven = finder.findOptionalViewAsType(source, R.id.seven, "field 'seven'", TextView.class);
    target.youAreRecomended = finder.findOptionalViewAsType(source, R.id.youAreRecomended, "field 'youAreRecomended'", TextView.class);
    target.layoutterms = finder.findOptionalView(source, R.id.layoutterms);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The end of the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.termsuse = null;
    target.email = null;
    target.facebook = null;
    target.account = null;
    target.seven = null;
    target.youAreRecomended = null;
    target.layoutterms = null;

    termsuseView.setOnClickListener(null);
    termsuseView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    accountView.setOnClickListener(null);
    accountView = null;

    this.target = null;
  }
}
