/*
 * Wires the weekly nutrition screen's views for ButterKnife. The constructor looks up the optional
 * weeklyText and close icon, and gives the icon a debounced listener that calls close(). unbind
 * clears the field and that listener, then nulls target, so a second unbind throws.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class NutritionWeeklyFragment_ViewBinding<T extends NutritionWeeklyFragment> implements Unbinder {
  protected T target;

  private View closeIconView;

  public NutritionWeeklyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.weeklyText = finder.findOptionalViewAsType(source, R.id.weeklyText, "field 'weeklyText'", TextView.class);
    // The close view is kept only when found, so unbind detaches exactly the listener it set.
    view = finder.findOptionalView(source, R.id.closeIcon);
    if (view != null) {
      closeIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.close();
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag; it is nulled at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weeklyText = null;

    if (closeIconView != null) {
      closeIconView.setOnClickListener(null);
      closeIconView = null;
    }

    this.target = null;
  }
}
