/*
 * Binds email and resetPin with optional lookups and enter with a required one, and wires enter's
 * debounced taps to target.onClick. unbind nulls the three fields, detaches that listener and
 * clears the target, and throws IllegalStateException if called again.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class ForgotFragment_ViewBinding<T extends ForgotFragment> implements Unbinder {
  protected T target;

  private View view2131558680;

  public ForgotFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.email = finder.findOptionalViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.resetPin = finder.findOptionalViewAsType(source, R.id.resetPin, "field 'resetPin'", TextView.class);
    View view;
    // The click binding is not optional, so a missing enter id fails here with a message that
    // names the onClick method.
    view = finder.findRequiredView(source, R.id.enter, "method 'onClick'");
    target.enter = finder.castView(view, R.id.enter, "field 'enter'", TextView.class);
    view2131558680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.email = null;
    target.resetPin = null;
    target.enter = null;

    // No null check is needed, since the required lookup has already ensured the view exists.
    view2131558680.setOnClickListener(null);
    view2131558680 = null;

    this.target = null;
  }
}
