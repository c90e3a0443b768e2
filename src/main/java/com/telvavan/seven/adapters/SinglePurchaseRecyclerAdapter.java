/*
 * Lists PurchaseBean items as rows showing a title, a formatted price and the first image, and
 * reports a tapped row's bean to an optional PurchaseListener. setList replaces the data and
 * triggers a full rebind; until it is called the count is zero.
 */
package com.telvavan.seven.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.PurchaseBean;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.viewholder.SinglePurchaseViewHolder;

import java.util.ArrayList;

/**
 * Single Purchase Listing Adapter
 */
public class SinglePurchaseRecyclerAdapter extends RecyclerView.Adapter<SinglePurchaseViewHolder>{

    private PurchaseListener purchaseListener;
    /**
     * Package-visible and null until setList; getItemCount returns 0 while it is null.
     */
    ArrayList<PurchaseBean> listObject;
    private LayoutInflater layoutInflater;
    private Activity activity;

    public void addPurchaseListener(PurchaseListener purchaseListener){
        this.purchaseListener = purchaseListener;
    }
    /**
     * Constructor: This method working as constructor in which all variables are initialized.
     *
     * @param activity
     */
    public SinglePurchaseRecyclerAdapter (Activity activity){

        layoutInflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public SinglePurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = layoutInflater.inflate(R.layout.single_puchage_row_item, parent, false);
        return new SinglePurchaseViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final SinglePurchaseViewHolder holder, int position) {

        // Only null is checked here; the position is assumed in range because getItemCount reports
        // the list size.
        if(listObject != null) {

             final PurchaseBean bean =listObject.get(position);

            holder.itemName.setText(bean.getTitle());

            // When the price is null the price view is left untouched, so a recycled row can still
            // show an earlier item's price.
            if(bean.getPrice() != null)
                holder.price.setText(GeneralUtil.amountTwoDecimal(bean.getPrice()));

            // Uses the first image of the bean, so each bean is expected to carry at least one
            // image entry.
            GeneralUtil.loadImageWithProgressBar(activity,bean.getImageBeanList().get(0).getImageUrl(), holder.singlePurchaseImage, holder.progressBar);

            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row goes through disableForSecond on every tap, even when no listener
                    // has been registered.
                    GeneralUtil.disableForSecond(holder.rowLayout);
                    if(purchaseListener != null)
                        purchaseListener.openFragment(bean);
                }
            });

        }



    }

    @Override
    public int getItemCount() {
        return listObject != null? listObject.size():0;
    }

    public void setList(ArrayList<PurchaseBean> listObject) {
        this.listObject = listObject;
        // Rebinds all rows after swapping the reference; the list itself is not copied.
        notifyDataSetChanged();
    }

    /**
     * callbacks for tell that one of the items in the recycler View was selected
     */
    public interface PurchaseListener{
        /**
         * Receives the bean captured when the tapped row was last bound.
         */
        void  openFragment(PurchaseBean purchaseBean);
    }


}
