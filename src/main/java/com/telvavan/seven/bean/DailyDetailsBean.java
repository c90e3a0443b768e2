package com.telvavan.seven.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One day of a nutrition item: the amount of that day and the running total up to it. In a list,
 * index n-1 is day n and the last element holds the total of the week.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DailyDetailsBean implements Serializable, Parcelable {
    private String daily;
    private String cumulative;
    public String getDaily() {
        return daily;
    }
    public void setDaily(String daily) {
        this.daily = daily;
    }
    public String getCumulative() {
        return cumulative;
    }
    public void setCumulative(String cumulative) {
        this.cumulative = cumulative;
    }
    public DailyDetailsBean() {
    }
    protected DailyDetailsBean(Parcel in) {
        daily = in.readString();
        cumulative = in.readString();
    }
    public static final Creator<DailyDetailsBean> CREATOR = new Creator<DailyDetailsBean>() {
        @Override
        public DailyDetailsBean createFromParcel(Parcel in) {
            return new DailyDetailsBean(in);
        }
        @Override
        public DailyDetailsBean[] newArray(int size) {
            return new DailyDetailsBean[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(daily);
        dest.writeString(cumulative);
    }
}
