package com.zopim.android.sdk.prechat;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the Zopim chat SDK's pre-chat screen (not served on Maven Central); the app uses
 * only its class name as a fragment tag and shows its own SupportFragment.
 */
public class ZopimChatFragment extends Fragment {
}
