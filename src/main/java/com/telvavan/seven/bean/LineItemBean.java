/*
 * Holds the name, price, quantity and pictures of one line, all parsed by Jackson and passed on as
 * a Parcelable. The picture list is written as a typed list, so each ImageBean goes through its
 * own writeToParcel and comes back through ImageBean.CREATOR.
 */
package com.telvavan.seven.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * One line of an order or subscription ("line_items"). The quantity is kept as text because it
 * goes straight to TextView.setText; Jackson turns the JSON number into a String.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LineItemBean implements Parcelable {
    private String name;
    /**
     * The price is kept as text, so this class does no arithmetic or rounding on it.
     */
    private String price;
    private String quantity;
    /**
     * Stays null when the JSON has no "images" key, because Jackson then leaves the field
     * untouched.
     */
    @JsonProperty("images")
    private ArrayList<ImageBean> imageBeanArrayList;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public String getQuantity() {
        return quantity;
    }
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
    public ArrayList<ImageBean> getImageBeanArrayList() {
        return imageBeanArrayList;
    }
    public void setImageBeanArrayList(ArrayList<ImageBean> imageBeanArrayList) {
        this.imageBeanArrayList = imageBeanArrayList;
    }
    public LineItemBean() {
    }
    /**
     * The image list is rebuilt last because writeToParcel writes it last. A list written as null
     * by writeTypedList comes back as null, and an empty list comes back empty.
     */
    protected LineItemBean(Parcel in) {
        name = in.readString();
        price = in.readString();
        quantity = in.readString();
        imageBeanArrayList = in.createTypedArrayList(ImageBean.CREATOR);
    }
    public static final Creator<LineItemBean> CREATOR = new Creator<LineItemBean>() {
        @Override
        public LineItemBean createFromParcel(Parcel in) {
            return new LineItemBean(in);
        }
        @Override
        public LineItemBean[] newArray(int size) {
            return new LineItemBean[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(quantity);
        dest.writeTypedList(imageBeanArrayList);
    }
}
