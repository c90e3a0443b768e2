/*
 * Fills IrresistibleBlogFragment's showItemRecyclerView and userName fields with optional lookups,
 * so either field is null when its id is missing from the source. No listeners are attached, so
 * unbind only nulls both fields and the target, and it throws IllegalStateException on a second
 * call.
 */
package com.telvavan.seven.fragments;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class IrresistibleBlogFragment_ViewBinding<T extends IrresistibleBlogFragment> implements Unbinder {
  protected T target;

  public IrresistibleBlogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.showItemRecyclerView = finder.findOptionalViewAsType(source, R.id.showItemRecyclerView, "field 'showItemRecyclerView'", RecyclerView.class);
    target.userName = finder.findOptionalViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showItemRecyclerView = null;
    target.userName = null;

    this.target = null;
  }
}
