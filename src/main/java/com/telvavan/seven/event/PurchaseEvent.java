package com.telvavan.seven.event;

/**
 * Posted when a cart changes; the purchase type names the cart.
 */
public class PurchaseEvent {
    private final String purchaseType;

    public PurchaseEvent(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getPurchaseType() {
        return purchaseType;
    }
}
