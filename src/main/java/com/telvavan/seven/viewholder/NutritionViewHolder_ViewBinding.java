/*
 * Assigns the holder's progress bar and two text views from source by ID. It uses optional
 * lookups, so a view the layout lacks becomes null. unbind nulls those fields again, and the
 * binding keeps its target until then.
 */
package com.telvavan.seven.viewholder;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class NutritionViewHolder_ViewBinding<T extends NutritionViewHolder> implements Unbinder {
  protected T target;

  public NutritionViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.progressBar = finder.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.vitaminPercent = finder.findOptionalViewAsType(source, R.id.vitaminPercent, "field 'vitaminPercent'", TextView.class);
    target.vitaminName = finder.findOptionalViewAsType(source, R.id.vitaminName, "field 'vitaminName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.vitaminPercent = null;
    target.vitaminName = null;

    // Nulling target after the fields is what makes a second unbind hit the check above.
    this.target = null;
  }
}
