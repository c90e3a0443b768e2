/*
 * Holds ten text fields of profile, address and card data for Java serialization. Nothing here
 * parses, checks or formats them, so each value keeps whatever text the caller set, and a field
 * never set stays null. Because the class is Serializable and not Parcelable, it is stored and
 * read back as one whole object.
 */
package com.telvavan.seven.bean;

import java.io.Serializable;

/**
 * The profile, address and card details kept on the device with InternalCacheStorage under
 * "AddressDetails". Never sent to the server.
 */
public class AddressDetailsBean implements Serializable {
    /**
     * Fixed at 1 so stored copies still read back after compatible changes to the class. Changing
     * this number, or making an incompatible field change, makes copies stored earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String address1;
    private String address2;
    private String cityArea;
    private String building;
    /**
     * The card number, expiry and cvv are plain Strings with no length or digit checks in this
     * class.
     */
    private String cardNumber;
    private String expirationDate;
    private String cvv;
    private String cardHolderName;
    private String dateOfBirth;
    private String twitterId;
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
    public String getCityArea() {
        return cityArea;
    }
    public void setCityArea(String cityArea) {
        this.cityArea = cityArea;
    }
    public String getBuilding() {
        return building;
    }
    public void setBuilding(String building) {
        this.building = building;
    }
    public String getCardNumber() {
        return cardNumber;
    }
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
    /**
     * The card expiry as MM/YY.
     */
    public String getExpirationDate() {
        return expirationDate;
    }
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }
    public String getCvv() {
        return cvv;
    }
    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
    public String getCardHolderName() {
        return cardHolderName;
    }
    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }
    /**
     * The birth date as "MMMM dd, yyyy".
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
    public String getTwitterId() {
        return twitterId;
    }
    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }
}
