/*
 * Groups three nutrient lists parsed from a JSON object under the keys calories, minerals and
 * vitamins, and passes them between Android components as a Parcel. Every list holds Calories
 * entries, so each is written with writeTypedList and rebuilt with Calories.CREATOR, which in turn
 * reads each entry's name, description and daily rows. The protected constructor reads the lists
 * in the exact order writeToParcel writes them.
 */
package com.telvavan.seven.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NutritionBean implements Serializable, Parcelable {
    /**
     * Maps the JSON key calories onto this list; because of ignoreUnknown, keys other than the
     * three mapped ones are dropped.
     */
    @JsonProperty("calories")
    private ArrayList<Calories> caloriesArrayList;
    @JsonProperty("minerals")
    private ArrayList<Calories> mineralsArrayList;
    @JsonProperty("vitamins")
    private ArrayList<Calories> vitaminsArrayList;

    public ArrayList<Calories> getCaloriesArrayList() {
        return caloriesArrayList;
    }

    public void setCaloriesArrayList(ArrayList<Calories> caloriesArrayList) {
        this.caloriesArrayList = caloriesArrayList;
    }

    public ArrayList<Calories> getMineralsArrayList() {
        return mineralsArrayList;
    }

    public void setMineralsArrayList(ArrayList<Calories> mineralsArrayList) {
        this.mineralsArrayList = mineralsArrayList;
    }

    public ArrayList<Calories> getVitaminsArrayList() {
        return vitaminsArrayList;
    }

    public void setVitaminsArrayList(ArrayList<Calories> vitaminsArrayList) {
        this.vitaminsArrayList = vitaminsArrayList;
    }

    /**
     * Jackson uses this no-argument constructor to create the bean before calling the setters.
     * Lists stay null until set.
     */
    public NutritionBean() {

    }

    /**
     * Order is calories, minerals, vitamins, matching writeToParcel, since a Parcel carries no
     * field names.
     */
    protected NutritionBean(Parcel in) {
        caloriesArrayList = in.createTypedArrayList(Calories.CREATOR);
        mineralsArrayList = in.createTypedArrayList(Calories.CREATOR);
        vitaminsArrayList = in.createTypedArrayList(Calories.CREATOR);
    }

    public static final Creator<NutritionBean> CREATOR = new Creator<NutritionBean>() {
        @Override
        public NutritionBean createFromParcel(Parcel in) {
            return new NutritionBean(in);
        }
        @Override
        public NutritionBean[] newArray(int size) {
            return new NutritionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(caloriesArrayList);
        dest.writeTypedList(mineralsArrayList);
        dest.writeTypedList(vitaminsArrayList);
    }
}
