/*
 * Purchase-list row whose click opens a SinglePurchaseFragment, labelled by whether the row's
 * adapter position is even or odd. onClick takes the header string from resources and hands it to
 * showFragment. showFragment stores the header in the fragment arguments, records a cart type in
 * UserPrefrences and swaps the fragment in through GeneralUtil.
 */
package com.telvavan.seven.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.seven.R;
import com.telvavan.seven.fragments.SinglePurchaseFragment;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;

public class PurchaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.purchase)
    public TextView purchase;


    /**
     * Host used for resources, preferences and fragment replacement; it must be an
     * AppCompatActivity, or the cast in showFragment throws ClassCastException.
     */
    private final Activity activity;


    @BindView(R.id.description)
    public TextView description;


    @BindView(R.id.layoutPurchase)
    public LinearLayout layoutPurchase;






    public PurchaseViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity=activity;
        // The whole row is the click target, not any single bound view.
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        //even positions are for single purchase
        //odd positions are for subscription

        int position = getAdapterPosition();
        Fragment fragment=null;
        if (null == fragment) {
            fragment = new SinglePurchaseFragment();
        }
        // Position 4 gives 4 % 2 == 0 and the single-purchase header, while position 3 gives 1.
        // NO_POSITION (-1) gives -1 in Java and takes the else branch.
        if (position % 2 == 0) {

            showFragment(fragment,activity.getResources().getString(R.string.singlepurchase));
        } else {

            showFragment(fragment,activity.getResources().getString(R.string.subscription));
        }


    }



    private void showFragment(Fragment fragment,String header) {



        Bundle bundle=new Bundle();
        bundle.putString("purchasetype",header);

        // The comparison is case-insensitive against the literal "single purchase". The addtocart
        // string is stored only when the resource text matches that literal; any other header
        // stores the subscription string.
        if(header.equalsIgnoreCase("single purchase"))
        {
            UserPrefrences.getInstance(activity).setCartType(activity.getResources().getString(R.string.addtocart));
        }else {
            UserPrefrences.getInstance(activity).setCartType(activity.getResources().getString(R.string.subscription));
        }

        fragment.setArguments(bundle);

        GeneralUtil.replaceFragment(fragment, true, (AppCompatActivity) activity);

    }
}
