/*
 * Assigns the five view fields of a SinglePurchaseViewHolder from source by ID, using optional
 * lookups so any view the layout lacks is set to null. unbind clears the same fields and drops the
 * target, so the binding can be used once. A second unbind throws IllegalStateException.
 */
package com.telvavan.seven.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class SinglePurchaseViewHolder_ViewBinding<T extends SinglePurchaseViewHolder> implements Unbinder {
  protected T target;

  public SinglePurchaseViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each found view is cast to the declared class; the quoted string only names the field in
    // error messages.
    target.singlePurchaseImage = finder.findOptionalViewAsType(source, R.id.singlePurchaseImage, "field 'singlePurchaseImage'", ImageView.class);
    target.itemName = finder.findOptionalViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.price = finder.findOptionalViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.rowLayout = finder.findOptionalViewAsType(source, R.id.rowLayout, "field 'rowLayout'", LinearLayout.class);
    target.progressBar = finder.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.singlePurchaseImage = null;
    target.itemName = null;
    target.price = null;
    target.rowLayout = null;
    target.progressBar = null;

    // Clearing target last releases the holder and arms the null check at the top of unbind.
    this.target = null;
  }
}
