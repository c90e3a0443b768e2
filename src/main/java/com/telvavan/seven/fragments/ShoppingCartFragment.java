/*
 * Shows the cart for one purchase type as a swipe-to-delete list. onCreateView binds the views and
 * gets the default EventBus; onViewCreated builds the delete menu and then reads the arguments and
 * creates the adapter, which onResume later fills and attaches, so that order must hold. While the
 * fragment is registered, a TotalAmountEvent updates the total. A swipe deletes an item and posts
 * a PurchaseEvent, and an emptied cart pops the back stack. Close and OK post an EditEvent and
 * pop; the order area opens CheckoutTabFragment only when the cart has items.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.adapters.CartListAdapter;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.event.EditEvent;
import com.telvavan.seven.event.PurchaseEvent;
import com.telvavan.seven.event.TotalAmountEvent;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShoppingCartFragment extends android.support.v4.app.Fragment
		implements SlideAndDragListView.OnMenuItemClickListener, View.OnClickListener
{
	@Nullable @BindView(R.id.shoppingCartListView) SlideAndDragListView shoppingCartListView;
	@Nullable @BindView(R.id.totalAmount) TextView totalAmount;
	@Nullable @BindView(R.id.headerText) TextView headerText;
	@Nullable @BindView(R.id.okTextView) TextView okTextView;
	@Nullable @BindView(R.id.placeOrderLayout) RelativeLayout placeOrderLayout;
	@Nullable @BindView(R.id.next) ImageView next;
	private Unbinder unBinder;
	private CartListAdapter shoppingCartListAdapter;
	/**
	 * When true, the screen is in edit mode: OK is shown, next is hidden and ordering is not
	 * clickable.
	 */
	private boolean isEdited;
	private EventBus eventBus;
	private Activity activity;
	private Menu mMenu;
	/**
	 * Taken from the "purchasetype" argument and used as the key for reading the cart list from
	 * UserPrefrences.
	 */
	private String purchaseType;

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
		activity = getActivity();
		unBinder = ButterKnife.bind(this, rootView);
		eventBus = EventBus.getDefault();
		return rootView;
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		initMenu();
		initializeData();
	}

	private void initializeData()
	{
		// onResume registers as well, and EventBus throws if an object is registered twice, hence
		// the isRegistered check.
		if (eventBus != null && !eventBus.isRegistered(this))
		{
			eventBus.register(this);
		}
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			purchaseType = bundle.getString("purchasetype");
			isEdited = bundle.getBoolean("isedited");
			boolean isFromDrawer = bundle.getBoolean("isfromdrawer");
			// Opened from the drawer, the cart is view-only, so the place-order area is removed.
			if (isFromDrawer)
			{
				placeOrderLayout.setVisibility(View.GONE);
			}
		}
		headerText.setText(activity.getResources().getString(R.string.shopping_cart));
		Log.e("PurchaseType123", purchaseType);
		shoppingCartListAdapter = new CartListAdapter(activity, "ShoppingCart", purchaseType);
		if (isEdited)
		{
			okTextView.setVisibility(View.VISIBLE);
			next.setVisibility(View.INVISIBLE);
			placeOrderLayout.setClickable(false);
		}
		else
		{
			okTextView.setVisibility(View.GONE);
			next.setVisibility(View.VISIBLE);
			placeOrderLayout.setClickable(true);
		}
	}

	/**
	 * Runs on every onResume, so the menu, the adapter and this listener are attached again after
	 * each reload.
	 */
	public void setListener()
	{
		shoppingCartListView.setMenu(mMenu);
		shoppingCartListView.setAdapter(shoppingCartListAdapter);
		shoppingCartListView.setOnMenuItemClickListener(this);
	}

	@Override public void onResume()
	{
		super.onResume();
		if (eventBus != null && !eventBus.isRegistered(this))
		{
			eventBus.register(this);
		}
		// The cart is read again from preferences on each resume, so changes made on other screens
		// appear here.
		shoppingCartListAdapter.setCartList(UserPrefrences.getInstance(activity).showCartList(purchaseType));
		setListener();
	}

	@Override public void onDestroyView()
	{
		super.onDestroyView();
		unBinder.unbind();
		if (eventBus != null && eventBus.isRegistered(this))
		{
			eventBus.unregister(this);
		}
	}

	/**
	 * EventBus delivers TotalAmountEvent to this method by its onEvent name while the fragment is
	 * registered.
	 */
	public void onEvent(TotalAmountEvent amountEvent)
	{
		totalAmount.setText(amountEvent.getTotalAmount());
	}

	@OnClick(R.id.closeIcon)
	void close()
	{
		// EditEvent is posted before the pop so that listeners learn of the change as this
		// fragment leaves.
		EventBus.getDefault().post(new EditEvent());
		getFragmentManager().popBackStack();

	}

	public void initMenu()
	{
		mMenu = new Menu(true, true);
		// A single delete item on the right side, whose width comes from the btn_delete_width
		// dimension.
		MenuItem deleteItem = new MenuItem.Builder().setWidth(
				(int) getResources().getDimension(R.dimen.btn_delete_width))
				.setBackground(GeneralUtil.getDrawable(activity, R.drawable.btn_right)).setDirection(MenuItem.DIRECTION_RIGHT)
				.setIcon(activity.getResources().getDrawable(R.drawable.close_icon)).build();
		mMenu.addItem(deleteItem);
	}

	@Override public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction)
	{
		// Only right-side swipes are handled; every case returns ITEM_NOTHING.
		switch (direction)
		{
		case MenuItem.DIRECTION_RIGHT: {
			shoppingCartListAdapter.removeFromList(itemPosition);
			EventBus.getDefault().post(new PurchaseEvent(purchaseType));
			// The cart is read again after removal; a null or empty list closes the cart through
			// openDrawerFragment.
			List<PurchaseBean> purchaseBeanList = UserPrefrences.getInstance(activity).showCartList(purchaseType);
			if (purchaseBeanList == null || purchaseBeanList.size() == 0)
			{
				openDrawerFragment();
			}

		}
		}
		return Menu.ITEM_NOTHING;
	}

	private void openDrawerFragment()
	{
		FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
		int count = fragmentManager.getBackStackEntryCount();
		// Entry at index 1 must exist before popping back to it
		if (count > 1)
		{
			// Popping inclusively from index 1 leaves only entry 0; e.g. with 4 entries, entries
			// 1, 2 and 3 are removed.
			FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(1);
			fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}

	}

	@Override @OnClick({ R.id.placeOrderLayout, R.id.okTextView }) @Optional public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.placeOrderLayout:
			openFragment();
			break;
		case R.id.okTextView:
			EventBus.getDefault().post(new EditEvent());
			getFragmentManager().popBackStack();
			break;
		}
	}

	private void openFragment()
	{
		GeneralUtil.disableForSecond(placeOrderLayout);
		// Checkout opens only when the stored cart for purchaseType is non-null and has at least
		// one item; otherwise a toast is shown.
		if (UserPrefrences.getInstance(activity).showCartList(purchaseType) != null
				&& UserPrefrences.getInstance(activity).showCartList(purchaseType).size() > 0)
		{
			Fragment fragment = new CheckoutTabFragment();
			Bundle bundle = new Bundle();
			bundle.putString("purchasetype", UserPrefrences.getInstance(activity).getUserEmail());
			fragment.setArguments(bundle);
			GeneralUtil.addFragment(fragment, true, (AppCompatActivity) activity);
		}
		else
		{
			GeneralUtil.showToast(activity, activity.getResources().getString(R.string.youhavenoordertoplace));
		}

	}

}
