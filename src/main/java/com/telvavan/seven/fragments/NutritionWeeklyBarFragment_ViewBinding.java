/*
 * Fills the fourteen day layouts and the three indicator views of a NutritionWeeklyBarFragment
 * with optional lookups. It also gives caloriesText, vitamins and mineralsText a debounced
 * listener that forwards to target.onClick. Any id absent from the source leaves its field null,
 * and that view gets no listener. unbind reverses all of this once.
 */
package com.telvavan.seven.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class NutritionWeeklyBarFragment_ViewBinding<T extends NutritionWeeklyBarFragment> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds it null and throws.
   */
  protected T target;

  /**
   * These three fields hold the clickable views that were found, or null when absent, so unbind
   * removes only listeners that were actually set.
   */
  private View view2131559001;

  private View view2131559002;

  private View view2131559003;

  /**
   * Optional lookups let one binding serve layouts that lack some ids, leaving the matching fields
   * null for the fragment to tolerate.
   */
  public NutritionWeeklyBarFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.monday1 = finder.findOptionalViewAsType(source, R.id.monday1, "field 'monday1'", LinearLayout.class);
    target.monday2 = finder.findOptionalViewAsType(source, R.id.monday2, "field 'monday2'", LinearLayout.class);
    target.tuesday1 = finder.findOptionalViewAsType(source, R.id.tuesday1, "field 'tuesday1'", LinearLayout.class);
    target.tuesday2 = finder.findOptionalViewAsType(source, R.id.tuesday2, "field 'tuesday2'", LinearLayout.class);
    target.wedday1 = finder.findOptionalViewAsType(source, R.id.wedday1, "field 'wedday1'", LinearLayout.class);
    target.wedday2 = finder.findOptionalViewAsType(source, R.id.wedday2, "field 'wedday2'", LinearLayout.class);
    target.thuday1 = finder.findOptionalViewAsType(source, R.id.thuday1, "field 'thuday1'", LinearLayout.class);
    target.thuday2 = finder.findOptionalViewAsType(source, R.id.thuday2, "field 'thuday2'", LinearLayout.class);
    target.friday1 = finder.findOptionalViewAsType(source, R.id.friday1, "field 'friday1'", LinearLayout.class);
    target.friday2 = finder.findOptionalViewAsType(source, R.id.friday2, "field 'friday2'", LinearLayout.class);
    target.satday1 = finder.findOptionalViewAsType(source, R.id.satday1, "field 'satday1'", LinearLayout.class);
    target.satday2 = finder.findOptionalViewAsType(source, R.id.satday2, "field 'satday2'", LinearLayout.class);
    target.sunday1 = finder.findOptionalViewAsType(source, R.id.sunday1, "field 'sunday1'", LinearLayout.class);
    target.sunday2 = finder.findOptionalViewAsType(source, R.id.sunday2, "field 'sunday2'", LinearLayout.class);
    target.caloriesView = finder.findOptionalView(source, R.id.caloriesView);
    target.vitaminView = finder.findOptionalView(source, R.id.vitaminView);
    target.mineralView = finder.findOptionalView(source, R.id.mineralView);
    // The three tab labels get only a listener, not a target field, and the local view variable is
    // reused for each lookup.
    view = finder.findOptionalView(source, R.id.caloriesText);
    if (view != null) {
      view2131559001 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Each listener captures target, so the fragment stays referenced by these views until
          // unbind removes the listeners.
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.vitamins);
    if (view != null) {
      view2131559002 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.mineralsText);
    if (view != null) {
      view2131559003 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * Nulls the seventeen bound fields, detaches the three listeners and finally clears target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.monday1 = null;
    target.monday2 = null;
    target.tuesday1 = null;
    target.tuesday2 = null;
    target.wedday1 = null;
    target.wedday2 = null;
    target.thuday1 = null;
    target.thuday2 = null;
    target.friday1 = null;
    target.friday2 = null;
    target.satday1 = null;
    target.satday2 = null;
    target.sunday1 = null;
    target.sunday2 = null;
    target.caloriesView = null;
    target.vitaminView = null;
    target.mineralView = null;

    // A null check guards each removal, because a view that was missing never received a listener.
    if (view2131559001 != null) {
      view2131559001.setOnClickListener(null);
      view2131559001 = null;
    }
    if (view2131559002 != null) {
      view2131559002.setOnClickListener(null);
      view2131559002 = null;
    }
    if (view2131559003 != null) {
      view2131559003.setOnClickListener(null);
      view2131559003 = null;
    }

    // Cleared last, because this is the marker the guard at the top of unbind checks.
    this.target = null;
  }
}
