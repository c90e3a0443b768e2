/*
 * Connects MyProfileFragment's annotated fields and click handlers to views found in the inflated
 * layout, and undoes this on unbind. The constructor looks up each view through the Finder and
 * assigns it to the matching fragment field. It keeps each clickable view in a numbered field so
 * unbind can later remove its listener. Only the date-of-birth view is required. Every other view
 * may be absent, which leaves its field null and, for a clickable view, attaches no listener.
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

public class MyProfileFragment_ViewBinding<T extends MyProfileFragment> implements Unbinder {
  /**
   * Cleared by unbind. A null target marks the bindings as already released.
   */
  protected T target;

  /**
   * Holds the dateOfBirth view so unbind can detach its listener. The next two fields hold the
   * textView and layoutAdd views when they are found.
   */
  private View view2131558729;

  private View view2131558644;

  private View view2131558724;

  public MyProfileFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.firstName = finder.findOptionalViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.secondName = finder.findOptionalViewAsType(source, R.id.secondName, "field 'secondName'", EditText.class);
    target.phoneNumber = finder.findOptionalViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    target.email = finder.findOptionalViewAsType(source, R.id.email, "field 'email'", EditText.class);
    // findRequiredView is used because the showDate binding is not optional, so a layout without
    // this id fails binding. The same view is then cast to fill the field.
    view = finder.findRequiredView(source, R.id.dateOfBirth, "method 'showDate'");
    target.dateOfBirth = finder.castView(view, R.id.dateOfBirth, "field 'dateOfBirth'", TextView.class);
    view2131558729 = view;
    // Clicks on the birth-date view call showDate through a debouncing listener, which suppresses
    // rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showDate();
      }
    });
    target.twitterId = finder.findOptionalViewAsType(source, R.id.twitterId, "field 'twitterId'", EditText.class);
    target.userName = finder.findOptionalViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    view = finder.findOptionalView(source, R.id.textView);
    target.textView = finder.castView(view, R.id.textView, "field 'textView'", TextView.class);
    // When textView is missing, the field stays null and no listener is attached.
    if (view != null) {
      view2131558644 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.imageview = finder.findOptionalViewAsType(source, R.id.imageView, "field 'imageview'", ImageView.class);
    target.layoutFirstName = finder.findOptionalViewAsType(source, R.id.layoutFirstName, "field 'layoutFirstName'", LinearLayout.class);
    target.layoutLastName = finder.findOptionalViewAsType(source, R.id.layoutLastName, "field 'layoutLastName'", LinearLayout.class);
    target.layoutPhone = finder.findOptionalViewAsType(source, R.id.layoutPhone, "field 'layoutPhone'", LinearLayout.class);
    target.layoutEmail = finder.findOptionalViewAsType(source, R.id.layoutEmail, "field 'layoutEmail'", LinearLayout.class);
    target.layoutDateofBirth = finder.findOptionalViewAsType(source, R.id.layoutDateofBirth, "field 'layoutDateofBirth'", LinearLayout.class);
    target.layoutTwitter = finder.findOptionalViewAsType(source, R.id.layoutTwitter, "field 'layoutTwitter'", LinearLayout.class);
    target.layoutUserName = finder.findOptionalViewAsType(source, R.id.layoutUserName, "field 'layoutUserName'", LinearLayout.class);
    target.views = finder.findOptionalView(source, R.id.view);
    // layoutAdd has no matching field. It is looked up only to route its clicks to onClick.
    view = finder.findOptionalView(source, R.id.layoutAdd);
    if (view != null) {
      view2131558724 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstName = null;
    target.secondName = null;
    target.phoneNumber = null;
    target.email = null;
    target.dateOfBirth = null;
    target.twitterId = null;
    target.userName = null;
    target.textView = null;
    target.imageview = null;
    target.layoutFirstName = null;
    target.layoutLastName = null;
    target.layoutPhone = null;
    target.layoutEmail = null;
    target.layoutDateofBirth = null;
    target.layoutTwitter = null;
    target.layoutUserName = null;
    target.views = null;

    // No null check is needed here: a successful construction always stored the required
    // dateOfBirth view.
    view2131558729.setOnClickListener(null);
    view2131558729 = null;
    if (view2131558644 != null) {
      view2131558644.setOnClickListener(null);
      view2131558644 = null;
    }
    if (view2131558724 != null) {
      view2131558724.setOnClickListener(null);
      view2131558724 = null;
    }

    this.target = null;
  }
}
