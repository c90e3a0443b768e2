package com.zopim.android.sdk.chatlog;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the Zopim chat SDK's ConnectionToastFragment (not served on Maven Central): a
 * headless fragment that would show a toast when the connection is lost; the in-process service
 * is never lost, so it shows nothing.
 */
public class ConnectionToastFragment extends Fragment {
}
