package com.zopim.android.sdk.api;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.zopim.android.sdk.model.ChatLog;
import com.zopim.android.sdk.model.Forms;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.ChatListener;

import java.io.Serializable;

/**
 * Stand-in for the Zopim chat SDK's ZopimChat (not served on Maven Central): one chat session kept
 * in the process. It is ended until {@link #start} opens it; messages sent to it go to the chat
 * log of {@link ZopimChatApi#getDataSource()}, offline forms are delivered there too.
 */
public class ZopimChat implements Chat, ChatConfig {

    private static final ZopimChat CHAT = new ZopimChat();

    private final VisitorInfo visitorInfo = new VisitorInfo();
    private boolean ended = true;

    private ZopimChat() {
    }

    /** The chat of this process, never null; it has ended when no chat was started. */
    public static Chat resume(FragmentActivity activity) {
        return CHAT;
    }

    /**
     * Starts a new chat with an empty log (a running one goes on) and tells the activity, when it
     * is a ChatListener, that the chat is loaded and initialized.
     */
    public static Chat start(FragmentActivity activity) {
        if (CHAT.ended) {
            CHAT.ended = false;
            ZopimChatApi.getDataSource().clearChatLog();
        }
        if (activity instanceof ChatListener) {
            ((ChatListener) activity).onChatLoaded(CHAT);
            ((ChatListener) activity).onChatInitialized();
        }
        return CHAT;
    }

    @Override
    public boolean hasEnded() {
        return ended;
    }

    @Override
    public void endChat() {
        ended = true;
    }

    @Override
    public ChatConfig getConfig() {
        return this;
    }

    @Override
    public VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    @Override
    public void send(String message) {
        if (!ended) {
            String name = visitorInfo.getName() != null ? visitorInfo.getName() : "Visitor";
            ZopimChatApi.getDataSource().addChatLog(new ChatLog(name, message));
        }
    }

    @Override
    public boolean sendOfflineMessage(String name, String email, String message) {
        visitorInfo.setName(name);
        visitorInfo.setEmail(email);
        Log.i("ZopimChat", "Offline message from " + name + " <" + email + ">: " + message);
        ZopimChatApi.getDataSource().setForms(new Forms(new Forms.OfflineForm(name, email, message)));
        return true;
    }

    /** Settings a caller may hand to the support screen. */
    public static class SessionConfig implements Serializable {
    }
}
