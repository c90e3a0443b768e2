/*
 * Connects a SevenBoxSubscribeFragment to its view tree. The constructor finds five TextViews by
 * id and assigns them to the fragment. It also attaches debouncing click listeners to six ids, and
 * each listener calls its own handler method, for example closeIcon calls back() and addquantity
 * calls addQuantity(). unbind() reverses this once: it nulls the fragment's fields, removes every
 * listener it set, and then forgets the fragment, so any later call throws.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class SevenBoxSubscribeFragment_ViewBinding<T extends SevenBoxSubscribeFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Views given a listener, kept for unbind(); closeIcon, cartIcon and addquantity have no
   * fragment field, so these are the only references kept to them.
   */
  private View view2131558780;

  private View view2131558781;

  private View view2131558782;

  private View view2131558593;

  private View view2131558791;

  private View view2131558776;

  public SevenBoxSubscribeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookups match the fragment's @Nullable fields, and a missing id yields null.
    target.cartCount = finder.findOptionalViewAsType(source, R.id.cartCount, "field 'cartCount'", TextView.class);
    target.noOfQuantity = finder.findOptionalViewAsType(source, R.id.noOfQuantity, "field 'noOfQuantity'", TextView.class);
    View view;
    // Found as a View first, so one reference serves both the field cast and the listener.
    view = finder.findOptionalView(source, R.id.product);
    target.product = finder.castView(view, R.id.product, "field 'product'", TextView.class);
    if (view != null) {
      view2131558780 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Routes to the fragment's tab handler, which recolours all three tab labels.
          target.product();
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
          target.contents();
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
          target.highlights();
        }
      });
    }
    // closeIcon, cartIcon and addquantity only receive clicks: the fragment keeps no field for
    // them.
    view = finder.findOptionalView(source, R.id.closeIcon);
    if (view != null) {
      view2131558593 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.cartIcon);
    if (view != null) {
      view2131558791 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cart();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.addquantity);
    if (view != null) {
      view2131558776 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addQuantity();
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the five fields assigned in the constructor are cleared.
    target.cartCount = null;
    target.noOfQuantity = null;
    target.product = null;
    target.contents = null;
    target.highlights = null;

    // A listener is removed only if its view existed at bind time; each anonymous listener holds
    // the fragment, so removing it breaks the reference from view to fragment.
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
    if (view2131558593 != null) {
      view2131558593.setOnClickListener(null);
      view2131558593 = null;
    }
    if (view2131558791 != null) {
      view2131558791.setOnClickListener(null);
      view2131558791 = null;
    }
    if (view2131558776 != null) {
      view2131558776.setOnClickListener(null);
      view2131558776 = null;
    }

    // Marks this binding as spent.
    this.target = null;
  }
}
