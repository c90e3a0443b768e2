package com.zendesk.util;

/**
 * Stand-in for Zendesk's StringUtils (not served on Maven Central).
 */
public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
