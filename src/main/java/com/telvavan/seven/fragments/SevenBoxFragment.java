/*
 * Shows one product from a PurchaseBean passed in the arguments, with a quantity picker and cart
 * or subscribe actions. onViewCreated fills the views from the "bean" and "purchasetype" arguments
 * and sets the cart label from the stored cart type. It also registers with the default EventBus,
 * which onResume repeats and onDestroyView undoes along with the view binding. Clicks toggle the
 * quantity picker, open the shopping cart or checkout, or add the bean to the cart list through
 * GeneralUtil. PurchaseEvent and MyCartEvent both refresh the cart count.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.event.MyCartEvent;
import com.telvavan.seven.event.PurchaseEvent;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.AppWebViewClients;
import com.telvavan.seven.utils.GeneralUtil;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.List;

public class SevenBoxFragment extends Fragment implements View.OnClickListener, NumberPicker.OnValueChangeListener {


    /**
     * Set in onCreateView. Preferences, resources, animations and fragment transactions are all
     * reached through it afterwards.
     */
    Activity activity;
    @Nullable
    @BindView(R.id.product)
    TextView product;
    @Nullable
    @BindView(R.id.productName)
    TextView productName;
    @Nullable
    @BindView(R.id.productValue)
    TextView productValue;
    @Nullable
    @BindView(R.id.backImage)
    ImageView backImage;
    @Nullable
    @BindView(R.id.cartIcon)
    ImageView cartIcon;
    @Nullable
    @BindView(R.id.cartCount)
    TextView cartCount;
    @Nullable
    @BindView(R.id.cartLayout)
    View cartLayout;
    @Nullable
    @BindView(R.id.numberPicker)
    NumberPicker numberPicker;
    @Nullable
    @BindView(R.id.highlights)
    TextView highlights;
    @Nullable
    @BindView(R.id.contentsShow)
    WebView contentsShow;
    @Nullable
    @BindView(R.id.noOfQuantity)
    TextView noOfQuantity;
    @Nullable
    @BindView(R.id.subscribe)
    TextView subscribe;
    @Nullable
    @BindView(R.id.productImage)
    ImageView productImage;
    @Nullable
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Read from the "purchasetype" argument. It decides which action layout is shown, the heading
     * text and the price suffix.
     */
    private String purchaseType;
    @Nullable
    @BindView(R.id.contents)
    TextView contents;
    @Nullable
    @BindView(R.id.numberPickerLayout)
    View numberPickerLayout;
    @Nullable
    @BindView(R.id.singlePurchaseLayout)
    LinearLayout singlePurchaseLayout;
    @Nullable
    @BindView(R.id.cartText)
    TextView cartText;

    private Unbinder unBinder;

    /**
     * Product taken from the "bean" argument. addToCartList writes the chosen quantity into it
     * before passing it on.
     */
    private PurchaseBean bean;
    private EventBus eventBus;
    /**
     * Loaded once in initializeData and reused each time showPicker toggles the picker.
     */
    private Animation slideDown, slideUp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_seven_box, container, false);
        activity = getActivity();
        unBinder = ButterKnife.bind(this, rootView);
        // Kept so that register in onViewCreated and onResume and unregister in onDestroyView all
        // use the same bus.
        eventBus = EventBus.getDefault();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
        // The label is overwritten only when a cart type was stored, for example by a choice made
        // in PurchaseFragment. Otherwise the layout's own text stays.
        if (UserPrefrences.getInstance(activity).getCartType() != null) {
            cartText.setText(UserPrefrences.getInstance(activity).getCartType());
        }
        // The isRegistered check is needed because onResume registers too, and EventBus throws if
        // the same subscriber registers twice.
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        GeneralUtil.trackInMixpanel(activity, "SevenShopItem");

    }

    @Override
    public void onResume() {
        super.onResume();
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    private void initializeData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bean = bundle.getParcelable("bean");
            purchaseType = bundle.getString("purchasetype");
        }
        Log.e("PurchaseType1245", "" + purchaseType);
        // If the type equals the singlepurchase resource string, ignoring case, the
        // single-purchase layout is shown and subscribe is hidden. Any other type shows only
        // subscribe.
        if(purchaseType.equalsIgnoreCase(activity.getResources().getString(R.string.singlepurchase))){
            singlePurchaseLayout.setVisibility(View.VISIBLE);
            subscribe.setVisibility(View.GONE);
        }else{
            singlePurchaseLayout.setVisibility(View.GONE);
            subscribe.setVisibility(View.VISIBLE);
        }
        GeneralUtil.noOfCartListItem(activity, cartCount, UserPrefrences.getInstance(activity).getUserEmail());
        // Only the literal "subscriptionproduct" gets the highlights heading. Any other type, or
        // none, gets the nutrition heading.
        if (purchaseType != null && purchaseType.equalsIgnoreCase("subscriptionproduct")) {
            highlights.setText(activity.getResources().getString(R.string.highlights));
        } else {
            highlights.setText(activity.getResources().getString(R.string.nutrition));
        }
        if (bean != null) {
            // The first entry of the bean's image list is the one displayed.
            GeneralUtil.loadImageWithProgressBar(activity, bean.getImageBeanList().get(0).getImageUrl(), productImage, progressBar);
            productName.setText(bean.getTitle());
            if (bean.getPrice() != null) {
                // The price text is the two-decimal amount plus a suffix: "/Per Delivery" when the
                // type equals "single purchase" ignoring case, otherwise "/Week".
                if(purchaseType.equalsIgnoreCase("single purchase")){
                    productValue.setText(GeneralUtil.amountTwoDecimal(bean.getPrice()) + "/Per Delivery");
                }else{
                    productValue.setText(GeneralUtil.amountTwoDecimal(bean.getPrice()) + "/" + "Week");
                }
            }

            // A new ProgressBar that is never added to the layout is handed to the web client. The
            // bean's short description is then loaded into the WebView as HTML.
            ProgressBar progressBar = new ProgressBar(activity);
            contentsShow.setWebViewClient(new AppWebViewClients(progressBar));
            contentsShow.loadData(bean.getShortDescription(), "text/html; charset=UTF-8", null);
        }
        // The picker starts hidden, and showPicker slides it in and out.
        numberPickerLayout.setVisibility(View.GONE);
        slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        // The range is 1 to 10 with no wrapping, so scrolling stops at either end. That is the
        // range of values that done can copy into noOfQuantity.
        numberPicker.setMaxValue(10);
        numberPicker.setMinValue(1);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setOnValueChangedListener(this);
        setDividerColor(numberPicker, Color.DKGRAY);
    }

    // Replaces the picker's private selection divider drawable via reflection
    private void setDividerColor(NumberPicker picker, int color) {
        // Scans NumberPicker's declared fields by name. If no field is called mSelectionDivider,
        // nothing changes and no error is raised.
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    // Failures are only printed, and the picker keeps its own divider.
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // The loop stops at the first match because field names are unique within one
                // class.
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null)
            unBinder.unbind();
        // Unregistering here keeps events from reaching a fragment whose bound views were just
        // cleared.
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

    }

    @OnClick(R.id.addquantity)
    @Optional
    void addQuantity() {
    }

    private void hideView() {
        numberPickerLayout.startAnimation(slideDown);
        // The visibility is set right after the slide-down animation starts.
        numberPickerLayout.setVisibility(View.GONE);
    }

    private void showPicker() {
        // Works as a toggle: a GONE picker slides up and becomes visible, and a visible one is
        // hidden by hideView.
        if (numberPickerLayout.getVisibility() == View.GONE) {
            numberPickerLayout.startAnimation(slideUp);
            numberPickerLayout.setVisibility(View.VISIBLE);
        } else {
            hideView();
        }
    }

    @Override
    @Optional
    @OnClick({R.id.productImage, R.id.cartLayout, R.id.cartIcon, R.id.cartText, R.id.layoutNumber, R.id.addquantity,
            R.id.done, R.id.cancel, R.id.addToCart, R.id.backImage, R.id.subscribe})
    public void onClick(View view) {
        Fragment fragment;
        switch (view.getId()) {
            // addquantity and layoutNumber both toggle the picker.
            case R.id.addquantity:
            case R.id.layoutNumber:
                showPicker();
                break;
            case R.id.backImage:
                GeneralUtil.disableForSecond(backImage);
                getFragmentManager().popBackStack();
                break;
            case R.id.cartText:
            case R.id.cartLayout:
                // Both cart views are passed to disableForSecond, whichever one was tapped.
                GeneralUtil.disableForSecond(cartText);
                GeneralUtil.disableForSecond(cartLayout);
                fragment = new ShoppingCartFragment();
                // Opens the cart with the user email as its "purchasetype". It then adds the bean
                // with the email as cart type, which takes the non-subscription branch of
                // addToCartList.
                openFragment(fragment,UserPrefrences.getInstance(activity).getUserEmail());
                addToCartList(UserPrefrences.getInstance(activity).getUserEmail());
                break;
            case R.id.cancel:
                showPicker();
                break;
            case R.id.done:
                showPicker();
                // Copies the picker value into noOfQuantity. addToCartList later parses that text
                // as the quantity, for example a picked 4 becomes quantity 4.
                noOfQuantity.setText(""+numberPicker.getValue());
                break;
            case R.id.subscribe:
                GeneralUtil.disableForSecond(subscribe);
                // subscribeProduct may open checkout. addToCartList then runs anyway with
                // "subscriptionproduct" and applies its own subscription check.
                subscribeProduct();
                addToCartList("subscriptionproduct");
                break;
            case R.id.cartIcon:
                GeneralUtil.disableForSecond(cartIcon);
                // The cart opens only when the stored list for the user email holds at least one
                // item.
                List<PurchaseBean> mainlist=UserPrefrences.getInstance(activity).showCartList(UserPrefrences.getInstance(activity).getUserEmail());
                if(mainlist!=null&&mainlist.size()>0){
                    fragment=new ShoppingCartFragment();
                    openFragment(fragment,UserPrefrences.getInstance(activity).getUserEmail());
                }
                break;
        }
    }

    private void subscribeProduct() {
        // A stored subscription count above zero blocks the action with a toast. Otherwise
        // CheckoutTabFragment opens with "subscriptionproduct" as its purchase type.
        if (UserPrefrences.getInstance(activity).getNoOfSubscription() > 0) {
            GeneralUtil.showToast(activity, activity.getResources().getString(R.string.youhavealready_subscribe_one_product));
        } else {
            Fragment fragment = new CheckoutTabFragment();
            openFragment(fragment,"subscriptionproduct");
        }
    }

    /**
     * The purchase type is passed as the "purchasetype" argument. The cast assumes the host is an
     * AppCompatActivity.
     */
    private void openFragment(Fragment fragment, String purchaseType) {
        GeneralUtil.disableForSecond(cartIcon);
        Bundle bundle = new Bundle();
        bundle.putString("purchasetype", purchaseType);
        fragment.setArguments(bundle);
        GeneralUtil.addFragment(fragment,true,(AppCompatActivity) activity);
    }

    /**
     * An onEvent method that takes an event type is how this EventBus delivers posted events. Both
     * handlers recount the cart for the stored user email.
     */
    public void onEvent(PurchaseEvent purchaseEvent) {
        GeneralUtil.noOfCartListItem(activity, cartCount, UserPrefrences.getInstance(activity).getUserEmail());
    }

    public void onEvent(MyCartEvent myCartEvent) {
        GeneralUtil.noOfCartListItem(activity, cartCount, UserPrefrences.getInstance(activity).getUserEmail());
    }

    /**
     * Sets the quantity, then adds the bean under cartType. For "subscriptionproduct" it refuses
     * with a toast and returns false only when the stored count is exactly 1. Any other type adds
     * the bean and posts a PurchaseEvent with this fragment's purchaseType, which this registered
     * fragment also receives, so its own count refreshes.
     */
    private boolean addToCartList(String cartType) {
        boolean isSuccess = true;
        // The text must be a plain integer, for example "3" sets quantity 3. Any other text makes
        // Integer.parseInt throw NumberFormatException.
        bean.setQuantity(Integer.parseInt(noOfQuantity.getText().toString()));
        if (cartType.equalsIgnoreCase("subscriptionproduct")) {
            UserPrefrences prefrences = UserPrefrences.getInstance(activity);
            if (prefrences.getNoOfSubscription() == 1) {
                GeneralUtil.showToast(activity, activity.getResources().getString(R.string.youhavealready_subscribe_one_product));
                isSuccess = false;
            } else {
                GeneralUtil.addToCartList(activity, bean, cartCount, cartType);
            }
        } else {
            GeneralUtil.addToCartList(activity, bean, cartCount, cartType);
            EventBus.getDefault().post(new PurchaseEvent(purchaseType));
        }
        return isSuccess;
    }
}
