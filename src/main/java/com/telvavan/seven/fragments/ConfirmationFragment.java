/*
 * Shows an order confirmation screen with the shipping name and address from the fragment
 * arguments, the saved cart items for one purchase type in a slide-and-drag list, and a total
 * amount that arrives over the default EventBus. onCreateView inflates and binds the views,
 * onViewCreated builds the menu and adapter, and onResume attaches them to the list, so the list
 * is only wired once both exist. The fragment subscribes to the bus while its view exists and
 * unsubscribes in onDestroyView, where the view bindings are also released. Tapping edit-order
 * opens the shopping cart with the same purchase type, and tapping edit-address posts an
 * AddressEvent for another subscriber to handle.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.adapters.CartListAdapter;
import com.telvavan.seven.bean.AddressBean;
import com.telvavan.seven.event.AddressEvent;
import com.telvavan.seven.event.EditEvent;
import com.telvavan.seven.event.TotalAmountEvent;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;
import com.yydcdut.sdlv.SlideAndDragListView;

import de.greenrobot.event.EventBus;

public class ConfirmationFragment extends Fragment implements SlideAndDragListView.OnMenuItemClickListener, View.OnClickListener {

    @Nullable
    @BindView(R.id.userName)
    TextView userName;
    @Nullable
    @BindView(R.id.address)
    TextView address;
    @Nullable
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @Nullable
    @BindView(R.id.editOrder)
    TextView editOrder;
    @Nullable
    @BindView(R.id.editAddress)
    TextView editAddress;
    @Nullable
    @BindView(R.id.confirmOrderListView)
    SlideAndDragListView confirmOrderListView;
    @Nullable
    @BindView(R.id.tipsText)
    TextView tipsText;
    @Nullable
    @BindView(R.id.rememberTextView)
    TextView rememberTextView;

    /**
     * Returned by ButterKnife.bind; its unbind in onDestroyView sets all bound view fields back to
     * null.
     */
    private Unbinder unBinder;
    private Activity activity;
    private CartListAdapter confirmOrderListAdapter;
    /**
     * Read from the "bean" argument; it stays null without arguments, and then the name and
     * address texts are left as the layout has them.
     */
    private AddressBean shippingAddressBean;
    /**
     * Read from the "purchasetype" argument; it picks which saved cart list is loaded and is
     * passed on to the cart screen, and it is null when there are no arguments.
     */
    private String purchaseType;
    private EventBus eventBus;
    /**
     * Created in initMenu and attached to the list in setListener on every resume.
     */
    private com.yydcdut.sdlv.Menu mMenu;

    public ConfirmationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_confirmation, container, false);
        activity = getActivity();
        eventBus = EventBus.getDefault();
        // Runs after activity and eventBus are set, and must finish before onViewCreated, which
        // reads the bound views.
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated comes before onResume, so mMenu and the adapter are already built when
        // setListener uses them.
        initMenu();
        initializeData();
        GeneralUtil.trackInMixpanel(activity, "Confirmation");
    }

    /**
     * Reapplies the menu, adapter and item-menu listener on each resume; it depends on initMenu
     * and initializeData having run, or the list gets null values.
     */
    public void setListener() {
        confirmOrderListView.setMenu(mMenu);
        confirmOrderListView.setAdapter(confirmOrderListAdapter);
        confirmOrderListView.setOnMenuItemClickListener(this);
    }

    public void initMenu() {
        mMenu = new com.yydcdut.sdlv.Menu(true, true);
    }

    /**
     * Registers on the bus, reads the arguments, fills a new adapter from the cart list saved for
     * the purchase type, and writes the shipping name and address.
     */
    private void initializeData() {
        //Register the EventBus to show the total Amount
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            shippingAddressBean = bundle.getParcelable("bean");
            purchaseType = bundle.getString("purchasetype");
        }
        confirmOrderListAdapter = new CartListAdapter(activity, "Confirmation", purchaseType);
        confirmOrderListAdapter.setCartList(UserPrefrences.getInstance(activity).showCartList(purchaseType));

        Log.e("PurchaseTypeAre", " abc " + purchaseType);
        if (shippingAddressBean != null) {
            // First and last name are joined with a single space.
            userName.setText(shippingAddressBean.getFirstName() + " " + shippingAddressBean.getLastName());
            address.setText(shippingAddressBean.getAddress1());
        }
        tipsText.setVisibility(View.VISIBLE);
        rememberTextView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering a subscriber twice makes EventBus throw, so registration happens only when
        // it is not already in place.
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        setListener();
    }

    /**
     * EventBus 2 finds this handler by its onEvent name and calls it on the thread that posted the
     * event, then writes the event's text straight into the total view.
     */
    public void onEvent(TotalAmountEvent amountEvent) {
        totalAmount.setText(amountEvent.getTotalAmount());
    }

    /**
     * Reloads the cart for the same purchase type and shows the edited name and address. The
     * cart screen's event carries no name, and then the shown name and address stay.
     */
    public void onEvent(EditEvent editEvent) {
        confirmOrderListAdapter.setCartList(UserPrefrences.getInstance(activity).showCartList(purchaseType));
        if (editEvent.getUserName() != null) {
            userName.setText(editEvent.getUserName());
            address.setText(editEvent.getUserAddress());
        }
    }

    @Override
    public void onDestroyView() {
        // Bound views are nulled here, and unregistering right after stops bus events from
        // reaching handlers that would write to those nulled fields.
        super.onDestroyView();
        if (unBinder != null)
            unBinder.unbind();
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Optional
    @OnClick({R.id.editOrder, R.id.editAddress})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editOrder:
                GeneralUtil.disableForSecond(editOrder);
                openShoppingCartFragment();
                break;
            case R.id.editAddress:
                GeneralUtil.disableForSecond(editAddress);
                // The posted AddressEvent carries no data, and this fragment has no handler for
                // it, so another subscriber must handle the address change.
                EventBus.getDefault().post(new AddressEvent());
                break;
        }
    }

    private void openAccountFragment() {
        Fragment fragment = new MyAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isedited", true);
        bundle.putString("name",userName.getText().toString());
        bundle.putString("address",address.getText().toString());
        fragment.setArguments(bundle);
        GeneralUtil.addFragment(fragment, true, (AppCompatActivity) activity);
    }

    /**
     * Hands the cart screen the current purchase type and an "isedited" flag of true, so it works
     * on the same cart list this screen shows.
     */
    private void openShoppingCartFragment() {
        Fragment fragment = new ShoppingCartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("purchasetype", purchaseType);
        bundle.putBoolean("isedited", true);
        fragment.setArguments(bundle);
        GeneralUtil.addFragment(fragment, true, (AppCompatActivity) activity);
    }

    @Override
    public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
        return 0;
    }

    private void openDrawerFragment() {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        int backStackCount = fm.getBackStackEntryCount();
        if (backStackCount > 1) {
            FragmentManager.BackStackEntry firstEntry = fm.getBackStackEntryAt(1);
            fm.popBackStack(firstEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
