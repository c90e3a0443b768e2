package com.zopim.android.sdk.model;

/**
 * Stand-in for the Zopim chat SDK's ChatLog (not served on Maven Central): one message of the chat
 * log, with who wrote it and when.
 */
public class ChatLog {

    private final String displayName;
    private final String message;
    private final long timestamp = System.currentTimeMillis();

    public ChatLog(String displayName, String message) {
        this.displayName = displayName;
        this.message = message;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
