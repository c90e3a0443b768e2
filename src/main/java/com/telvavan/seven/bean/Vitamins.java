/*
 * Packs a nutrient name, its DescriptionBean and a list of DailyDetailsBean rows into an Android
 * Parcel, and rebuilds them in the same order. Construction goes through the protected Parcel
 * constructor, reached via CREATOR. The three package-private fields have no getters or setters
 * here.
 */
package com.telvavan.seven.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class Vitamins implements Serializable, Parcelable {
    String name;
    DescriptionBean description;
    ArrayList<DailyDetailsBean> dailyList;
    /**
     * Passing DescriptionBean's class loader lets readParcelable find that class's CREATOR. The
     * list is rebuilt with DailyDetailsBean.CREATOR.
     */
    protected Vitamins(Parcel in) {
        name = in.readString();
        description = in.readParcelable(DescriptionBean.class.getClassLoader());
        dailyList = in.createTypedArrayList(DailyDetailsBean.CREATOR);
    }

    public static final Creator<Vitamins> CREATOR = new Creator<Vitamins>() {
        @Override
        public Vitamins createFromParcel(Parcel in) {
            return new Vitamins(in);
        }

        @Override
        public Vitamins[] newArray(int size) {
            return new Vitamins[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(description, flags);
        dest.writeTypedList(dailyList);
    }
}
