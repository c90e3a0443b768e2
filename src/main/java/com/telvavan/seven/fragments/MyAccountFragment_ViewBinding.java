/*
 * Connects a MyAccountFragment to its views and click handlers through ButterKnife, and later
 * undoes that wiring. The constructor looks up each view by resource id with optional lookups, so
 * a view missing from the layout leaves its field null and gets no listener instead of failing.
 * Each view that receives a listener is also kept in a private field so that unbind can detach the
 * listener again. Clicks on the profile, address and wallet rows, icons and labels go to
 * myProfile, myAddress and myWallet, while the OK text and the close icon both go to onClick with
 * the clicked view. unbind may run only once, because it clears target and a second call throws.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class MyAccountFragment_ViewBinding<T extends MyAccountFragment> implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and a null value is how a repeat unbind is
   * detected.
   */
  protected T target;

  /**
   * Set only when the OK view was found and given a listener, so unbind knows whether there is a
   * listener to remove.
   */
  private View view2131558992;

  private View view2131558689;

  private View view2131558690;

  private View view2131558691;

  private View view2131558692;

  private View view2131558693;

  private View view2131558694;

  private View view2131558695;

  private View view2131558696;

  private View view2131558697;

  private View view2131558593;

  public MyAccountFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.myProfileView = finder.findOptionalView(source, R.id.myProfileView);
    target.myAddressView = finder.findOptionalView(source, R.id.myAddressView);
    target.myWalletView = finder.findOptionalView(source, R.id.myWalletView);
    view = finder.findOptionalView(source, R.id.okTextView);
    // castView gives the found view the TextView type. The quoted field description is the text
    // ButterKnife uses in its error if the view has another type.
    target.okTextView = finder.castView(view, R.id.okTextView, "field 'okTextView'", TextView.class);
    if (view != null) {
      view2131558992 = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not call
      // the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // headerText gets no listener, so no private field keeps it for unbind.
    target.headerText = finder.findOptionalViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    // The layout, the image and the label of the profile row each get their own listener. A tap on
    // any part of the row calls myProfile.
    view = finder.findOptionalView(source, R.id.myProfileLayout);
    if (view != null) {
      view2131558689 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.myProfile();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.imageMyProfile);
    if (view != null) {
      view2131558690 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.myProfile();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.myProfile);
    if (view != null) {
      view2131558691 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.myProfile();
        }
      });
    }
    // The address row uses the same layout, image and label pattern, and every part calls
    // myAddress.
    view = finder.findOptionalView(source, R.id.myAddressLayout);
    if (view != null) {
      view2131558692 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.myAddress();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.imageMyAddress);
    if (view != null) {
      view2131558693 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.myAddress();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.myAddress);
    if (view != null) {
      view2131558694 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.myAddress();
        }
      });
    }
    // The wallet row uses the same pattern, and every part calls myWallet.
    view = finder.findOptionalView(source, R.id.myWalletLayout);
    if (view != null) {
      view2131558695 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.myWallet();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.imageMyWallet);
    if (view != null) {
      view2131558696 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.myWallet();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.myWallet);
    if (view != null) {
      view2131558697 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.myWallet();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.closeIcon);
    if (view != null) {
      view2131558593 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The close icon and the OK text share onClick. The view passed in is the only way that
          // handler can tell them apart.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This is reached on a second call, because the last step of the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myProfileView = null;
    target.myAddressView = null;
    target.myWalletView = null;
    target.okTextView = null;
    target.headerText = null;

    // The null checks skip views that were never found. Removing the listener also drops the
    // anonymous listener's hold on target.
    if (view2131558992 != null) {
      view2131558992.setOnClickListener(null);
      view2131558992 = null;
    }
    if (view2131558689 != null) {
      view2131558689.setOnClickListener(null);
      view2131558689 = null;
    }
    if (view2131558690 != null) {
      view2131558690.setOnClickListener(null);
      view2131558690 = null;
    }
    if (view2131558691 != null) {
      view2131558691.setOnClickListener(null);
      view2131558691 = null;
    }
    if (view2131558692 != null) {
      view2131558692.setOnClickListener(null);
      view2131558692 = null;
    }
    if (view2131558693 != null) {
      view2131558693.setOnClickListener(null);
      view2131558693 = null;
    }
    if (view2131558694 != null) {
      view2131558694.setOnClickListener(null);
      view2131558694 = null;
    }
    if (view2131558695 != null) {
      view2131558695.setOnClickListener(null);
      view2131558695 = null;
    }
    if (view2131558696 != null) {
      view2131558696.setOnClickListener(null);
      view2131558696 = null;
    }
    if (view2131558697 != null) {
      view2131558697.setOnClickListener(null);
      view2131558697 = null;
    }
    if (view2131558593 != null) {
      view2131558593.setOnClickListener(null);
      view2131558593 = null;
    }

    this.target = null;
  }
}
