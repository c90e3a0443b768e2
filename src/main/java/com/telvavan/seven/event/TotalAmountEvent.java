package com.telvavan.seven.event;

/**
 * Posted by GeneralUtil.totalAmount with the new cart total, two decimals.
 */
public class TotalAmountEvent {
    private final String totalAmount;

    public TotalAmountEvent(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
