/*
 * Shows one product taken from a PurchaseBean in the fragment arguments: an image pager with dot
 * indicators, a title and price, and a text area that switches between short description, contents
 * and highlights. The lifecycle order matters. onCreate caches the activity, and onCreateView
 * binds the views and gets the default EventBus. onViewCreated then registers for events, reads
 * the arguments, builds the dots from the bean's image list and attaches the pager. Adding to the
 * cart goes through GeneralUtil and posts a PurchaseEvent, which onEvent answers by refreshing the
 * cart count.
 */
package com.telvavan.seven.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.ImageBean;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.event.PurchaseEvent;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Implements View.OnClickListener, so the same onClick is both the interface method and the target
 * of the annotated click bindings.
 */
public class SevenBoxPagerFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @BindView(R.id.pager)
    ViewPager mViewPager;

    @Nullable
    @BindView(R.id.contents)
    TextView contents;

    @Nullable
    @BindView(R.id.product)
    TextView product;

    @Nullable
    @BindView(R.id.highlights)
    TextView highlights;

    @Nullable
    @BindView(R.id.firstDot)
    ImageView firstDot;

    @Nullable
    @BindView(R.id.secondDot)
    ImageView secondDot;

    @Nullable
    @BindView(R.id.thirdDot)
    ImageView thirdDot;

    @Nullable
    @BindView(R.id.contentsShow)
    TextView contentsShow;

    @Nullable
    @BindView(R.id.titleName)
    TextView titleName;

    @Nullable
    @BindView(R.id.price)
    TextView price;

    CustomPagerAdapter mCustomPagerAdapter;

    private Unbinder unbinder;

    private PurchaseBean bean;

    private EventBus eventBus;

    /**
     * Compared case-insensitively against "subscriptionproduct" in initializeData, onClick and
     * addToCartList; any other value takes the one-time purchase path.
     */
    private String purchaseType;

    @Nullable
    @BindView(R.id.addToCart)
    ImageView addToCart;

    @Nullable
    @BindView(R.id.rl_back_icon_layout)
    RelativeLayout getStartedHeaderLayout;

    @Nullable
    @BindView(R.id.cartCount)
    TextView cartCount;

    @Nullable
    @BindView(R.id.cartIcon)
    ImageView cartIcon;

    Activity activity;

    @Nullable
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    @Nullable
    @BindView(R.id.dotImageLayout)
    LinearLayout dotImageLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_seven_box_pager, container, false);
        unbinder = ButterKnife.bind(this, view);
        eventBus= de.greenrobot.event.EventBus.getDefault();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers only when not yet registered, so onResume can repeat the same call without
        // registering twice.
        if (eventBus != null && !eventBus.isRegistered(this)){
            eventBus.register(this);
        }
        // initializeData must run first, because the dot and pager setup both read the bean it
        // loads.
        initializeData();
        initializeDotView();
        setViewPager();
    }
    /**
     * One dot per image, indexed like the pager pages; null until a bean with an image list is
     * read.
     */
    private ImageView[] imageViews;
    /**
     * Example: a bean with three images adds three gray dots, each with a 10 pixel right margin,
     * and initiateView then turns the first one black to match page 0. Nothing is added when the
     * bean or its image list is null.
     */
    private void initializeDotView(){
        if (bean!=null){
            List<ImageBean> imageBeans=bean.getImageBeanList();
            if (imageBeans!=null){
                imageViews=new ImageView[imageBeans.size()];
                for (int i=0;i<imageBeans.size();i++){
                    imageViews[i]=new ImageView(activity);
                    imageViews[i].setImageResource(R.drawable.gray_dot);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 10, 0);
                    dotImageLayout.addView(imageViews[i],params);
                }
                initiateView();
            }
        }
    }
    private void initializeData(){
        // Expects a "purchasetype" argument: the comparison below is made on purchaseType
        // directly.
        Bundle args = getArguments();
        if (args!=null){
            bean = args.getParcelable("bean");
            purchaseType=args.getString("purchasetype");
        }
        // Subscription products label the third tab with the highlights string; any other type
        // labels it with the nutrition string.
        if (purchaseType.equalsIgnoreCase("subscriptionproduct")){
            highlights.setText(activity.getResources().getString(R.string.highlights));
        }else {
            highlights.setText(activity.getResources().getString(R.string.nutrition));
        }
        if (bean!=null){
            titleName.setText(bean.getTitle());
            // The price is filled only when the bean carries one; otherwise the layout's own text
            // stays.
            if (bean.getPrice()!=null)
            price.setText(GeneralUtil.amountTwoDecimal(bean.getPrice()));
            // The short description is shown at first, which matches the product tab.
            contentsShow.setText(Html.fromHtml(bean.getShortDescription()));

        }
        // The cart badge is filled from the stored cart list for this purchase type.
        GeneralUtil.noOfCartListItem(activity,cartCount,purchaseType);
        GeneralUtil.backgroundCartListItem(activity,cartCount);
    }
    private void initiateView(){
        if (imageViews!=null&&imageViews.length>0){
            imageViews[0].setImageResource(R.drawable.black_dot);
        }

    }

    /**
     * Marks exactly one dot black; for position 1 of three dots the result is gray, black, gray.
     */
    private void getSelectedPosition(int postion){
        for(int i=0; i<imageViews.length; i++){
            if(i==postion){
                imageViews[i].setImageResource(R.drawable.black_dot);
            }else {
                imageViews[i].setImageResource(R.drawable.gray_dot);
            }
        }
    }

    /**
     * Only page selection is handled, which keeps the dots in step with swipes.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
             getSelectedPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void setViewPager() {
        mCustomPagerAdapter = new CustomPagerAdapter(getActivity(),bean);
        mViewPager.setAdapter(mCustomPagerAdapter);
        mViewPager.addOnPageChangeListener(viewPagerPageChangeListener);
    }

    @Override
    @Optional
    @OnClick({R.id.backImage,R.id.product,R.id.contents, R.id.highlights, R.id.addToCart,R.id.cartIcon})
    public void onClick(View view) {
        // All six ids are optional bindings, so a layout without one of them simply never sends
        // that click.
        switch (view.getId()) {
            case R.id.backImage:
                getFragmentManager().popBackStack();
                break;
            case R.id.product:
                product();
                break;
            case R.id.contents:
                contents();
                break;
            case R.id.highlights:
                highlight();
                break;
            case R.id.addToCart:
                addToCartList();
                break;
            case R.id.cartIcon:
                // A subscription product with one or more stored subscriptions shows a toast and
                // skips opening the detail screen; every other case goes on to openFragment.
                if (purchaseType.equalsIgnoreCase("subscriptionproduct")) {
                    if (UserPrefrences.getInstance(activity).getNoOfSubscription() > 0) {
                        GeneralUtil.showToast(activity, activity.getResources().getString(R.string.youhavealready_subscribe_one_product));
                        break;
                    }
                }
                openFragment();
                break;
            default:
                break;
        }
    }

    /**
     * product, contents and highlight each give their own label the header color, grey out the
     * other two and fill contentsShow with the matching HTML field of the bean.
     */
    private void product(){
        product.setTextColor(ContextCompat.getColor(activity,R.color.headercolor));
        contents.setTextColor(ContextCompat.getColor(activity,R.color.viewcolor));
        highlights.setTextColor(ContextCompat.getColor(activity,R.color.viewcolor));
        contentsShow.setText(Html.fromHtml(bean.getShortDescription()));
    }
    private void contents(){
        product.setTextColor(ContextCompat.getColor(activity,R.color.viewcolor));
        contents.setTextColor(ContextCompat.getColor(activity,R.color.headercolor));
        highlights.setTextColor(ContextCompat.getColor(activity,R.color.viewcolor));
        contentsShow.setText(Html.fromHtml(bean.getContents()));

    }
    private void highlight(){
        product.setTextColor(ContextCompat.getColor(activity,R.color.viewcolor));
        contents.setTextColor(ContextCompat.getColor(activity,R.color.viewcolor));
        highlights.setTextColor(ContextCompat.getColor(activity,R.color.headercolor));
        contentsShow.setText(Html.fromHtml(bean.getHighlights()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same guarded registration as onViewCreated, so resuming never registers twice.
        if (eventBus != null && !eventBus.isRegistered(this)){
            eventBus.register(this);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops onEvent from updating the views of a destroyed layout.
        if (eventBus != null && eventBus.isRegistered(this)){
            eventBus.unregister(this);
        }
    }

    private void addToCartList(){
        // Each add resets the quantity to 1 before the bean is stored.
        bean.setQuantity(1);
        if (purchaseType.equalsIgnoreCase("subscriptionproduct")){
            UserPrefrences prefrences=UserPrefrences.getInstance(activity);
            // A subscription is added only when no subscription is stored and its cart list is
            // null or empty. Example: zero subscriptions but one item already in the subscription
            // cart falls to the last branch, while exactly one subscription shows the
            // already-subscribed toast.
            if (prefrences.getNoOfSubscription()==0&&(prefrences.showCartList(purchaseType)==null||prefrences.showCartList(purchaseType).size()<1)){
                GeneralUtil.addToCartList(activity,bean,cartCount,purchaseType);
                // Posting to the default bus lets every registered subscriber, this fragment
                // included, refresh its cart count.
                EventBus.getDefault().post(new PurchaseEvent(purchaseType));
            } else if (prefrences.getNoOfSubscription()==1){
                GeneralUtil.showToast(activity,activity.getResources().getString(R.string.youhavealready_subscribe_one_product));
            }else {
                GeneralUtil.showToast(activity,activity.getResources().getString(R.string.subscription_validation));
            }
        } else {
            GeneralUtil.addToCartList(activity,bean,cartCount,purchaseType);
            EventBus.getDefault().post(new PurchaseEvent(purchaseType));
        }
    }
    /**
     * greenrobot EventBus in this package delivers events to public methods named onEvent, matched
     * by parameter type; this one reloads the badge for the event's purchase type.
     */
    public void onEvent(PurchaseEvent purchaseEvent){
        GeneralUtil.noOfCartListItem(activity,cartCount,purchaseEvent.getPurchaseType());
    }
    /**
     * Passes the bean and purchase type under the same keys this fragment reads its own arguments
     * from.
     */
    private void openFragment() {
        GeneralUtil.disableForSecond(cartIcon);
        SevenBoxFragment fragment = new SevenBoxFragment();
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        args.putString("purchasetype",purchaseType);
        fragment.setArguments(args);
        GeneralUtil.addFragment(fragment, true, (AppCompatActivity) activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released with the fragment rather than the view, so bound fields stay set
        // between onDestroyView and onDestroy.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Serves one page per image of the bean; each page is a pager_item view whose image is loaded
     * by URL using the fragment's activity and shared progressBar.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        PurchaseBean bean;

        public CustomPagerAdapter(Context context, PurchaseBean bean) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.bean = bean;
        }

        @Override
        public int getCount() {
            // Gives zero pages when the bean or its image list is null.
            List<ImageBean> imageBeans = null;
            if (bean != null) {
                imageBeans = bean.getImageBeanList();
            }
            return imageBeans != null ? imageBeans.size() : 0;

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
            // A position past the end of the list gets a fixed fallback drawable instead of a URL
            // load.
            if (bean.getImageBeanList().size() > position) {
                GeneralUtil.loadImageWithProgressBar(activity, bean.getImageBeanList().get(position).getImageUrl(), imageView
                        , progressBar);
            }else {
                imageView.setImageResource(R.drawable.alrifai_box);
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and rebuild every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

    }

}
