/*
 * Binds the purchase holder's two text views and its row layout with required lookups. A row
 * without any of these IDs therefore fails at bind time instead of leaving a null field. unbind
 * nulls the three fields and the target, and a second call throws IllegalStateException.
 */
package com.telvavan.seven.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class PurchaseViewHolder_ViewBinding<T extends PurchaseViewHolder> implements Unbinder {
  protected T target;

  public PurchaseViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.purchase = finder.findRequiredViewAsType(source, R.id.purchase, "field 'purchase'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.layoutPurchase = finder.findRequiredViewAsType(source, R.id.layoutPurchase, "field 'layoutPurchase'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.purchase = null;
    target.description = null;
    target.layoutPurchase = null;

    this.target = null;
  }
}
