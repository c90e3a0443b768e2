/*
 * Wires a SevenBoxPagerFragment to its inflated view tree and later undoes that wiring. The
 * constructor looks up each view by resource id through the Finder and stores it in a field of the
 * target. For six clickable ids it also attaches a debouncing listener that forwards every click
 * to the target's single onClick(View). Each of those clicked views is kept in a private field so
 * its listener can be removed later. unbind() must follow the constructor and may run only once:
 * it nulls the target's view fields, removes the listeners it set, and drops the target, so a
 * second call throws.
 */
package com.telvavan.seven.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class SevenBoxPagerFragment_ViewBinding<T extends SevenBoxPagerFragment> implements Unbinder {
  /**
   * Fragment whose fields this object fills; unbind() sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Views that were given a click listener, held only so unbind() can remove it; each stays null
   * when its id is absent from the layout.
   */
  private View view2131558780;

  private View view2131558781;

  private View view2131558782;

  private View view2131558785;

  private View view2131558791;

  private View view2131558648;

  public SevenBoxPagerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is optional, so an id missing from the layout leaves the field null instead of
    // throwing, and users of these fields must allow for null.
    target.mViewPager = finder.findOptionalViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.firstDot = finder.findOptionalViewAsType(source, R.id.firstDot, "field 'firstDot'", ImageView.class);
    target.secondDot = finder.findOptionalViewAsType(source, R.id.secondDot, "field 'secondDot'", ImageView.class);
    target.thirdDot = finder.findOptionalViewAsType(source, R.id.thirdDot, "field 'thirdDot'", ImageView.class);
    target.getStartedHeaderLayout = finder.findOptionalViewAsType(source, R.id.rl_back_icon_layout, "field 'getStartedHeaderLayout'", RelativeLayout.class);
    View view;
    // The clickable TextViews are first found as plain Views, so one reference can be cast into
    // the field and, if present, given a listener.
    view = finder.findOptionalView(source, R.id.product);
    target.product = finder.castView(view, R.id.product, "field 'product'", TextView.class);
    if (view != null) {
      view2131558780 = view;
      // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
      // it after the current click, so a quick double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All six listeners forward the clicked View to the same onClick, so telling the buttons
          // apart is left to that method.
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.contents);
    target.contents = finder.castView(view, R.id.contents, "field 'contents'", TextView.class);
    if (view != null) {
      view2131558781 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.highlights);
    target.highlights = finder.castView(view, R.id.highlights, "field 'highlights'", TextView.class);
    if (view != null) {
      view2131558782 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.price = finder.findOptionalViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.titleName = finder.findOptionalViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    view = finder.findOptionalView(source, R.id.addToCart);
    target.addToCart = finder.castView(view, R.id.addToCart, "field 'addToCart'", ImageView.class);
    if (view != null) {
      view2131558785 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.cartCount = finder.findOptionalViewAsType(source, R.id.cartCount, "field 'cartCount'", TextView.class);
    target.contentsShow = finder.findOptionalViewAsType(source, R.id.contentsShow, "field 'contentsShow'", TextView.class);
    view = finder.findOptionalView(source, R.id.cartIcon);
    target.cartIcon = finder.castView(view, R.id.cartIcon, "field 'cartIcon'", ImageView.class);
    if (view != null) {
      view2131558791 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.dotImageLayout = finder.findOptionalViewAsType(source, R.id.dotImageLayout, "field 'dotImageLayout'", LinearLayout.class);
    target.progressBar = finder.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // backImage gets only a listener; the fragment has no field for it, so view2131558648 is the
    // only reference kept to it.
    view = finder.findOptionalView(source, R.id.backImage);
    if (view != null) {
      view2131558648 = view;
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
    // Copying to a local means the check and the clearing both act on the same reference.
    T target = this.target;
    // Because this.target is set to null at the end, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view references lets the old view tree be collected while the
    // fragment object itself stays alive, for example on the back stack.
    target.mViewPager = null;
    target.firstDot = null;
    target.secondDot = null;
    target.thirdDot = null;
    target.getStartedHeaderLayout = null;
    target.product = null;
    target.contents = null;
    target.highlights = null;
    target.price = null;
    target.titleName = null;
    target.addToCart = null;
    target.cartCount = null;
    target.contentsShow = null;
    target.cartIcon = null;
    target.dotImageLayout = null;
    target.progressBar = null;

    // A listener is removed only if its view was found during binding; each anonymous listener
    // captures the target, so leaving it attached would keep the fragment reachable from the view.
    if (view2131558780 != null) {
      view2131558780.setOnClickListener(null);
      view2131558780 = null;
    }
    if (view2131558781 != null) {
      view2131558781.setOnClickListener(null);
      view2131558781 = null;
    }
    if (view2131558782 != null) {
      view2131558782.setOnClickListener(null);
      view2131558782 = null;
    }
    if (view2131558785 != null) {
      view2131558785.setOnClickListener(null);
      view2131558785 = null;
    }
    if (view2131558791 != null) {
      view2131558791.setOnClickListener(null);
      view2131558791 = null;
    }
    if (view2131558648 != null) {
      view2131558648.setOnClickListener(null);
      view2131558648 = null;
    }

    // Marks this binding as spent.
    this.target = null;
  }
}
