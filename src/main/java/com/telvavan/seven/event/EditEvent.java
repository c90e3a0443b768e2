package com.telvavan.seven.event;

/**
 * Carries the edited name and address back to the confirmation step.
 */
public class EditEvent {
    private String userName;
    private String userAddress;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }
}
