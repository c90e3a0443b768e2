/*
 * Connects a NutritionFragment to the views found in a source. The constructor looks up each view
 * with the optional lookups and stores it in the matching field of the target. It also attaches a
 * debounced click listener to six views, and each listener forwards to target.onClick. A view
 * absent from the source leaves its field null and gets no listener. The six clickable views are
 * kept in private fields so that unbind can detach their listeners. unbind then nulls every bound
 * field and the target reference, and it may run only once per binding.
 */
package com.telvavan.seven.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class NutritionFragment_ViewBinding<T extends NutritionFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled here; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Each of the six View fields below keeps one clickable view found by the constructor, or stays
   * null when that view was absent, so unbind knows which listeners to remove.
   */
  private View view2131558593;

  private View view2131559001;

  private View view2131559002;

  private View view2131559003;

  private View view2131558562;

  private View view2131558561;

  /**
   * Every lookup goes through finder's optional variants, so a layout that lacks an id leaves the
   * field null instead of failing the bind. The quoted field names are what the finder uses when
   * it reports a view of the wrong type.
   */
  public NutritionFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The fourteen day layouts are bound in pairs, a ...1 and a ...2 layout for each day from
    // monday to sunday, all typed as LinearLayout.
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
    target.recyclerView = finder.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View with no type check, so any widget class may carry this id.
    target.caloriesView = finder.findOptionalView(source, R.id.caloriesView);
    target.vitaminView = finder.findOptionalView(source, R.id.vitaminView);
    target.mineralView = finder.findOptionalView(source, R.id.mineralView);
    target.layoutUpper = finder.findOptionalViewAsType(source, R.id.layoutUpper, "field 'layoutUpper'", LinearLayout.class);
    target.vitaminLayout = finder.findOptionalView(source, R.id.vitaminLayout);
    target.caloriesLayout = finder.findOptionalView(source, R.id.caloriesLayout);
    target.meneralsLayout = finder.findOptionalView(source, R.id.meneralsLayout);
    target.caloriesTabLayout = finder.findOptionalView(source, R.id.caloriesTabLayout);
    target.vitaminMineralLayout = finder.findOptionalView(source, R.id.vitamin_mineralLayout);
    target.vitaminMineralRecyclerView = finder.findOptionalViewAsType(source, R.id.vitaminMineralRecyclerView, "field 'vitaminMineralRecyclerView'", RecyclerView.class);
    target.caloriesRecyclerView = finder.findOptionalViewAsType(source, R.id.caloriesRecyclerView, "field 'caloriesRecyclerView'", RecyclerView.class);
    target.headerVitaminMineral = finder.findOptionalViewAsType(source, R.id.headerVitaminMineral, "field 'headerVitaminMineral'", TextView.class);
    target.textView = finder.findOptionalViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.caloriesTextView = finder.findOptionalViewAsType(source, R.id.caloriesTextView, "field 'caloriesTextView'", TextView.class);
    target.progressBarFirst = finder.findOptionalViewAsType(source, R.id.progressBarFirst, "field 'progressBarFirst'", ProgressBar.class);
    target.progressBarSecond = finder.findOptionalViewAsType(source, R.id.progressBarSecond, "field 'progressBarSecond'", ProgressBar.class);
    target.progressBarThird = finder.findOptionalViewAsType(source, R.id.progressBarThird, "field 'progressBarThird'", ProgressBar.class);
    target.progressBarFourth = finder.findOptionalViewAsType(source, R.id.progressBarFourth, "field 'progressBarFourth'", ProgressBar.class);
    target.progressBarFifth = finder.findOptionalViewAsType(source, R.id.progressBarFifth, "field 'progressBarFifth'", ProgressBar.class);
    target.progressBarSixth = finder.findOptionalViewAsType(source, R.id.progressBarSixth, "field 'progressBarSixth'", ProgressBar.class);
    target.progressBarSeven = finder.findOptionalViewAsType(source, R.id.progressBarSeven, "field 'progressBarSeven'", ProgressBar.class);
    target.caloriesProgressBar = finder.findOptionalViewAsType(source, R.id.caloriesProgressBar, "field 'caloriesProgressBar'", ProgressBar.class);
    // closeIcon is looked up once, and the same reference both fills the field and receives the
    // click listener. castView checks that it is an ImageView before it is stored.
    view = finder.findOptionalView(source, R.id.closeIcon);
    target.closeIcon = finder.castView(view, R.id.closeIcon, "field 'closeIcon'", ImageView.class);
    if (view != null) {
      view2131558593 = view;
      // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
      // thread, so a fast double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The listener captures target, so the fragment stays reachable from this view until
          // unbind removes the listener. The single onClick receives clicks from all six views,
          // with the clicked view as its argument.
          target.onClick(p0);
        }
      });
    }
    target.headerText = finder.findOptionalViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.nutritionDate = finder.findOptionalView(source, R.id.nutritionDate);
    target.blackLayout = finder.findOptionalViewAsType(source, R.id.blackLayout, "field 'blackLayout'", LinearLayout.class);
    target.caloriesTextV = finder.findOptionalViewAsType(source, R.id.caloriesTextV, "field 'caloriesTextV'", TextView.class);
    target.productName = finder.findOptionalViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.titleText = finder.findOptionalViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.showAlert = finder.findOptionalView(source, R.id.showAlert);
    target.layoutMsg = finder.findOptionalView(source, R.id.layoutMsg);
    target.nutritionTextStarts = finder.findOptionalViewAsType(source, R.id.nutritionTextStarts, "field 'nutritionTextStarts'", TextView.class);
    // caloriesText, vitamins and mineralsText get only a listener, not a field on the target. The
    // local view variable is reused for each of these lookups.
    view = finder.findOptionalView(source, R.id.caloriesText);
    if (view != null) {
      view2131559001 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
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
    // ok and cancel are wired the same way; if either is missing, its private field stays null and
    // unbind skips it.
    view = finder.findOptionalView(source, R.id.ok);
    if (view != null) {
      view2131558562 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.cancel);
    if (view != null) {
      view2131558561 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * Undoes the constructor in three steps: it nulls each bound field on the target, detaches the
   * listeners from the views that got one, and then drops the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be released only once; a second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these references lets the fragment object outlive its views without holding on to
    // them.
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
    target.recyclerView = null;
    target.caloriesView = null;
    target.vitaminView = null;
    target.mineralView = null;
    target.layoutUpper = null;
    target.vitaminLayout = null;
    target.caloriesLayout = null;
    target.meneralsLayout = null;
    target.caloriesTabLayout = null;
    target.vitaminMineralLayout = null;
    target.vitaminMineralRecyclerView = null;
    target.caloriesRecyclerView = null;
    target.headerVitaminMineral = null;
    target.textView = null;
    target.caloriesTextView = null;
    target.progressBarFirst = null;
    target.progressBarSecond = null;
    target.progressBarThird = null;
    target.progressBarFourth = null;
    target.progressBarFifth = null;
    target.progressBarSixth = null;
    target.progressBarSeven = null;
    target.caloriesProgressBar = null;
    target.closeIcon = null;
    target.headerText = null;
    target.nutritionDate = null;
    target.blackLayout = null;
    target.caloriesTextV = null;
    target.productName = null;
    target.titleText = null;
    target.showAlert = null;
    target.layoutMsg = null;
    target.nutritionTextStarts = null;

    // Only views that were found got a listener, so each one is checked for null before
    // setOnClickListener(null) removes the listener that held target.
    if (view2131558593 != null) {
      view2131558593.setOnClickListener(null);
      view2131558593 = null;
    }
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
    if (view2131558562 != null) {
      view2131558562.setOnClickListener(null);
      view2131558562 = null;
    }
    if (view2131558561 != null) {
      view2131558561.setOnClickListener(null);
      view2131558561 = null;
    }

    // Cleared last, because this is the value the guard at the top of unbind tests.
    this.target = null;
  }
}
