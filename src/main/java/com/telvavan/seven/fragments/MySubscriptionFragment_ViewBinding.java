/*
 * Connects MySubscriptionFragment's view fields to the views in its inflated layout and undoes
 * that on unbind. The constructor looks each id up as optional, so a missing view leaves its field
 * null. It attaches a debounced click listener that forwards to the fragment's onClick only when
 * cancelText exists. unbind nulls every field, detaches that listener and drops the target, so it
 * can run only once.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class MySubscriptionFragment_ViewBinding<T extends MySubscriptionFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the cancelText view that got a listener so unbind can clear it; it stays null when the
   * layout lacks that id.
   */
  private View view2131558830;

  public MySubscriptionFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.subscriptionLayout = finder.findOptionalView(source, R.id.subscriptionLayout);
    target.nosubscriptionLayout = finder.findOptionalView(source, R.id.nosubscriptionLayout);
    target.productName = finder.findOptionalViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productStatus = finder.findOptionalViewAsType(source, R.id.productStatus, "field 'productStatus'", TextView.class);
    target.dateTextView = finder.findOptionalViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.deliveryLayout = finder.findOptionalViewAsType(source, R.id.deliveryLayout, "field 'deliveryLayout'", LinearLayout.class);
    target.cancelLayout = finder.findOptionalViewAsType(source, R.id.cancelLayout, "field 'cancelLayout'", LinearLayout.class);
    view = finder.findOptionalView(source, R.id.cancelText);
    // castView accepts the null from the optional lookup, so the listener below is guarded
    // separately.
    target.cancelText = finder.castView(view, R.id.cancelText, "field 'cancelText'", TextView.class);
    if (view != null) {
      view2131558830 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.statusLayout = finder.findOptionalViewAsType(source, R.id.statusLayout, "field 'statusLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subscriptionLayout = null;
    target.nosubscriptionLayout = null;
    target.productName = null;
    target.productStatus = null;
    target.dateTextView = null;
    target.deliveryLayout = null;
    target.cancelLayout = null;
    target.cancelText = null;
    target.statusLayout = null;

    if (view2131558830 != null) {
      view2131558830.setOnClickListener(null);
      view2131558830 = null;
    }

    this.target = null;
  }
}
