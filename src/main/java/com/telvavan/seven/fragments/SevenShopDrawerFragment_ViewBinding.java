/*
 * Connects the drawer fragment's views and taps to its fields through ButterKnife's Finder. The
 * constructor stores each optional view in a field of the target, or null when the layout lacks
 * that id. It also looks up four required views and routes their clicks through debouncing
 * listeners to target.onClick. unbind reverses all of this: it clears the target's fields, removes
 * the four listeners and drops the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.telvavan.seven.fragments;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class SevenShopDrawerFragment_ViewBinding<T extends SevenShopDrawerFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind; a null value is how unbind
   * detects that it already ran.
   */
  protected T target;

  /**
   * These private references are kept only so that unbind can detach the click listeners it
   * attached.
   */
  private View addToCartView;

  private View drawerViewView;

  private View logoutView;

  private View termsandconditionView;

  public SevenShopDrawerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is absent, so every field filled this way may be
    // null and callers must check it.
    target.drawerLayout = finder.findOptionalViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerRecyclerView = finder.findOptionalViewAsType(source, R.id.recyclerView, "field 'drawerRecyclerView'", RecyclerView.class);
    target.profileImage = finder.findOptionalViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.userAddress = finder.findOptionalViewAsType(source, R.id.userAddress, "field 'userAddress'", TextView.class);
    target.drawerLayoutView = finder.findOptionalViewAsType(source, R.id.drawerLayoutView, "field 'drawerLayoutView'", RelativeLayout.class);
    target.headerText = finder.findOptionalViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    // A required lookup fails binding when the id is missing; the same view is then cast into the
    // addToCart field and also wired for clicks.
    view = finder.findRequiredView(source, R.id.addToCart, "method 'onClick'");
    target.addToCart = finder.castView(view, R.id.addToCart, "field 'addToCart'", ImageView.class);
    addToCartView = view;
    // ButterKnife's debouncing listener lets one tap through and ignores quick repeat taps, so
    // target.onClick runs once for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartCount = finder.findOptionalViewAsType(source, R.id.cartCount, "field 'cartCount'", TextView.class);
    target.mainLayout = finder.findOptionalViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.containLayout = finder.findOptionalViewAsType(source, R.id.containLayout, "field 'containLayout'", FrameLayout.class);
    target.containerLayout = finder.findOptionalViewAsType(source, R.id.containerLayout, "field 'containerLayout'", FrameLayout.class);
    target.userName = finder.findOptionalViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // drawerView is bound only for its click and is not stored in any field of the target.
    view = finder.findRequiredView(source, R.id.drawerView, "method 'onClick'");
    drawerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.termsandcondition, "method 'onClick'");
    termsandconditionView = view;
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

    target.drawerLayout = null;
    target.drawerRecyclerView = null;
    target.profileImage = null;
    target.userAddress = null;
    target.drawerLayoutView = null;
    target.headerText = null;
    target.addToCart = null;
    target.cartCount = null;
    target.mainLayout = null;
    target.containLayout = null;
    target.containerLayout = null;
    target.userName = null;

    // The listeners are detached here so the views no longer hold the anonymous listener, which
    // refers to target.
    addToCartView.setOnClickListener(null);
    addToCartView = null;
    drawerViewView.setOnClickListener(null);
    drawerViewView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    termsandconditionView.setOnClickListener(null);
    termsandconditionView = null;

    this.target = null;
  }
}
