package com.zopim.android.sdk.chatlog;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the Zopim chat SDK's chat log screen (not served on Maven Central); the app uses
 * only its class name as a fragment tag and shows its own chat.ChatLogFragment.
 */
public class ZopimChatLogFragment extends Fragment {
}
