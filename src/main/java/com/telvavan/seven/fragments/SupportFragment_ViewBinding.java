/*
 * Wires SupportFragment's start-chat and offline-message views to its onClick through debouncing
 * listeners. Each view it finds is kept in a field so that unbind can clear that view's listener
 * later. Both views are optional, so a layout lacking either one simply gets no listener for it.
 */
package com.telvavan.seven.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class SupportFragment_ViewBinding<T extends SupportFragment> implements Unbinder {
  protected T target;

  private View startChatView;

  private View offlineMessageView;

  public SupportFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findOptionalView returns null instead of failing when the id is absent, so each listener is
    // set only if its view exists.
    view = finder.findOptionalView(source, R.id.startChat);
    if (view != null) {
      startChatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.offlineMessage);
    if (view != null) {
      offlineMessageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    if (startChatView != null) {
      startChatView.setOnClickListener(null);
      startChatView = null;
    }
    if (offlineMessageView != null) {
      offlineMessageView.setOnClickListener(null);
      offlineMessageView = null;
    }

    this.target = null;
  }
}
