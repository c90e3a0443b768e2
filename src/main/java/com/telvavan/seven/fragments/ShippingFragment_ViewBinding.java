/*
 * Assigns the shipping form's views to a ShippingFragment's fields and clears them again. All
 * eight lookups are optional, so a missing id leaves its field null rather than failing, and no
 * click listeners are attached. unbind nulls every field and then the target, so a second call
 * throws IllegalStateException.
 */
package com.telvavan.seven.fragments;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class ShippingFragment_ViewBinding<T extends ShippingFragment> implements Unbinder {
  protected T target;

  public ShippingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.firstNameEditText = finder.findOptionalViewAsType(source, R.id.firstName, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = finder.findOptionalViewAsType(source, R.id.lastName, "field 'lastNameEditText'", EditText.class);
    target.phoneNumberText = finder.findOptionalViewAsType(source, R.id.phoneNumber, "field 'phoneNumberText'", TextView.class);
    target.addressEditText = finder.findOptionalViewAsType(source, R.id.address, "field 'addressEditText'", EditText.class);
    target.address2EditText = finder.findOptionalViewAsType(source, R.id.address2, "field 'address2EditText'", EditText.class);
    target.cityEditText = finder.findOptionalViewAsType(source, R.id.city, "field 'cityEditText'", EditText.class);
    // These two fields are declared as plain View, so they use the untyped optional lookup with no
    // cast.
    target.view = finder.findOptionalView(source, R.id.view);
    target.layoutShipping = finder.findOptionalView(source, R.id.layoutShipping);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.phoneNumberText = null;
    target.addressEditText = null;
    target.address2EditText = null;
    target.cityEditText = null;
    target.view = null;
    target.layoutShipping = null;

    this.target = null;
  }
}
