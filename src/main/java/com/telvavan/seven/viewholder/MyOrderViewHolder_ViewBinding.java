/*
 * Binds the seven view fields of a MyOrderViewHolder from a source view by ID, and clears them
 * again on unbind. The constructor keeps the target and assigns each field through ButterKnife's
 * optional lookup. A layout that lacks one of these IDs leaves that field null instead of failing
 * the bind.
 */
package com.telvavan.seven.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.telvavan.seven.R;

public class MyOrderViewHolder_ViewBinding<T extends MyOrderViewHolder> implements Unbinder {
  protected T target;

  public MyOrderViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each found view is cast to the declared class; the quoted string only names the field in
    // error messages.
    target.layoutMain = finder.findOptionalViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
    target.ordernumber = finder.findOptionalViewAsType(source, R.id.ordernumber, "field 'ordernumber'", TextView.class);
    target.orderDate = finder.findOptionalViewAsType(source, R.id.orderDate, "field 'orderDate'", TextView.class);
    target.price = finder.findOptionalViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.orderStatus = finder.findOptionalViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.trackYourShipMent = finder.findOptionalViewAsType(source, R.id.trackYourShipMent, "field 'trackYourShipMent'", TextView.class);
    target.nextIcon = finder.findOptionalViewAsType(source, R.id.nextIcon, "field 'nextIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is already null, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutMain = null;
    target.ordernumber = null;
    target.orderDate = null;
    target.price = null;
    target.orderStatus = null;
    target.trackYourShipMent = null;
    target.nextIcon = null;

    // Clearing target last releases the holder and arms the null check above.
    this.target = null;
  }
}
