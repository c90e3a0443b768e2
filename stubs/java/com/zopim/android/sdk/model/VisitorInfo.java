package com.zopim.android.sdk.model;

/**
 * Stand-in for the Zopim chat SDK's VisitorInfo (not served on Maven Central): who the visitor is,
 * as far as they said.
 */
public class VisitorInfo {

    private String name;
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
