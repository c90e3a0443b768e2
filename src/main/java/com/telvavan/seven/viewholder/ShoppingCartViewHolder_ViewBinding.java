/*
 * Fills the nine view fields of a ShoppingCartViewHolder from source by ID, and nulls them all on
 * unbind. Each lookup is optional, so an absent ID yields null instead of an exception, while a
 * found view is still cast to the declared class. The binding holds its target until unbind, and a
 * repeat call throws IllegalStateException.
 */
package com.telvavan.seven.viewholder;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class ShoppingCartViewHolder_ViewBinding<T extends ShoppingCartViewHolder> implements Unbinder {
  protected T target;

  public ShoppingCartViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup searches the same source, so these assignments are independent of each other
    // and their order carries no meaning.
    target.itemImage = finder.findOptionalViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.productName = finder.findOptionalViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.size = finder.findOptionalViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.price = finder.findOptionalViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.numberCount = finder.findOptionalViewAsType(source, R.id.numberCount, "field 'numberCount'", TextView.class);
    target.positive = finder.findOptionalViewAsType(source, R.id.positive, "field 'positive'", TextView.class);
    target.negative = finder.findOptionalViewAsType(source, R.id.negative, "field 'negative'", TextView.class);
    target.layoutChange = finder.findOptionalViewAsType(source, R.id.layoutChange, "field 'layoutChange'", RelativeLayout.class);
    target.progressBar = finder.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemImage = null;
    target.productName = null;
    target.size = null;
    target.price = null;
    target.numberCount = null;
    target.positive = null;
    target.negative = null;
    target.layoutChange = null;
    target.progressBar = null;

    // Nulling target last releases the holder and marks this binding as spent for the check above.
    this.target = null;
  }
}
