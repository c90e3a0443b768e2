/*
 * Shows the order-sent screen and reports an "OrderSent" event through GeneralUtil once its view
 * exists. The close icon and the image share one click handler, which unwinds the back stack to
 * the drawer screen. ButterKnife binds the views in onCreateView, and onDestroyView releases them.
 */
package com.telvavan.seven.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.utils.GeneralUtil;

/**
 * "Order sent" screen shown after a successful order or subscription. Either click goes back to
 * the drawer screen.
 */
public class CheckoutFragment extends Fragment implements View.OnClickListener {
    @Nullable
    @BindView(R.id.closeIcon)
    ImageView closeIcon;
    @Nullable
    @BindView(R.id.headerText)
    TextView headerText;
    @Nullable
    @BindView(R.id.orderSentImageView)
    ImageView orderSentImageView;

    private Unbinder unBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_checkout, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GeneralUtil.trackInMixpanel(getActivity(), "OrderSent");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @OnClick({R.id.closeIcon, R.id.orderSentImageView})
    @Optional
    @Override
    public void onClick(View view) {
        openDrawerFragment();
    }

    /**
     * Pops the entry at index 1 and everything above it, leaving only the drawer screen.
     */
    private void openDrawerFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // With zero or one entry there is nothing above the drawer to pop. Example: with [drawer,
        // details, checkout], index 1 is popped inclusively, leaving [drawer].
        if (fragmentManager.getBackStackEntryCount() > 1) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(1);
            fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
