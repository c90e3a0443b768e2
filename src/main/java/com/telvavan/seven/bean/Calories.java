/*
 * Holds one named nutrient entry (a name, a DescriptionBean and a list of DailyDetailsBean rows).
 * Jackson fills it from JSON through the setters, and Android moves it between components as a
 * Parcel. The Parcel constructor reads fields in the same order writeToParcel writes them, so the
 * two must change together.
 */
package com.telvavan.seven.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unknown JSON keys are skipped instead of failing the mapping, so extra fields in the payload do
 * not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Calories implements Serializable, Parcelable {
    private String name;
    private DescriptionBean description;
    private ArrayList<DailyDetailsBean> dailyList;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public DescriptionBean getDescription() {
        return description;
    }
    public void setDescription(DescriptionBean description) {
        this.description = description;
    }
    public ArrayList<DailyDetailsBean> getDailyList() {
        return dailyList;
    }
    public void setDailyList(ArrayList<DailyDetailsBean> dailyList) {
        this.dailyList = dailyList;
    }
    public Calories() {
    }
    /**
     * Reads name, then description, then the list. A null list written by writeTypedList comes
     * back as null rather than empty.
     */
    protected Calories(Parcel in) {
        name = in.readString();
        description = in.readParcelable(DescriptionBean.class.getClassLoader());
        dailyList = in.createTypedArrayList(DailyDetailsBean.CREATOR);
    }
    public static final Creator<Calories> CREATOR = new Creator<Calories>() {
        @Override
        public Calories createFromParcel(Parcel in) {
            return new Calories(in);
        }
        @Override
        public Calories[] newArray(int size) {
            return new Calories[size];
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
