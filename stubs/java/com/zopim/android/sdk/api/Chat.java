package com.zopim.android.sdk.api;

/**
 * Stand-in for the Zopim chat SDK's Chat (not served on Maven Central): the visitor's chat session
 * with the in-process chat service of {@link ZopimChat}.
 */
public interface Chat {

    /** True until the chat is started and again once it has ended. */
    boolean hasEnded();

    void endChat();

    ChatConfig getConfig();

    /** Adds the visitor's message to the chat log of a running chat. */
    void send(String message);

    /** Submits the offline form; its delivery is reported to the FormsObservers. */
    boolean sendOfflineMessage(String name, String email, String message);
}
