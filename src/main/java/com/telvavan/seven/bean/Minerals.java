/*
 * Carries a name, a DescriptionBean and DailyDetailsBean rows across Android Parcels, in the same
 * field order as Calories: name, description, list. Its only constructor takes a Parcel, so
 * instances come from CREATOR. The fields are package-private with no accessors.
 */
package com.telvavan.seven.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class Minerals implements Serializable, Parcelable {
    String name;
    DescriptionBean description;
    ArrayList<DailyDetailsBean> dailyList;
    /**
     * Field order here must mirror writeToParcel, or later fields read the wrong bytes.
     */
    protected Minerals(Parcel in) {
        name = in.readString();
        description = in.readParcelable(DescriptionBean.class.getClassLoader());
        dailyList = in.createTypedArrayList(DailyDetailsBean.CREATOR);
    }

    public static final Creator<Minerals> CREATOR = new Creator<Minerals>() {
        @Override
        public Minerals createFromParcel(Parcel in) {
            return new Minerals(in);
        }
        @Override
        public Minerals[] newArray(int size) {
            return new Minerals[size];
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
