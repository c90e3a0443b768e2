package com.zopim.android.sdk.model;

/**
 * Stand-in for the Zopim chat SDK's Department (not served on Maven Central): a support department
 * and whether an agent of it is online.
 */
public class Department {

    public enum Status {
        ONLINE, OFFLINE
    }

    private String name;
    private Status status;

    public Department() {
    }

    public Department(String name, Status status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public Status getStatus() {
        return status;
    }
}
