/*
 * Holds one order or subscription as Jackson reads it, with nested line items, billing address,
 * payment details and billing schedule. The top-level fields, line items and address travel as
 * Parcelables. The two nested detail classes ride inside the same Parcel as Java-serialized
 * objects. The Parcel constructor and writeToParcel share a fixed order of fifteen entries, so
 * both must change together. Money amounts stay as text; only the line item count and the tracking
 * flag are ints.
 */
package com.telvavan.seven.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order or a subscription, parsed from the "orders" and "subscriptions" lists. A
 * trackSubscription of 1 asks the app to poll the latest subscription, 0 stops the poll.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderBean implements Parcelable {
    private String id;
    @JsonProperty("order_number")
    private String orderNumber;
    /**
     * Kept as the raw text from the server; this class does not parse it into a date.
     */
    @JsonProperty("created_at")
    private String createdAt;
    private String status;
    private String currency;
    private String total;
    private String subtotal;
    @JsonProperty("total_line_items_quantity")
    private int totalLineItemsQuantity;
    @JsonProperty("total_discount")
    private String totalDiscount;
    @JsonProperty("total_shipping")
    private String totalShipping;
    /**
     * Jackson builds each entry as a LineItemBean. The Parcel path rebuilds the list through
     * LineItemBean.CREATOR.
     */
    @JsonProperty("line_items")
    private ArrayList<LineItemBean> lineItemBeanArrayList;
    @JsonProperty("billing_address")
    private AddressBean billingAddress;
    @JsonProperty("payment_details")
    private PaymentDetails paymentDetails;
    @JsonProperty("billing_schedule")
    private BillingSchedule billingSchedule;
    @JsonProperty("track_subscription")
    private int trackSubscription;

    /**
     * "payment_details" of an order; "offline_cc" as method id means a card payment.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaymentDetails implements Serializable {
        /**
         * Fixed so the Java-serialized copy written into a Parcel reads back as this class.
         */
        private static final long serialVersionUID = 1L;
        @JsonProperty("method_id")
        private String methodId;
        public String getMethodId() {
            return methodId;
        }
        public void setMethodId(String methodId) {
            this.methodId = methodId;
        }
    }

    /**
     * "billing_schedule" of a subscription.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BillingSchedule implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Kept as text; this class does not parse the next payment time.
         */
        @JsonProperty("next_payment_at")
        private String nextPaymentAt;
        public String getNextPaymentAt() {
            return nextPaymentAt;
        }
        public void setNextPaymentAt(String nextPaymentAt) {
            this.nextPaymentAt = nextPaymentAt;
        }
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getOrderNumber() {
        return orderNumber;
    }
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
    public String getCreatedAt() {
        return createdAt;
    }
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getCurrency() {
        return currency;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public String getTotal() {
        return total;
    }
    public void setTotal(String total) {
        this.total = total;
    }
    public String getSubtotal() {
        return subtotal;
    }
    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }
    public int getTotalLineItemsQuantity() {
        return totalLineItemsQuantity;
    }
    public void setTotalLineItemsQuantity(int totalLineItemsQuantity) {
        this.totalLineItemsQuantity = totalLineItemsQuantity;
    }
    public String getTotalDiscount() {
        return totalDiscount;
    }
    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }
    public String getTotalShipping() {
        return totalShipping;
    }
    public void setTotalShipping(String totalShipping) {
        this.totalShipping = totalShipping;
    }
    public ArrayList<LineItemBean> getLineItemBeanArrayList() {
        return lineItemBeanArrayList;
    }
    public void setLineItemBeanArrayList(ArrayList<LineItemBean> lineItemBeanArrayList) {
        this.lineItemBeanArrayList = lineItemBeanArrayList;
    }
    public AddressBean getBillingAddress() {
        return billingAddress;
    }
    public void setBillingAddress(AddressBean billingAddress) {
        this.billingAddress = billingAddress;
    }
    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }
    public void setPaymentDetails(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }
    public BillingSchedule getBillingSchedule() {
        return billingSchedule;
    }
    public void setBillingSchedule(BillingSchedule billingSchedule) {
        this.billingSchedule = billingSchedule;
    }
    public int getTrackSubscription() {
        return trackSubscription;
    }
    public void setTrackSubscription(int trackSubscription) {
        this.trackSubscription = trackSubscription;
    }
    public OrderBean() {
    }
    /**
     * Reads fields in the order writeToParcel writes them. The two nested detail types travel
     * as Serializable.
     */
    protected OrderBean(Parcel in) {
        id = in.readString();
        orderNumber = in.readString();
        createdAt = in.readString();
        status = in.readString();
        currency = in.readString();
        total = in.readString();
        subtotal = in.readString();
        // This readInt matches the writeInt at the same position. Swapping it with a readString
        // would throw off every field read after it.
        totalLineItemsQuantity = in.readInt();
        totalDiscount = in.readString();
        totalShipping = in.readString();
        // createTypedArrayList returns null for a list written as null, so an order without line
        // items keeps a null list.
        lineItemBeanArrayList = in.createTypedArrayList(LineItemBean.CREATOR);
        // The AddressBean class loader lets readParcelable find AddressBean.CREATOR. An address
        // written as null reads back as null.
        billingAddress = in.readParcelable(AddressBean.class.getClassLoader());
        // These casts hold as long as writeToParcel writes the two detail objects at these
        // positions. readSerializable gives null back for a null that was written.
        paymentDetails = (PaymentDetails) in.readSerializable();
        billingSchedule = (BillingSchedule) in.readSerializable();
        trackSubscription = in.readInt();
    }
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }
        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes the fifteen entries in the order the Parcel constructor reads them. The two detail
     * objects go through Java serialization, so their serialVersionUID must match when they are
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderNumber);
        dest.writeString(createdAt);
        dest.writeString(status);
        dest.writeString(currency);
        dest.writeString(total);
        dest.writeString(subtotal);
        dest.writeInt(totalLineItemsQuantity);
        dest.writeString(totalDiscount);
        dest.writeString(totalShipping);
        dest.writeTypedList(lineItemBeanArrayList);
        dest.writeParcelable(billingAddress, flags);
        dest.writeSerializable(paymentDetails);
        dest.writeSerializable(billingSchedule);
        dest.writeInt(trackSubscription);
    }
}
