/*
 * Connects CheckoutTabFragment to its layout. It assigns the step labels, images, check marks,
 * total and next button to the fragment's fields. Clicks on the step labels, the next button and
 * the four layouts go to onClick, and the back image calls backClick. Every view except the back
 * image is optional, so a missing one leaves its field null and gets no listener. unbind undoes
 * all of this once and clears target.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class CheckoutTabFragment_ViewBinding<T extends CheckoutTabFragment> implements Unbinder {
  protected T target;

  /**
   * These fields keep clickable views only so unbind can detach their listeners; each stays null
   * when its view is absent.
   */
  private View shippingView;

  private View paymentView;

  private View confirmationView;

  private View textNextView;

  private View backImageView;

  /**
   * The layout views are bound for clicks only; the fragment has no fields for them.
   */
  private View confirmationLayoutView;

  private View paymentLayoutView;

  private View shippingLayoutView;

  private View deliveryLayoutView;

  public CheckoutTabFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Plain optional lookups: these views are stored in fields but get no click listener.
    target.totalAmount = finder.findOptionalViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.shippingImage = finder.findOptionalView(source, R.id.shippingImage);
    target.paymentImage = finder.findOptionalView(source, R.id.paymentImage);
    target.confirmationImage = finder.findOptionalView(source, R.id.confirmationImage);
    view = finder.findOptionalView(source, R.id.shipping);
    // castView checks the view's type, so a view of the wrong class fails here at bind time
    // instead of later in the fragment.
    target.shipping = finder.castView(view, R.id.shipping, "field 'shipping'", TextView.class);
    if (view != null) {
      shippingView = view;
      // A debounced listener drops a repeat tap that arrives before the previous click has been
      // handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.payment);
    target.payment = finder.castView(view, R.id.payment, "field 'payment'", TextView.class);
    if (view != null) {
      paymentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.confirmation);
    target.confirmation = finder.castView(view, R.id.confirmation, "field 'confirmation'", TextView.class);
    if (view != null) {
      confirmationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.textNext);
    target.textNext = finder.castView(view, R.id.textNext, "field 'textNext'", TextView.class);
    if (view != null) {
      textNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.shippingCheck = finder.findOptionalViewAsType(source, R.id.shippingCheck, "field 'shippingCheck'", ImageView.class);
    target.paymentCheck = finder.findOptionalViewAsType(source, R.id.paymentCheck, "field 'paymentCheck'", ImageView.class);
    // The back image is required: findRequiredView throws if the layout lacks it, which is why
    // unbind detaches it without a null check.
    view = finder.findRequiredView(source, R.id.backImage, "method 'backClick'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = finder.findOptionalView(source, R.id.confirmationLayout);
    if (view != null) {
      confirmationLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.paymentLayout);
    if (view != null) {
      paymentLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.shippingLayout);
    if (view != null) {
      shippingLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.deliveryLayout);
    if (view != null) {
      deliveryLayoutView = view;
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
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the view tree being destroyed.
    target.totalAmount = null;
    target.shippingImage = null;
    target.paymentImage = null;
    target.confirmationImage = null;
    target.shipping = null;
    target.payment = null;
    target.confirmation = null;
    target.textNext = null;
    target.shippingCheck = null;
    target.paymentCheck = null;

    if (shippingView != null) {
      shippingView.setOnClickListener(null);
      shippingView = null;
    }

    if (paymentView != null) {
      paymentView.setOnClickListener(null);
      paymentView = null;
    }

    if (confirmationView != null) {
      confirmationView.setOnClickListener(null);
      confirmationView = null;
    }

    if (textNextView != null) {
      textNextView.setOnClickListener(null);
      textNextView = null;
    }

    backImageView.setOnClickListener(null);
    backImageView = null;

    if (confirmationLayoutView != null) {
      confirmationLayoutView.setOnClickListener(null);
      confirmationLayoutView = null;
    }

    if (paymentLayoutView != null) {
      paymentLayoutView.setOnClickListener(null);
      paymentLayoutView = null;
    }

    if (shippingLayoutView != null) {
      shippingLayoutView.setOnClickListener(null);
      shippingLayoutView = null;
    }

    if (deliveryLayoutView != null) {
      deliveryLayoutView.setOnClickListener(null);
      deliveryLayoutView = null;
    }
    this.target = null;
  }
}
