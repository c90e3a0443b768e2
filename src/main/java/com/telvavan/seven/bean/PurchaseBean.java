/*
 * Holds one shop product with its text fields, image list and a quantity. The same object is
 * handled three ways: Jackson parses it from the product lists, Gson writes and reads it in the
 * carts by field reflection, and a Parcel moves it between screens. Gson goes by field names and
 * ignores the JsonProperty annotations. Renaming a field therefore changes the stored cart format
 * even when the JSON key stays the same.
 */
package com.telvavan.seven.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A product of the shop. Parsed by Jackson from "onetimepurchase_products" or
 * "subscription_products", stored by Gson in the carts and carried in Bundles. The id is a
 * primitive because the cart compares ids with ==.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PurchaseBean implements Parcelable {
    /**
     * An absent "id" in the JSON leaves this at 0.
     */
    private int id;
    private String title;
    private String price;
    @JsonProperty("short_description")
    private String shortDescription;
    private String contents;
    private String highlights;
    /**
     * Declared as a List, but the Parcel path always rebuilds it as an ArrayList through
     * createTypedArrayList.
     */
    @JsonProperty("images")
    private List<ImageBean> imageBeanList;
    /**
     * Starts at 0 unless the JSON has a "quantity" key or setQuantity is called.
     */
    private int quantity;
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public String getShortDescription() {
        return shortDescription;
    }
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
    public String getContents() {
        return contents;
    }
    public void setContents(String contents) {
        this.contents = contents;
    }
    public String getHighlights() {
        return highlights;
    }
    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }
    public List<ImageBean> getImageBeanList() {
        return imageBeanList;
    }
    public void setImageBeanList(List<ImageBean> imageBeanList) {
        this.imageBeanList = imageBeanList;
    }
    public int getQuantity() {
        return quantity;
    }
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
    public PurchaseBean() {
    }
    /**
     * Reads fields in the order writeToParcel writes them.
     */
    protected PurchaseBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        price = in.readString();
        shortDescription = in.readString();
        contents = in.readString();
        highlights = in.readString();
        // An image list written as null by writeTypedList comes back as null; an empty list comes
        // back empty.
        imageBeanList = in.createTypedArrayList(ImageBean.CREATOR);
        quantity = in.readInt();
    }
    public static final Creator<PurchaseBean> CREATOR = new Creator<PurchaseBean>() {
        @Override
        public PurchaseBean createFromParcel(Parcel in) {
            return new PurchaseBean(in);
        }
        @Override
        public PurchaseBean[] newArray(int size) {
            return new PurchaseBean[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Must mirror the Parcel constructor: an int, five strings, the image list, then the quantity
     * int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(shortDescription);
        dest.writeString(contents);
        dest.writeString(highlights);
        dest.writeTypedList(imageBeanList);
        dest.writeInt(quantity);
    }
}
