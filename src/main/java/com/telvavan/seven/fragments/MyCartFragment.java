/*
 * Shows the current user's saved cart as a swipeable list, deletes an item from a right-side swipe
 * menu, and opens checkout. onCreateView inflates and binds the views. onViewCreated builds the
 * swipe menu and loads the cart from UserPrefrences, keyed by the user email. onResume then
 * attaches the menu, adapter and menu-click listener to the list. initMenu must run before
 * setListener because setListener hands mMenu to the list. Views are released in onDestroyView
 * through the Unbinder saved at bind time.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.adapters.CartListAdapter;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.event.MyCartEvent;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * My cart fragment. It displays all the product which is added by customer.
 */

public class MyCartFragment extends Fragment implements SlideAndDragListView.OnMenuItemClickListener {
    /**
     * Cached in onCreateView and used as the Context for preferences, resources, the adapter and
     * the menu drawables.
     */
    private Activity activity;
    /**
     * Built by initMenu in onViewCreated and passed to the list in setListener.
     */
    private com.yydcdut.sdlv.Menu mMenu;
    @BindView(R.id.shoppingCartListView)
    @Nullable
    SlideAndDragListView shoppingCartListView;
    private CartListAdapter myCartListAdapter;
    @BindView(R.id.headerText)
    @Nullable
    TextView headerText;
    @BindView(R.id.placeOrderLayout)
    @Nullable
    RelativeLayout placeOrderLayout;
    @BindView(R.id.myCartImage)
    @Nullable
    ImageView myCartImage;
    private Unbinder unBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_cart, container, false);
        activity = getActivity();
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMenu();
        initializeData();
       GeneralUtil.trackInMixpanel(activity,"MyCart");
    }

    /**
     * Method used  to initialize the data.
     */
    private void initializeData() {
        // A null or empty cart shows the empty-cart image and hides the list. placeOrderLayout is
        // made visible only in the non-empty branch, so with an empty cart it keeps the visibility
        // the layout gives it.
        headerText.setText(activity.getResources().getString(R.string.mycart));
        myCartListAdapter = new CartListAdapter(activity, "MyCart", UserPrefrences.getInstance(activity).getUserEmail());
        List<PurchaseBean> cartList = UserPrefrences.getInstance(activity).showCartList(UserPrefrences.getInstance(activity).getUserEmail());
        if (cartList == null || cartList.size() == 0) {
            myCartImage.setVisibility(View.VISIBLE);
            shoppingCartListView.setVisibility(View.GONE);
        } else {
            myCartImage.setVisibility(View.GONE);
            shoppingCartListView.setVisibility(View.VISIBLE);
            placeOrderLayout.setVisibility(View.VISIBLE);
        }
        // The list, possibly null, goes to the adapter in either branch, after the visibility
        // choice.
        myCartListAdapter.setCartList(cartList);
    }


    /**
     * Method used to set the list in ListView.
     */
    public void setListener() {
        shoppingCartListView.setMenu(mMenu);
        shoppingCartListView.setAdapter(myCartListAdapter);
        shoppingCartListView.setOnMenuItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the menu, adapter and listener are attached again each time the
        // fragment returns to the foreground.
        setListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unBinder was set in onCreateView, which runs before this, and unbind clears the bound
        // fields and click listeners.
        unBinder.unbind();
    }

    @OnClick(R.id.closeIcon)
    void close() {
        getFragmentManager().popBackStack();
    }

    public void initMenu() {
        mMenu = new com.yydcdut.sdlv.Menu(true, true);
        // A single right-side item whose width comes from the btn_delete_width dimension.
        // onMenuItemClick acts only on DIRECTION_RIGHT, which matches this one item.
        mMenu.addItem(new MenuItem.Builder().setWidth((int) getResources().getDimension(R.dimen.btn_delete_width))
                .setBackground(GeneralUtil.getDrawable(activity, R.drawable.btn_right))
                .setDirection(MenuItem.DIRECTION_RIGHT)
                .setIcon(activity.getResources().getDrawable(R.drawable.close_icon))
                .build());
    }

    @Override
    public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
        switch (direction) {
            case MenuItem.DIRECTION_RIGHT:
                // itemPosition is the row whose menu button was pressed; buttonPosition is not
                // read because the menu has one item. After removal through the adapter, a
                // MyCartEvent is posted so EventBus subscribers can react to the changed cart.
                myCartListAdapter.removeFromList(itemPosition);
                EventBus.getDefault().post(new MyCartEvent());
                break;
            default:
                break;
        }
        return 0;
    }

    @OnClick(R.id.placeOrderLayout)
    void openFragment() {
        GeneralUtil.disableForSecond(placeOrderLayout);
        Fragment fragment = new CheckoutTabFragment();
        Bundle bundle = new Bundle();
        // The checkout fragment receives the user email under the key "purchasetype".
        bundle.putString("purchasetype", UserPrefrences.getInstance(activity).getUserEmail());
        fragment.setArguments(bundle);
        GeneralUtil.addFragment(fragment, true, (AppCompatActivity) activity);
    }
}
