/*
 * Backs a ListView of cart items, one PurchaseBean per row, whose plus and minus controls step the
 * quantity without going past 10 or below 1 and update the row price. getView reuses rows through
 * a ViewHolder kept in the view tag, fills it in setDataInItemView and then rebinds the click
 * listeners in settingListener. Quantity changes and removals are persisted under purchaseType
 * through GeneralUtil.addRemoveQuantity or UserPrefrences.saveCartList. The total is recomputed
 * from the cart stored under that key on construction, on setCartList and on removal.
 */
package com.telvavan.seven.adapters;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * CartList is used for displaying list and can be used to remove item from list
 */

public class CartListAdapter extends BaseAdapter {
    /**
     * Layout Inflator instance, used to inflate views
     */
    private LayoutInflater inflater;
    /**
     * Activity instance
     */
    private Activity activity;
    /**
     * List of PurchaseBean
     */
    private List<PurchaseBean> shoppingCartList;
    /**
     * Cart Listener
     */
    private CartListener cartListener;
    /**
     * Name of the screen showing the cart; only the value ShoppingCart, compared ignoring case,
     * shows the plus and minus controls.
     */
    private String cartName;

    /**
     * Key under which UserPrefrences stores and reads this cart, passed to every load, save and
     * quantity update in this class.
     */
    private final String purchaseType;


    public void addCartListener(CartListener cartListener) {
        this.cartListener = cartListener;
    }

    /**
     * Constructor for CartListAdapter
     *
     * @param activity activity instance
     * @param key      name of the fragment showing the cart
     * @param purchase purchase type of the cart
     */
    public CartListAdapter(Activity activity, String key, String purchase) {
        this.cartName = key;
        this.purchaseType=purchase;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        shoppingCartList = new ArrayList<>();
        // The total is taken from the cart that UserPrefrences returns for purchaseType, since
        // shoppingCartList is still empty at this point.
        GeneralUtil.totalAmount(UserPrefrences.getInstance(activity).showCartList(purchaseType));
    }

    @Override
    public int getCount() {
        return shoppingCartList != null ? shoppingCartList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return shoppingCartList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids carry no meaning for this adapter.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder cartViewHolder = null;
        final PurchaseBean bean = shoppingCartList.get(position);
        // A fresh row is inflated only when no recycled view is offered; otherwise the holder
        // stored in its tag is reused, so that tag must always hold a ViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shopping_cart_item, null);
            cartViewHolder = new ViewHolder(convertView);
            convertView.setTag(cartViewHolder);
        } else {
            cartViewHolder = (ViewHolder) convertView.getTag();
        }
        setDataInItemView(cartViewHolder, bean);
        // Listeners are reattached on every call because a recycled row must act on the new bean
        // and position, and setOnClickListener replaces the previous listener.
        settingListener(cartViewHolder, bean, position);
        return convertView;
    }

    /**
     * Binds data in item view
     *
     * @param cartViewHolder view holder instance
     * @param bean           bean class instance
     */
    private void setDataInItemView(ViewHolder cartViewHolder, PurchaseBean bean) {
        try {
            cartViewHolder.layoutChange.setVisibility(View.VISIBLE);
            // Visibility is set in both branches so a recycled row never keeps the controls of the
            // other mode.
            if (cartName.equalsIgnoreCase("ShoppingCart")) {
                cartViewHolder.positive.setVisibility(View.VISIBLE);
                cartViewHolder.negative.setVisibility(View.VISIBLE);
            } else {
                cartViewHolder.positive.setVisibility(View.GONE);
                cartViewHolder.negative.setVisibility(View.GONE);
            }

            if (bean != null) {
                // Only the first image is loaded; a null or empty image list, or a null first
                // entry, leaves the image view as it was.
                if (bean.getImageBeanList() != null && !bean.getImageBeanList().isEmpty()
                        && bean.getImageBeanList().get(0) != null) {
                    GeneralUtil.loadImageWithProgressBar(activity, bean.getImageBeanList().get(0).getImageUrl(), cartViewHolder.itemImage, cartViewHolder.progressBar);

                    Log.e("ImageUrlList", " " + bean.getImageBeanList().get(0).getImageUrl());
                }

                cartViewHolder.productName.setText(bean.getTitle());

                if (bean.getPrice() != null) {
                    // Row price is unit price times quantity, e.g. price 12.50 with quantity 3
                    // gives the string 37.5 before GeneralUtil.amountTwoDecimal formats it. A
                    // price that is not a number throws, the catch below takes it, and the
                    // quantity text is then not set.
                    String price = String.valueOf(Double.parseDouble(bean.getPrice()) * bean.getQuantity());
                    cartViewHolder.price.setText(GeneralUtil.amountTwoDecimal(price));
                }
                cartViewHolder.numberCount.setText(bean.getQuantity() + "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Setting listener on UI components
     *
     * @param cartViewHolder viewholder object
     * @param bean           bean object instance of PurchaseBean
     * @param position       item position
     */
    private void settingListener(final ViewHolder cartViewHolder, final PurchaseBean bean, final int position) {
        cartViewHolder.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The displayed count, not the bean, is the source of the current quantity;
                    // text that is not an integer throws and the empty catch ignores the click.
                    int itemCount = Integer.parseInt(cartViewHolder.numberCount.getText().toString());
                    // A count of 9 becomes 10, while a count of 10 or more only shows the toast.
                    if (itemCount < 10) {
                        cartViewHolder.numberCount.setText((itemCount + 1) + "");

                        // The new quantity is persisted under purchaseType through
                        // GeneralUtil.addRemoveQuantity before the row price is recomputed from
                        // it.
                        GeneralUtil.addRemoveQuantity(activity, itemCount + 1, bean, position,shoppingCartList,purchaseType);
                        String price = String.valueOf(Double.parseDouble(bean.getPrice()) * (itemCount + 1));
                        cartViewHolder.price.setText(GeneralUtil.amountTwoDecimal(price));
                    } else {
                        GeneralUtil.showToast(activity, activity.getResources().getString(R.string.itemcouldnotbegreaterthanten));
                    }
                } catch (Exception e) {
                }
            }
        });

        cartViewHolder.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int itemCount = Integer.parseInt(cartViewHolder.numberCount.getText().toString());
                    // Counts of 2 or more step down by one; at 1 or below only the toast is shown
                    // and nothing changes.
                    if (itemCount > 1) {
                        GeneralUtil.addRemoveQuantity(activity, itemCount - 1, bean, position,shoppingCartList,purchaseType);

                        cartViewHolder.numberCount.setText((itemCount - 1) + "");
                        String price = String.valueOf(Double.parseDouble(bean.getPrice()) * (itemCount - 1));
                        cartViewHolder.price.setText(GeneralUtil.amountTwoDecimal(price));
                    } else {
                        GeneralUtil.showToast(activity, activity.getResources().getString(R.string.itemcouldnotbelessthanone));
                    }
                } catch (Exception e) {
                }
            }
        });


    }

    /**
     * Updates the list
     *
     * @param cartList list of PurchaseBean
     */
    public void setCartList(List<PurchaseBean> cartList) {
        this.shoppingCartList = cartList;
        // As in the constructor, the total comes from the stored cart for purchaseType, not from
        // the list just passed in.
        GeneralUtil.totalAmount(UserPrefrences.getInstance(activity).showCartList(purchaseType));
        notifyDataSetChanged();
    }

    /**
     * Removes item from the list
     *
     * @param itemPosition item position
     */
    public void removeFromList(int itemPosition) {
        // Positions at or beyond the list size are ignored.
        if (shoppingCartList != null && shoppingCartList.size() > itemPosition) {
            shoppingCartList.remove(itemPosition);
            // The shortened list is saved before the total is recomputed, because the total is
            // read back from the stored cart.
            UserPrefrences.getInstance(activity).saveCartList(shoppingCartList,purchaseType);
            GeneralUtil.totalAmount(UserPrefrences.getInstance(activity).showCartList(purchaseType));
            notifyDataSetChanged();
        }
    }

    /**
     * CartListener
     */
    public interface CartListener {
    }

    /**
     * A wrapper class for butterknife
     */
    static class ViewHolder {
        /**
         * Marked nullable so that a missing id leaves the field null instead of failing the bind.
         */
        @Nullable
        @BindView(R.id.itemImage)
        ImageView itemImage;
        @Nullable
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @Nullable
        @BindView(R.id.productName)
        TextView productName;
        @Nullable
        @BindView(R.id.size)
        TextView size;

        @Nullable
        @BindView(R.id.price)
        TextView price;

        @Nullable
        @BindView(R.id.positive)
        TextView positive;

        @Nullable
        @BindView(R.id.numberCount)
        TextView numberCount;
        @Nullable
        @BindView(R.id.negative)
        TextView negative;
        @Nullable
        @BindView(R.id.layoutChange)
        RelativeLayout layoutChange;


        /**
         * Creates the view holder of the given view
         *
         * @param view item view
         */
        public ViewHolder(View view) {

            // Looks up every annotated field in view; getView then keeps this holder in the row's
            // tag.
            ButterKnife.bind(this, view);
        }
    }
}
