/*
 * Fills MineralsViewHolder's four view fields from the source when constructed, and clears them on
 * unbind.
 */
package com.telvavan.seven.viewholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class MineralsViewHolder_ViewBinding<T extends MineralsViewHolder> implements Unbinder {
  protected T target;

  public MineralsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mineralLayout = finder.findOptionalViewAsType(source, R.id.mineralLayout, "field 'mineralLayout'", RelativeLayout.class);
    target.mineralTextView = finder.findOptionalViewAsType(source, R.id.mineralTextView, "field 'mineralTextView'", TextView.class);
    target.percentageTextView = finder.findOptionalViewAsType(source, R.id.percentageTextView, "field 'percentageTextView'", TextView.class);
    // viewLine is a plain View, so the untyped lookup is used and no cast is needed; an absent id
    // still gives null.
    target.viewLine = finder.findOptionalView(source, R.id.viewLine);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineralLayout = null;
    target.mineralTextView = null;
    target.percentageTextView = null;
    target.viewLine = null;

    this.target = null;
  }
}
