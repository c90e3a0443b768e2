/*
 * Holds nine address fields that Jackson fills from JSON and that Android moves between screens as
 * a Parcelable. Jackson maps snake_case keys to camelCase fields through the annotations, while
 * city, state, country and phone keep their own names. The Parcel constructor and writeToParcel
 * must list the fields in the same order, because a Parcel has no keys and is read back purely by
 * position.
 */
package com.telvavan.seven.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A shipping or billing address: filled by the shipping step and read back from an order's
 * "billing_address".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressBean implements Parcelable {
    /**
     * Four fields take JSON keys that differ from their names, so renaming one of these fields
     * keeps the mapping only while its annotation stays.
     */
    @JsonProperty("first_name")
    private String firstName;
    @JsonProperty("last_name")
    private String lastName;
    @JsonProperty("address_1")
    private String address1;
    @JsonProperty("address_2")
    private String address2;
    private String city;
    private String state;
    @JsonProperty("postcode")
    private String postCode;
    private String country;
    private String phone;
    public String getFirstName() {
        return firstName;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public String getLastName() {
        return lastName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public String getAddress1() {
        return address1;
    }
    public void setAddress1(String address1) {
        this.address1 = address1;
    }
    public String getAddress2() {
        return address2;
    }
    public void setAddress2(String address2) {
        this.address2 = address2;
    }
    public String getCity() {
        return city;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    public String getPostCode() {
        return postCode;
    }
    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
    public String getCountry() {
        return country;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    /**
     * Jackson needs this no-argument constructor: it builds the bean empty and then fills the
     * fields.
     */
    public AddressBean() {
    }
    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Moving one line here
     * without the matching line there shifts every later field, so city would receive the state. A
     * null written by writeString reads back as null.
     */
    protected AddressBean(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        state = in.readString();
        postCode = in.readString();
        country = in.readString();
        phone = in.readString();
    }
    /**
     * Android looks up this static field by name to rebuild an AddressBean from a Parcel,
     * including when it is nested inside an OrderBean.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }
        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes one string per field. A new field must be added both here and in the Parcel
     * constructor, at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(postCode);
        dest.writeString(country);
        dest.writeString(phone);
    }
}
