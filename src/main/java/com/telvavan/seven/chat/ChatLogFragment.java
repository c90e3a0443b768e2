/*
 * Shows a live chat session, with the activity as an optional listener for when the chat ends. On
 * start it registers an observer on the chat data source and draws the current log at once. Later
 * log changes arrive through the observer and are posted to the main thread. On stop it drops
 * pending posts and unregisters the observer, so no update reaches the view while the fragment is
 * stopped. The send and end buttons act on the Chat object resumed in onCreate.
 */
package com.telvavan.seven.chat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavan.seven.R;
import com.zopim.android.sdk.api.Chat;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.api.ZopimChatApi;
import com.zopim.android.sdk.data.observers.ChatLogObserver;
import com.zopim.android.sdk.model.ChatLog;
import com.zopim.android.sdk.prechat.ChatListener;

import java.util.List;

/**
 * The running live chat: shows its log, sends what is typed and ends the chat. Closing the screen
 * leaves the chat running.
 */
public class ChatLogFragment extends Fragment implements View.OnClickListener {

    /**
     * Resumed in onCreate, so it is set before any button can be clicked.
     */
    private Chat chat;
    /**
     * Null when the activity does not implement ChatListener. Ending the chat then only closes the
     * screen.
     */
    private ChatListener chatListener;
    private TextView chatLog;
    private EditText chatEditText;
    /**
     * Bound to the main looper, so posted updates run on the UI thread whatever thread calls the
     * observer.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The log may change on any thread, so the text is updated on the main looper.
     */
    ChatLogObserver chatLogObserver = new ChatLogObserver() {
        @Override
        public void update(final List<ChatLog> log) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showChatLog(log);
                }
            });
        }
    };

    public ChatLogFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ChatListener) {
            chatListener = (ChatListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chat = ZopimChat.resume(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chatLog = (TextView) view.findViewById(R.id.chatLog);
        chatEditText = (EditText) view.findViewById(R.id.chatEditText);
        view.findViewById(R.id.send).setOnClickListener(this);
        view.findViewById(R.id.endChat).setOnClickListener(this);
        view.findViewById(R.id.closeIcon).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        ZopimChatApi.getDataSource().addChatLogObserver(chatLogObserver);
        // Draws the log held now, rather than waiting for the next observer call.
        showChatLog(ZopimChatApi.getDataSource().getChatLog());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears every pending post, so a log update queued just before stop does not run
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        ZopimChatApi.getDataSource().deleteChatLogObserver(chatLogObserver);
    }

    /**
     * Rebuilds the whole text on each call, one "name: message" line per entry; two entries give
     * two lines, each ending in a newline.
     */
    private void showChatLog(List<ChatLog> log) {
        StringBuilder text = new StringBuilder();
        for (ChatLog entry : log) {
            text.append(entry.getDisplayName()).append(": ").append(entry.getMessage()).append('\n');
        }
        chatLog.setText(text);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                // Trimmed first, so a message of only spaces counts as empty and is not sent. The
                // field is cleared only after a send.
                String message = chatEditText.getText().toString().trim();
                if (message.length() > 0) {
                    chat.send(message);
                    chatEditText.setText("");
                }
                break;
            case R.id.endChat:
                // Unlike the close icon below, this ends the chat session itself before leaving
                // the screen.
                chat.endChat();
                if (chatListener != null) {
                    chatListener.onChatEnded();
                }
                getFragmentManager().popBackStack();
                break;
            case R.id.closeIcon:
                getFragmentManager().popBackStack();
                break;
        }
    }
}
