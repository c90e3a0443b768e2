/*
 * Shows the SevenBox subscription screen: it inflates a layout, binds its views with ButterKnife,
 * and switches between three tabs (product, contents, highlights) by recolouring their labels.
 * onCreateView must run first, because it stores the Activity and the Unbinder that the click
 * handlers and onDestroyView rely on. onViewCreated applies the product tab colours by default and
 * passes the event name "SevenShopSubscription" to GeneralUtil.trackInMixpanel. The close icon
 * pops the back stack, and the cart icon opens a ShoppingCartFragment.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.utils.GeneralUtil;

public class SevenBoxSubscribeFragment extends Fragment {

    /**
     * These bindings are optional: a layout without one of these ids leaves the field null rather
     * than failing the bind.
     */
    @Nullable
    @BindView(R.id.product)
    TextView product;
    @Nullable
    @BindView(R.id.contents)
    TextView contents;
    @Nullable
    @BindView(R.id.highlights)
    TextView highlights;
    @Nullable
    @BindView(R.id.cartCount)
    TextView cartCount;
    @Nullable
    @BindView(R.id.noOfQuantity)
    TextView noOfQuantity;
    private Unbinder unBinder;
    /**
     * Host activity captured in onCreateView and used for resources and fragment replacement, so
     * it is null before that call.
     */
    Activity activity;

    @Nullable
    @Override
    public View onCreateView(  LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.fragment_seven_box_subscribes, container, false);
        activity=getActivity();
        // The returned Unbinder is kept so that onDestroyView can release the view references.
        unBinder= ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling the click handler directly sets the starting tab colours: product is highlighted
        // and the other two are dimmed.
        product();
        GeneralUtil.trackInMixpanel(activity,"SevenShopSubscription");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unBinder is null only if onCreateView never reached the bind call.
        if (unBinder !=null)
        {
            unBinder.unbind();
        }
    }
    @OnClick(R.id. closeIcon)
    @Optional
    void back()
    {
        // Returns to the previous back-stack entry rather than finishing the activity.
        getFragmentManager().popBackStack();
    }
    @OnClick(R.id. cartIcon)
    @Optional
    void cart()
    {
        // The cast requires the host to be an AppCompatActivity; any other host throws a
        // ClassCastException.
        GeneralUtil.replaceFragment(new ShoppingCartFragment(),true, (AppCompatActivity) activity);

    }
    @OnClick(R.id. addquantity)
    @Optional
    void addQuantity()
    {
    }

    /**
     * Each tab handler gives its own label headercolor and the other two termsofuse, so after any
     * tab click exactly one label shows the active colour.
     */
    @OnClick(R.id.product)
    @Optional
    void product()
    {
        product.setTextColor(activity.getResources().getColor(R.color.headercolor));
        contents.setTextColor(activity.getResources().getColor(R.color.termsofuse));
        highlights.setTextColor(activity.getResources().getColor(R.color.termsofuse));
    }
    @OnClick(R.id.contents)
    @Optional
    void contents() {
        contents.setTextColor(activity.getResources().getColor(R.color.headercolor));
        product.setTextColor(activity.getResources().getColor(R.color.termsofuse));
        highlights.setTextColor(activity.getResources().getColor(R.color.termsofuse));
    }
    @OnClick(R.id.highlights)
    @Optional
    void highlights() {
        highlights.setTextColor(activity.getResources().getColor(R.color.headercolor));
        contents.setTextColor(activity.getResources().getColor(R.color.termsofuse));
        product.setTextColor(activity.getResources().getColor(R.color.termsofuse));
    }
}
