/*
 * Supplies the binding step for CartListAdapter.ViewHolder: bind creates a
 * CartListAdapter$ViewHolder_ViewBinding that looks up the holder's views in source.
 */
package com.telvavan.seven.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CartListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<CartListAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, CartListAdapter.ViewHolder target, Object source)
  {
    return new CartListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
