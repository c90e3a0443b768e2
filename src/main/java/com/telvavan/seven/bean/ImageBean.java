/*
 * Wraps one image URL for Jackson parsing and Parcel transport. LineItemBean and PurchaseBean keep
 * lists of it and write those lists with writeTypedList, which relies on this class's CREATOR and
 * writeToParcel.
 */
package com.telvavan.seven.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One product or line-item picture; the backend sends it as {"src": url}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageBean implements Parcelable {
    /**
     * The field stays null when the JSON object has no "src" key.
     */
    @JsonProperty("src")
    private String imageUrl;
    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public ImageBean() {
    }
    protected ImageBean(Parcel in) {
        imageUrl = in.readString();
    }
    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }
        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
    }
}
