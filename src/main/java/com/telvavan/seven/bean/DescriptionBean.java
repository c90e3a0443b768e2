/*
 * Carries four text fields of one nutrition item. Jackson fills them from JSON, and they move
 * between components either by Java serialization or as a Parcelable. Keys the class does not know
 * are ignored, so extra fields sent by the server do not break parsing.
 */
package com.telvavan.seven.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The description of one nutrition item: "units", "desc", "app_text", "units_text".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DescriptionBean implements Serializable, Parcelable {
    private String units;
    /**
     * The JSON key differs from the field name; the annotation keeps the mapping when the field is
     * renamed.
     */
    @JsonProperty("desc")
    private String description;
    @JsonProperty("app_text")
    private String appText;
    @JsonProperty("units_text")
    private String unitsText;
    public String getUnits() {
        return units;
    }
    public void setUnits(String units) {
        this.units = units;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getAppText() {
        return appText;
    }
    public void setAppText(String appText) {
        this.appText = appText;
    }
    public String getUnitsText() {
        return unitsText;
    }
    public void setUnitsText(String unitsText) {
        this.unitsText = unitsText;
    }
    public DescriptionBean() {
    }
    /**
     * Reads the four strings in the order writeToParcel writes them: units, description, appText,
     * then unitsText.
     */
    protected DescriptionBean(Parcel in) {
        units = in.readString();
        description = in.readString();
        appText = in.readString();
        unitsText = in.readString();
    }
    public static final Creator<DescriptionBean> CREATOR = new Creator<DescriptionBean>() {
        @Override
        public DescriptionBean createFromParcel(Parcel in) {
            return new DescriptionBean(in);
        }
        @Override
        public DescriptionBean[] newArray(int size) {
            return new DescriptionBean[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Must stay in step with the Parcel constructor, so a reordered or added field has to change
     * in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(units);
        dest.writeString(description);
        dest.writeString(appText);
        dest.writeString(unitsText);
    }
}
