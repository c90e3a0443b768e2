/*
 * Binds the views of a MyAddressFragment's layout into its fields and wires its click handlers,
 * then undoes all of it on unbind. The constructor looks each view up by id in the source through
 * the Finder. Optional lookups may leave a field null, while required lookups fail during binding
 * if the id is missing. The three clickable views are also kept in private fields so that unbind
 * can detach their listeners. Clicks on textView and layoutAddress both call saveAddress, and
 * setLocationAddress, when present, calls setLocation. unbind works once: a second call finds
 * target cleared and throws.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;
import com.telvavan.seven.views.CustomEditText;

/**
 * Typed on any subclass of MyAddressFragment; target is held from construction until unbind clears
 * it.
 */
public class MyAddressFragment_ViewBinding<T extends MyAddressFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener the constructor set; each of the three click-view
   * fields pairs with one click binding below.
   */
  private View textViewClickView;

  private View setLocationAddressClickView;

  private View layoutAddressClickView;

  public MyAddressFragment_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    target.layoutAdd = finder.findOptionalViewAsType(source, R.id.layoutAdd, "field 'layoutAdd'", RelativeLayout.class);
    // Required lookup: a layout without R.id.textView fails here instead of leaving a null,
    // because the click wiring that follows needs a real view. The description string names the
    // method the lookup serves, for the error message.
    View view = finder.findRequiredView(source, R.id.textView, "method 'saveAddress'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'", TextView.class);
    textViewClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous accepted click has
    // been released on the main thread, so a rapid double tap normally calls saveAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveAddress();
      }
    });
    target.imageview = finder.findOptionalViewAsType(source, R.id.imageView, "field 'imageview'", ImageView.class);
    target.firstNameEditText = finder.findOptionalViewAsType(source, R.id.firstName, "field 'firstNameEditText'", CustomEditText.class);
    target.lastNameEditText = finder.findOptionalViewAsType(source, R.id.lastName, "field 'lastNameEditText'", CustomEditText.class);
    target.building = finder.findOptionalViewAsType(source, R.id.building, "field 'building'", CustomEditText.class);
    target.addressEditText = finder.findOptionalViewAsType(source, R.id.address, "field 'addressEditText'", CustomEditText.class);
    target.address2EditText = finder.findOptionalViewAsType(source, R.id.address2, "field 'address2EditText'", CustomEditText.class);
    target.cityEditText = finder.findOptionalViewAsType(source, R.id.city, "field 'cityEditText'", CustomEditText.class);
    // views and layoutMyHome are stored as plain View, with no type cast.
    target.views = finder.findOptionalView(source, R.id.view);
    target.layoutMyHome = finder.findOptionalView(source, R.id.layoutMyHome);
    target.layoutFirstName = finder.findOptionalViewAsType(source, R.id.layoutFirstName, "field 'layoutFirstName'", LinearLayout.class);
    target.layoutLastName = finder.findOptionalViewAsType(source, R.id.layoutLastName, "field 'layoutLastName'", LinearLayout.class);
    target.layoutPhone = finder.findOptionalViewAsType(source, R.id.layoutPhone, "field 'layoutPhone'", LinearLayout.class);
    target.layoutAddress1 = finder.findOptionalViewAsType(source, R.id.layoutAddress1, "field 'layoutAddress1'", LinearLayout.class);
    target.layoutAddress2 = finder.findOptionalViewAsType(source, R.id.layoutAddress2, "field 'layoutAddress2'", LinearLayout.class);
    target.layoutCity = finder.findOptionalViewAsType(source, R.id.layoutCity, "field 'layoutCity'", LinearLayout.class);
    target.layoutSwitch = finder.findOptionalViewAsType(source, R.id.layoutSwitch, "field 'layoutSwitch'", LinearLayout.class);
    // setLocationAddress is optional, so view may be null here; the listener and its unbind record
    // are set only when it exists, which is why unbind checks setLocationAddressClickView for
    // null.
    view = finder.findOptionalView(source, R.id.setLocationAddress);
    target.setLocationAddress = finder.castView(view, R.id.setLocationAddress, "field 'setLocationAddress'", ImageView.class);
    if (view != null) {
      setLocationAddressClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.setLocation();
        }
      });
    }
    // A second view also wired to saveAddress; like textView it is required, and it is stored as a
    // plain View.
    view = finder.findRequiredView(source, R.id.layoutAddress, "method 'saveAddress'");
    target.layoutAddress = view;
    layoutAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveAddress();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the fragment from holding its views once they are torn down.
    target.layoutAdd = null;
    target.textView = null;
    target.imageview = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.building = null;
    target.addressEditText = null;
    target.address2EditText = null;
    target.cityEditText = null;
    target.views = null;
    target.layoutMyHome = null;
    target.layoutFirstName = null;
    target.layoutLastName = null;
    target.layoutPhone = null;
    target.layoutAddress1 = null;
    target.layoutAddress2 = null;
    target.layoutCity = null;
    target.layoutSwitch = null;
    target.setLocationAddress = null;
    target.layoutAddress = null;

    // textViewClickView and layoutAddressClickView are set whenever construction succeeded,
    // because their lookups were required, so they are cleared without a null check.
    textViewClickView.setOnClickListener(null);
    textViewClickView = null;
    if (setLocationAddressClickView != null) {
      setLocationAddressClickView.setOnClickListener(null);
      setLocationAddressClickView = null;
    }
    layoutAddressClickView.setOnClickListener(null);
    layoutAddressClickView = null;

    // Clearing target last marks this binding as spent for the guard above.
    this.target = null;
  }
}
