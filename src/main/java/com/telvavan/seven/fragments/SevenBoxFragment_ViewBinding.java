/*
 * Connects a SevenBoxFragment to the views of its layout and sends their clicks back to it. The
 * constructor looks up each view by id through the Finder and stores it in the target's field. For
 * clickable views it also attaches a debouncing listener and keeps the view in a private field
 * here. unbind reverses this: it nulls the target's fields, detaches every stored listener and
 * clears the target, so it must run after the constructor and only once.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

/**
 * Generic over T so the same binding code serves SevenBoxFragment and its subclasses; the target
 * is held until unbind.
 */
public class SevenBoxFragment_ViewBinding<T extends SevenBoxFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each view that gets a click listener is kept in its own field so unbind can remove the
   * listener, including for views the target has no field for (addquantity, layoutNumber, done,
   * cancel, addToCart).
   */
  private View cartTextView;

  private View backImageView;

  private View productImageView;

  private View cartIconView;

  private View subscribeView;

  private View cartLayoutView;

  private View addQuantityView;

  private View layoutNumberView;

  private View doneView;

  private View cancelView;

  private View addToCartView;

  /**
   * Every lookup is optional, so a layout without one of these ids leaves the matching target
   * field null instead of failing; source is the root the Finder searches.
   */
  public SevenBoxFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so each block must read it
    // right after its own lookup.
    View view;
    target.cartCount = finder.findOptionalViewAsType(source, R.id.cartCount, "field 'cartCount'", TextView.class);
    target.noOfQuantity = finder.findOptionalViewAsType(source, R.id.noOfQuantity, "field 'noOfQuantity'", TextView.class);
    target.product = finder.findOptionalViewAsType(source, R.id.product, "field 'product'", TextView.class);
    target.contents = finder.findOptionalViewAsType(source, R.id.contents, "field 'contents'", TextView.class);
    target.highlights = finder.findOptionalViewAsType(source, R.id.highlights, "field 'highlights'", TextView.class);
    // cartText gets a listener only when the lookup found the view; otherwise the field stays null
    // and nothing is registered.
    view = finder.findOptionalView(source, R.id.cartText);
    target.cartText = finder.castView(view, R.id.cartText, "field 'cartText'", TextView.class);
    if (view != null) {
      cartTextView = view;
      // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the view
      // runs, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.backImage);
    target.backImage = finder.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    if (view != null) {
      backImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.numberPicker = finder.findOptionalViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
    // numberPickerLayout is stored as a plain View and gets no click listener, so unbind only
    // clears the field.
    view = finder.findOptionalView(source, R.id.numberPickerLayout);
    target.numberPickerLayout = view;
    view = finder.findOptionalView(source, R.id.productImage);
    target.productImage = finder.castView(view, R.id.productImage, "field 'productImage'", ImageView.class);
    if (view != null) {
      productImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.productName = finder.findOptionalViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productValue = finder.findOptionalViewAsType(source, R.id.productValue, "field 'productValue'", TextView.class);
    view = finder.findOptionalView(source, R.id.cartIcon);
    target.cartIcon = finder.castView(view, R.id.cartIcon, "field 'cartIcon'", ImageView.class);
    if (view != null) {
      cartIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.contentsShow = finder.findOptionalViewAsType(source, R.id.contentsShow, "field 'contentsShow'", WebView.class);
    view = finder.findOptionalView(source, R.id.subscribe);
    target.subscribe = finder.castView(view, R.id.subscribe, "field 'subscribe'", TextView.class);
    if (view != null) {
      subscribeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.singlePurchaseLayout = finder.findOptionalViewAsType(source, R.id.singlePurchaseLayout, "field 'singlePurchaseLayout'", LinearLayout.class);
    target.progressBar = finder.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // cartLayout is kept untyped as a View but still routes its clicks to onClick.
    view = finder.findOptionalView(source, R.id.cartLayout);
    target.cartLayout = view;
    if (view != null) {
      cartLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // From here on, views are looked up only to receive listeners; the target has no field for
    // them.
    view = finder.findOptionalView(source, R.id.addquantity);
    if (view != null) {
      addQuantityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // A click on addquantity runs addQuantity first and then the shared onClick, so onClick
          // sees whatever state addQuantity leaves.
          target.addQuantity();target.onClick(p0);      }
        });
      }
      view = finder.findOptionalView(source, R.id.layoutNumber);
      if (view != null) {
        layoutNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      }
      view = finder.findOptionalView(source, R.id.done);
      if (view != null) {
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      }
      view = finder.findOptionalView(source, R.id.cancel);
      if (view != null) {
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      }
      view = finder.findOptionalView(source, R.id.addToCart);
      if (view != null) {
        addToCartView = view;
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

      target.cartCount = null;
      target.noOfQuantity = null;
      target.product = null;
      target.contents = null;
      target.highlights = null;
      target.cartText = null;
      target.backImage = null;
      target.numberPicker = null;
      target.numberPickerLayout = null;
      target.productImage = null;
      target.productName = null;
      target.productValue = null;
      target.cartIcon = null;
      target.contentsShow = null;
      target.subscribe = null;
      target.singlePurchaseLayout = null;
      target.progressBar = null;
      target.cartLayout = null;

      // A kept view is null when its lookup failed in the constructor, hence the check before each
      // removal.
      if (cartTextView != null) {
        cartTextView.setOnClickListener(null);
        cartTextView = null;
      }
      if (backImageView != null) {
        backImageView.setOnClickListener(null);
        backImageView = null;
      }
      if (productImageView != null) {
        productImageView.setOnClickListener(null);
        productImageView = null;
      }
      if (cartIconView != null) {
        cartIconView.setOnClickListener(null);
        cartIconView = null;
      }
      if (subscribeView != null) {
        subscribeView.setOnClickListener(null);
        subscribeView = null;
      }
      if (cartLayoutView != null) {
        cartLayoutView.setOnClickListener(null);
        cartLayoutView = null;
      }
      if (addQuantityView != null) {
        addQuantityView.setOnClickListener(null);
        addQuantityView = null;
      }
      if (layoutNumberView != null) {
        layoutNumberView.setOnClickListener(null);
        layoutNumberView = null;
      }
      if (doneView != null) {
        doneView.setOnClickListener(null);
        doneView = null;
      }
      if (cancelView != null) {
        cancelView.setOnClickListener(null);
        cancelView = null;
      }
      if (addToCartView != null) {
        addToCartView.setOnClickListener(null);
        addToCartView = null;
      }

      // Done last because the steps above work through the local copy; after this, any further
      // unbind call throws.
      this.target = null;
    }
  }
