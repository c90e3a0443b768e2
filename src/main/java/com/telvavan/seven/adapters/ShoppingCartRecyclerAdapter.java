package com.telvavan.seven.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.seven.R;
import com.telvavan.seven.bean.LineItemBean;
import com.telvavan.seven.utils.GeneralUtil;
import com.telvavan.seven.viewholder.ShoppingCartViewHolder;

import java.util.ArrayList;

/**
 * This is a shopping cart Adapter for a showing a products list on shoppinp cart page
 */
public class ShoppingCartRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartViewHolder> {

    ArrayList<LineItemBean> lineItemBeanArrayList;
    private LayoutInflater inflater;
    private String name;
    private final Activity activity;

    /**
     * Constructor : This method working as constructor.Initialization of all variables are done here.
     *
     * @param activity : reference of Activity
     */
    public ShoppingCartRecyclerAdapter(Activity activity , String name) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.name = name;
    }

    @Override
    public ShoppingCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.shopping_cart_item, parent, false);
        return new ShoppingCartViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ShoppingCartViewHolder holder, int position) {

        // Only emptiness is checked, so the bind relies on getItemCount matching the list size for
        // the position to be valid.
        if (lineItemBeanArrayList != null && lineItemBeanArrayList.size()>0) {
            final LineItemBean lineItemBean = lineItemBeanArrayList.get(position);
            // The image loads only when the first entry exists and is non-null; otherwise the
            // image view is left untouched.
            if(lineItemBean.getImageBeanArrayList() != null && !lineItemBean.getImageBeanArrayList().isEmpty() && lineItemBean.getImageBeanArrayList().get(0) != null){
                GeneralUtil.loadImageWithProgressBar(activity,lineItemBean.getImageBeanArrayList().get(0).getImageUrl(), holder.itemImage, holder.progressBar);
            }



            holder.productName.setText(lineItemBean.getName());
            holder.price.setText("$ " + lineItemBean.getPrice()
            );
            holder.size.setText(lineItemBean.getQuantity());

        }
    }

    /**
     * show that how many items will be in a list
     *
     * @return number of line items
     */
    @Override
    public int getItemCount() {
        return lineItemBeanArrayList != null? lineItemBeanArrayList.size():0;
    }
    /**
     * set the  LineItemBean object to array list for set order data
     *
     * @param  lineItemBeanArrayList
     */
    public void setOrderList(ArrayList<LineItemBean> lineItemBeanArrayList) {
        this.lineItemBeanArrayList = lineItemBeanArrayList;
        // Setting the list refreshes every row, so callers need no separate notify.
        notifyDataSetChanged();
    }


}
