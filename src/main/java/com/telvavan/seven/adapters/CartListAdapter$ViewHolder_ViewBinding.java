/*
 * Fills each view field of a CartListAdapter.ViewHolder by resource id from a source object
 * through a butterknife Finder, and clears those same fields again on unbind.
 */
package com.telvavan.seven.adapters;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class CartListAdapter$ViewHolder_ViewBinding<T extends CartListAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  /**
   * Each lookup is optional, so a layout that lacks one of these ids leaves that field null
   * instead of failing the bind; the quoted string names the field for lookup errors.
   */
  public CartListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.itemImage = finder.findOptionalViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.productName = finder.findOptionalViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.size = finder.findOptionalViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.price = finder.findOptionalViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.positive = finder.findOptionalViewAsType(source, R.id.positive, "field 'positive'", TextView.class);
    target.numberCount = finder.findOptionalViewAsType(source, R.id.numberCount, "field 'numberCount'", TextView.class);
    target.negative = finder.findOptionalViewAsType(source, R.id.negative, "field 'negative'", TextView.class);
    target.layoutChange = finder.findOptionalViewAsType(source, R.id.layoutChange, "field 'layoutChange'", RelativeLayout.class);
    target.progressBar = finder.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind()
  {
    // Nulling this.target at the end means a second unbind call finds null here and throws
    // IllegalStateException instead of clearing the fields twice.
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.itemImage = null;
    target.productName = null;
    target.size = null;
    target.price = null;
    target.positive = null;
    target.numberCount = null;
    target.negative = null;
    target.layoutChange = null;
    target.progressBar = null;
    this.target = null;
  }
}
