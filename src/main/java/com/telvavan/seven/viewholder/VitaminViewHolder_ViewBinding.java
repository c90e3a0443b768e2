/*
 * Binds the vitamin holder's two layouts and text view from source by ID with optional lookups, so
 * a missing ID leaves that field null. unbind nulls the three fields and the target, and calling
 * it a second time throws IllegalStateException.
 */
package com.telvavan.seven.viewholder;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class VitaminViewHolder_ViewBinding<T extends VitaminViewHolder> implements Unbinder {
  protected T target;

  public VitaminViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vitamin1 = finder.findOptionalViewAsType(source, R.id.vitamin1, "field 'vitamin1'", RelativeLayout.class);
    target.vitaminTextView = finder.findOptionalViewAsType(source, R.id.vitaminTextView, "field 'vitaminTextView'", TextView.class);
    target.vitamin2 = finder.findOptionalViewAsType(source, R.id.vitamin2, "field 'vitamin2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vitamin1 = null;
    target.vitaminTextView = null;
    target.vitamin2 = null;

    // Nulling target after the fields both releases the holder and makes a repeat unbind fail the
    // check above.
    this.target = null;
  }
}
