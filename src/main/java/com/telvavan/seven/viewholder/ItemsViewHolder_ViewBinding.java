/*
 * Fills ItemsViewHolder's itemName and itemCount text views from the source when constructed, and
 * clears both on unbind.
 */
package com.telvavan.seven.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class ItemsViewHolder_ViewBinding<T extends ItemsViewHolder> implements Unbinder {
  protected T target;

  public ItemsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemName = finder.findOptionalViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.itemCount = finder.findOptionalViewAsType(source, R.id.itemCount, "field 'itemCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target after nulling both fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemName = null;
    target.itemCount = null;

    this.target = null;
  }
}
