package com.zopim.android.sdk.prechat;

import com.zopim.android.sdk.api.Chat;

/**
 * Stand-in for the Zopim chat SDK's ChatListener (not served on Maven Central): implemented by the
 * activity that hosts the chat, told when a chat is loaded, initialized and ended.
 */
public interface ChatListener {

    void onChatLoaded(Chat chat);

    void onChatInitialized();

    void onChatEnded();
}
