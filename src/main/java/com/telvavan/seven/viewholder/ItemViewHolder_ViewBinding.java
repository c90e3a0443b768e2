/*
 * Binds the holder's item image from the source view when the layout has one. Unbind clears that
 * field and drops the holder, so a second unbind throws.
 */
package com.telvavan.seven.viewholder;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class ItemViewHolder_ViewBinding<T extends ItemViewHolder> implements Unbinder {
  protected T target;

  public ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // An optional find: a layout without itemImage leaves the field null instead of failing.
    target.itemImage = finder.findOptionalViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemImage = null;

    this.target = null;
  }
}
