package com.zopim.android.sdk.data.observers;

import com.zopim.android.sdk.model.ChatLog;

import java.util.List;

/**
 * Stand-in for the Zopim chat SDK's chat log observer (not served on Maven Central): told with the
 * whole log each time the chat log changes.
 */
public abstract class ChatLogObserver {

    public abstract void update(List<ChatLog> chatLog);
}
