/*
 * detect strips spaces and hyphens, then tries each brand's pattern in declaration order. matches
 * needs the whole string to fit a pattern, and a number that fits none is UNKNOWN.
 */
package com.telvavan.seven.utils;

/**
 * Card brands, told apart by the number's prefix and length.
 */
public enum CardType {
    VISA("4\\d{12}(\\d{3})?"),
    MASTERCARD("5[1-5]\\d{14}"),
    AMERICAN_EXPRESS("3[47]\\d{13}"),
    DISCOVER("6(011|5\\d{2})\\d{12}"),
    /**
     * It has no pattern, so the loop skips it and it comes back only as the fallback.
     */
    UNKNOWN(null);

    private final String pattern;

    CardType(String pattern) {
        this.pattern = pattern;
    }

    public static CardType detect(String cardNumber) {
        // For example, "4000-1234 5678 9010" becomes 16 digits starting with 4 and matches VISA.
        String digits = cardNumber.replaceAll("[ -]", "");
        for (CardType type : values()) {
            if (type.pattern != null && digits.matches(type.pattern)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
