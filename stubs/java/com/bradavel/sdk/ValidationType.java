package com.bradavel.sdk;

/**
 * Stand-in for the bradavel phone verification SDK's ValidationType (not served on Maven
 * Central): how the PIN reaches the phone.
 */
public enum ValidationType {
    SMS("sms"), CLI("cli"), IVR("ivr"), REVERSE_CLI("reverse_cli");

    private final String value;

    ValidationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
