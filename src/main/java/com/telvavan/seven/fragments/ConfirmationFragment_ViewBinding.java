/*
 * Fills each bound field of ConfirmationFragment from the source with optional lookups, so a
 * missing id leaves that field null rather than failing. The editOrder and editAddress views also
 * get debounced click listeners that forward to target.onClick, and those views are kept here so
 * unbind can detach the listeners. unbind nulls all eight fields, removes both listeners and drops
 * the target; calling it a second time throws IllegalStateException.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;
import com.yydcdut.sdlv.SlideAndDragListView;

public class ConfirmationFragment_ViewBinding<T extends ConfirmationFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the editOrder view while its click listener is attached, and stays null when that id is
   * absent.
   */
  private View view2131558669;

  /**
   * Holds the editAddress view while its click listener is attached, and stays null when that id
   * is absent.
   */
  private View view2131558665;

  public ConfirmationFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.userName = finder.findOptionalViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.address = finder.findOptionalViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.totalAmount = finder.findOptionalViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    View view;
    // findOptionalView returns null for a missing id, castView then checks the type, and the null
    // test below skips the listener.
    view = finder.findOptionalView(source, R.id.editOrder);
    target.editOrder = finder.castView(view, R.id.editOrder, "field 'editOrder'", TextView.class);
    if (view != null) {
      view2131558669 = view;
      // A debouncing listener ignores further taps until the main thread re-enables it, so a quick
      // double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.editAddress);
    target.editAddress = finder.castView(view, R.id.editAddress, "field 'editAddress'", TextView.class);
    if (view != null) {
      view2131558665 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tipsText = finder.findOptionalViewAsType(source, R.id.tipsText, "field 'tipsText'", TextView.class);
    target.rememberTextView = finder.findOptionalViewAsType(source, R.id.rememberTextView, "field 'rememberTextView'", TextView.class);
    target.confirmOrderListView = finder.findOptionalViewAsType(source, R.id.confirmOrderListView, "field 'confirmOrderListView'", SlideAndDragListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of this method, so a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userName = null;
    target.address = null;
    target.totalAmount = null;
    target.editOrder = null;
    target.editAddress = null;
    target.tipsText = null;
    target.rememberTextView = null;
    target.confirmOrderListView = null;

    // These null checks match the optional lookups, which may never have stored a view.
    if (view2131558669 != null) {
      view2131558669.setOnClickListener(null);
      view2131558669 = null;
    }
    if (view2131558665 != null) {
      view2131558665.setOnClickListener(null);
      view2131558665 = null;
    }

    this.target = null;
  }
}
