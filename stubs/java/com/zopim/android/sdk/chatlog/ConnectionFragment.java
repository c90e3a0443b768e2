package com.zopim.android.sdk.chatlog;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the Zopim chat SDK's ConnectionFragment (not served on Maven Central): a headless
 * fragment that tells its parent fragment about the connection to the chat service. The service
 * runs in the process, so it is connected once the fragment starts.
 */
public class ConnectionFragment extends Fragment {

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getParentFragment() instanceof ConnectionListener) {
            ((ConnectionListener) getParentFragment()).onConnected();
        }
    }
}
