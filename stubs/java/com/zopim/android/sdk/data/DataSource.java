/*
 * Holds the chat log, forms and departments; each change to the log or forms hands every
 * registered observer the new state, looping over a copy of the observer list so an observer may
 * unregister during its call.
 */
package com.zopim.android.sdk.data;

import com.zopim.android.sdk.data.observers.ChatLogObserver;
import com.zopim.android.sdk.data.observers.FormsObserver;
import com.zopim.android.sdk.model.ChatLog;
import com.zopim.android.sdk.model.Department;
import com.zopim.android.sdk.model.Forms;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Zopim chat SDK's DataSource (not served on Maven Central): the chat service's
 * state (chat log, forms, departments). Observers are told of each change on the calling thread.
 */
public class DataSource {

    private final List<ChatLog> chatLog = new ArrayList<>();
    private final List<ChatLogObserver> chatLogObservers = new ArrayList<>();
    private final List<FormsObserver> formsObservers = new ArrayList<>();
    private Collection<Department> departments = new ArrayList<>();
    private Forms forms;

    public void addFormsObserver(FormsObserver observer) {
        formsObservers.add(observer);
    }

    public void deleteFormsObserver(FormsObserver observer) {
        formsObservers.remove(observer);
    }

    public Forms getForms() {
        return forms;
    }

    public void setForms(Forms forms) {
        this.forms = forms;
        for (FormsObserver observer : new ArrayList<>(formsObservers)) {
            observer.update(forms);
        }
    }

    public void addChatLogObserver(ChatLogObserver observer) {
        chatLogObservers.add(observer);
    }

    public void deleteChatLogObserver(ChatLogObserver observer) {
        chatLogObservers.remove(observer);
    }

    public List<ChatLog> getChatLog() {
        return Collections.unmodifiableList(new ArrayList<>(chatLog));
    }

    /** Adds an entry (the visitor's or an agent's message) to the chat log. */
    public void addChatLog(ChatLog entry) {
        chatLog.add(entry);
        notifyChatLog();
    }

    public void clearChatLog() {
        chatLog.clear();
        notifyChatLog();
    }

    private void notifyChatLog() {
        List<ChatLog> log = getChatLog();
        for (ChatLogObserver observer : new ArrayList<>(chatLogObservers)) {
            observer.update(log);
        }
    }

    public Collection<Department> getDepartments() {
        return departments;
    }

    public void setDepartments(Collection<Department> departments) {
        this.departments = departments;
    }
}
