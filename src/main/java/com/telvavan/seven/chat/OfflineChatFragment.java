/*
 * Lets the user leave an offline support message (name, email, message) through the Zopim chat
 * SDK. onCreate resumes the chat session and adds two headless connection child fragments, whose
 * connect and disconnect callbacks toggle the send menu item. Between onStart and onStop a forms
 * observer is registered. sendOfflineMessage validates the fields, hands them to the chat and arms
 * a timeout runnable on the main handler. Either the observer sees the submitted form, cancels the
 * timeout and leaves the screen, or the runnable fires and offers retry or cancel.
 */
package com.telvavan.seven.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvavan.seven.R;
import com.telvavan.seven.utils.GeneralUtil;
import com.zendesk.logger.Logger;
import com.zopim.android.sdk.api.Chat;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.api.ZopimChatApi;
import com.zopim.android.sdk.chatlog.ConnectionFragment;
import com.zopim.android.sdk.chatlog.ConnectionToastFragment;
import com.zopim.android.sdk.data.observers.FormsObserver;
import com.zopim.android.sdk.model.Forms;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.ChatListener;

/**
 * Displays offline form to leave message to support
 */
public class OfflineChatFragment extends Fragment implements ConnectionFragment.ConnectionListener {
    /**
     * Tag used for logging.
     */
    private static final String LOG_TAG = "SupportOfflineFragment";

    /**
     * Key for saving the progress visibility in the instance state.
     */
    private static final String STATE_PROGRESS_VISIBILITY = "PROGRESS_VISIBILITY";


    /**
     * Key under which the send item's enabled state is saved; onViewStateRestored reads it back
     * into stateMenuItemEnabled, defaulting to true.
     */
    public static final String STATE_MENU_ITEM_ENABLED = "MENU_ITEM_ENABLED";

    /**
     * Set in onAttach only when the host activity implements ChatListener; otherwise it stays null
     * and every onChatEnded call is skipped.
     */
    private ChatListener chatListener;

    /**
     * Read from the resumed chat's config in onCreate.
     */
    private VisitorInfo visitorInfo;

    /**
     * Keeps the last dialog built by the timeout runnable so onDestroy can dismiss it.
     */
    private AlertDialog sendTimeoutDialog;
    /**
     * View sections
     */
    private View progressBar;
    /**
     * The view fields below are bound in initializeView, and activity is cached in onCreateView,
     * so none of them is usable before onViewCreated.
     */
    private TextView sendTexView;
    private TextView headerText;
    private EditText messageEditText;
    private TextView personName, personEmail;
    private ImageView closeIcon;
    private FragmentActivity activity;


    /**
     * May be null; setMenuItemEnabled and onSaveInstanceState check for that before touching it.
     */
    private Menu menu;
    /**
     * Model object
     */
    private Chat chat;

    /**
     * Fallback saved in onSaveInstanceState when no menu is available.
     */
    private boolean stateMenuItemEnabled = true;


    /**
     * Bound to the main looper, so both the timeout runnable and the observer's posted work run on
     * the UI thread; onStop clears everything still queued on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs at once when the chat refuses the message, or after the initialization timeout when it
     * accepts it, unless the forms observer removes it first. It hides progress, re-enables send
     * and offers retry, which re-runs the whole validation and send, or cancel, which ends the
     * chat, leaves the screen and notifies the listener.
     */
    Runnable showSendTimeoutDialog = new Runnable() {

        @Override
        public void run() {
            progressBar.setVisibility(View.GONE);
            setMenuItemEnabled(R.id.send, true);

            sendTimeoutDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.offline_message_send_failed)
                    .setPositiveButton(R.string.offline_message_retry_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendOfflineMessage();
                        }
                    })
                    .setNegativeButton(R.string.offline_message_cancel_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            chat.endChat();
                            activity.onBackPressed();
                            if (chatListener != null) {
                                chatListener.onChatEnded();
                            }
                        }
                    })
                    .show();
        }
    };

    /**
     * Registered in onStart and removed in onStop. It acts only when an offline form exists and
     * its getFormSubmitted value is null, which this code treats as a successful send; the work is
     * posted to the main handler because it touches views and shows a toast.
     */
    FormsObserver formsObserver = new FormsObserver() {
        @Override
        public void update(Forms forms) {
            Forms.OfflineForm offlineForm = forms.getOfflineForm();
            if (offlineForm != null) {
                Forms.FormSubmitted formSubmitted = offlineForm.getFormSubmitted();
                if (formSubmitted == null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // stop timeout checking
                            handler.removeCallbacks(showSendTimeoutDialog);

                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(OfflineChatFragment.this.getActivity(), R.string.offline_sent_confirmation_message, Toast.LENGTH_SHORT).show();

                            //1. end chat
                            chat.endChat();
                            //2. remove chat fragment
                            activity.onBackPressed();
                            //trigger callback, when the host listens
                            if (chatListener != null) {
                                chatListener.onChatEnded();
                            }
                        }
                    });
                }
            }
        }
    };

    public OfflineChatFragment() {
        // Required empty public constructor
    }

    /**
     * Picks up the host as the chat-ended listener if it implements that interface.
     */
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
        // Needed so this fragment takes part in the activity's options menu.
        setHasOptionsMenu(true);

        // Resumes the existing chat session; visitorInfo comes from its config.
        chat = ZopimChat.resume(getActivity());
        visitorInfo = chat.getConfig().getVisitorInfo();


        // Only on first creation: after recreation the child fragment manager restores these two
        // fragments itself, and adding them again would create duplicates under the same tags.
        if (savedInstanceState == null) {
            ConnectionToastFragment toastHelper = new ConnectionToastFragment();
            ConnectionFragment connectionFragment = new ConnectionFragment();

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(toastHelper, ConnectionToastFragment.class.getName());
            transaction.add(connectionFragment, ConnectionFragment.class.getName());
            transaction.commit();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_offline_chat, container, false);
        // Cached here for the click listeners, validation toasts and header text.
        activity = getActivity();

        return root;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initializeView must come first, because the listeners are attached to the views it looks
        // up.
        initializeView(view);
        initializeListener();


    }


    private void initializeListener() {
        sendTexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOfflineMessage();
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    private void initializeView(View view) {
        progressBar = view.findViewById(R.id.progress);
        personName = (TextView) view.findViewById(R.id.personName);
        personEmail = (TextView) view.findViewById(R.id.personEmail);
        messageEditText = (EditText) view.findViewById(R.id.messageEditText);
        sendTexView = (TextView) view.findViewById(R.id.sendTexView);
        headerText = (TextView) view.findViewById(R.id.headerText);
        closeIcon = (ImageView) view.findViewById(R.id.closeIcon);

        headerText.setText(activity.getResources().getString(R.string.supp));

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Restores the saved menu state and progress visibility; progress falls back to GONE when
        // nothing was saved.
        if (savedInstanceState != null) {
            stateMenuItemEnabled = savedInstanceState.getBoolean(STATE_MENU_ITEM_ENABLED, true);
            int progressVisibility = savedInstanceState.getInt(STATE_PROGRESS_VISIBILITY, View.GONE);
            // setViewVisibility only applies VISIBLE or GONE; any other saved value leaves the
            // view unchanged.
            setViewVisibility(progressBar, progressVisibility);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        ZopimChatApi.getDataSource().addFormsObserver(formsObserver);
    }

    @Override
    public void onPause() {
        // Ends the chat only when the activity itself is going away, not on an ordinary pause such
        // as a rotation or the app going to the background.
        if (getActivity().isFinishing()) {
            Logger.i(LOG_TAG, "Ending chat.");
            chat.endChat();
            if (chatListener != null) {
                chatListener.onChatEnded();
            }
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing all callbacks stops a pending timeout dialog from appearing while the fragment
        // is not visible.
        handler.removeCallbacksAndMessages(null);

        ZopimChatApi.getDataSource().deleteFormsObserver(formsObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A timeout dialog still showing would outlive its window.
        if (sendTimeoutDialog != null) {
            sendTimeoutDialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Prefers the live send item's state; without a menu it saves the stored field instead.
        outState.putBoolean(STATE_MENU_ITEM_ENABLED, menu != null ? menu.findItem(R.id.send).isEnabled() : stateMenuItemEnabled);
        outState.putInt(STATE_PROGRESS_VISIBILITY, progressBar.getVisibility());
    }

    /**
     * Applies only VISIBLE or GONE, ignores other values, and just logs a warning when the view is
     * null.
     */
    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            switch (visibility) {
                case View.VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    break;
                case View.GONE:
                    view.setVisibility(View.GONE);
                    break;
            }
        } else {
            Logger.w(LOG_TAG, "View must not be null. Can not apply visibility change");
        }
    }


    /**
     * Checks in order: name present, email present, email format, message present; only the first
     * failure gets its specific toast. For example, empty name and empty email show just the name
     * toast. Any failure is then followed by the general validation toast.
     */
    private void sendOfflineMessage() {
        boolean isValidated = true;
        String message = messageEditText.getText().toString();
        String name = personName.getText().toString();
        String email = personEmail.getText().toString();

        if (name == null || name.length() == 0) {
            GeneralUtil.showToast(activity, activity.getResources().getString(R.string.please_enter_name));
            isValidated = false;
        } else if (email == null || email.length() == 0) {
            GeneralUtil.showToast(activity, "Please Enter Email");
            isValidated = false;
        } else if (!GeneralUtil.checkEMail(email)) {
            GeneralUtil.showToast(activity, "Please Enter Valid Email");
            isValidated = false;
        } else if (message == null || message.length() == 0) {
            GeneralUtil.showToast(activity, activity.getResources().getString(R.string.please_enter_message));
            isValidated = false;
        }

        if (isValidated) {
            // false means the chat did not accept the message, so the failure dialog is posted at
            // once. true disables send, shows progress and schedules the same dialog after the
            // SDK's initialization timeout, unless the forms observer cancels it.
            boolean sent = chat.sendOfflineMessage(name, email, message);
            if (!sent) {
                handler.post(showSendTimeoutDialog);
            } else {
                setMenuItemEnabled(R.id.send, false);
                progressBar.setVisibility(View.VISIBLE);
                handler.postDelayed(showSendTimeoutDialog, ZopimChatApi.getInitializationTimeout());
            }

        } else {
            // Shown in addition to the specific toast from the failed check above.
            Toast.makeText(getActivity(), R.string.offline_validation_error_message, Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Removes this fragment from its manager in a single committed transaction.
     */
    private void close() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
    }

    /**
     * Called by the child ConnectionFragment; send is enabled only while connected.
     */
    @Override
    public void onConnected() {
        setMenuItemEnabled(R.id.send, true);
    }

    @Override
    public void onDisconnected() {
        setMenuItemEnabled(R.id.send, false);
    }

    /**
     * Sets menu item enabled status based on item ID
     *
     * @param itemId menu item ID
     * @param enable menu item enabled state
     */
    private void setMenuItemEnabled(@IdRes int itemId, boolean enable) {
        // Does nothing when there is no menu, when the item is missing, or when its state already
        // matches.
        if (menu != null) {
            MenuItem menuItem = menu.findItem(itemId);
            if (menuItem != null) {
                if (menuItem.isEnabled() != enable) {
                    menuItem.setEnabled(enable);
                }
            }
        }
    }

}
