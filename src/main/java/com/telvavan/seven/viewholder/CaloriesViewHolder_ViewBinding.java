/*
 * Fills CaloriesViewHolder's three view fields from the source when constructed, and clears them
 * again on unbind.
 */
package com.telvavan.seven.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class CaloriesViewHolder_ViewBinding<T extends CaloriesViewHolder> implements Unbinder {
  protected T target;

  public CaloriesViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookups give null rather than failing when an id is absent, which matches the
    // fields' @Nullable.
    target.protinUnitTextView = finder.findOptionalViewAsType(source, R.id.protinUnitTextView, "field 'protinUnitTextView'", TextView.class);
    target.protienNameTextView = finder.findOptionalViewAsType(source, R.id.protienNameTextView, "field 'protienNameTextView'", TextView.class);
    target.layoutRow = finder.findOptionalViewAsType(source, R.id.layoutRow, "field 'layoutRow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first, so each binding
    // may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.protinUnitTextView = null;
    target.protienNameTextView = null;
    target.layoutRow = null;

    this.target = null;
  }
}
