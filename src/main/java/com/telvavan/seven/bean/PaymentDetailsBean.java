/*
 * Holds the chosen payment method, a paid flag and card fields as plain strings, and passes them
 * between Android components as a Parcel or through Java serialization. Fields are set through
 * setters after the no-argument constructor, or rebuilt by CREATOR from a Parcel. The Parcel
 * constructor and writeToParcel use one fixed sequence of eight values: method id, title, paid
 * flag, then the five card strings. Adding or reordering a field means changing both.
 */
package com.telvavan.seven.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PaymentDetailsBean implements Serializable, Parcelable {
    private String methodId;
    private String methodTitle;
    private boolean paid;
    private String ccNumber;
    private String debitCard;
    private String securityCode;
    private String ccExpiry;
    private String ccHolderName;

    public PaymentDetailsBean() {
    }

    protected PaymentDetailsBean(Parcel in) {
        methodId = in.readString();
        methodTitle = in.readString();
        // The boolean is stored as one byte. writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        paid = in.readByte() != 0;
        ccNumber = in.readString();
        debitCard = in.readString();
        securityCode = in.readString();
        ccExpiry = in.readString();
        ccHolderName = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild the object. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<PaymentDetailsBean> CREATOR = new Creator<PaymentDetailsBean>() {
        @Override
        public PaymentDetailsBean createFromParcel(Parcel in) {
            return new PaymentDetailsBean(in);
        }

        @Override
        public PaymentDetailsBean[] newArray(int size) {
            return new PaymentDetailsBean[size];
        }
    };

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public String getMethodTitle() {
        return methodTitle;
    }

    public void setMethodTitle(String methodTitle) {
        this.methodTitle = methodTitle;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getCcNumber() {
        return ccNumber;
    }

    public void setCcNumber(String ccNumber) {
        this.ccNumber = ccNumber;
    }

    public String getDebitCard() {
        return debitCard;
    }

    public void setDebitCard(String debitCard) {
        this.debitCard = debitCard;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getCcExpiry() {
        return ccExpiry;
    }

    public void setCcExpiry(String ccExpiry) {
        this.ccExpiry = ccExpiry;
    }

    public String getCcHolderName() {
        return ccHolderName;
    }

    public void setCcHolderName(String ccHolderName) {
        this.ccHolderName = ccHolderName;
    }

    /**
     * Returns 0 because no field is a file descriptor needing special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(methodId);
        dest.writeString(methodTitle);
        dest.writeByte((byte) (paid ? 1 : 0));
        dest.writeString(ccNumber);
        dest.writeString(debitCard);
        dest.writeString(securityCode);
        dest.writeString(ccExpiry);
        dest.writeString(ccHolderName);
    }
}
