package com.zopim.android.sdk.api;

import com.zopim.android.sdk.data.DataSource;

/**
 * Stand-in for the Zopim chat SDK's ZopimChatApi (not served on Maven Central): access to the
 * chat service's data.
 */
public class ZopimChatApi {

    private static final DataSource DATA_SOURCE = new DataSource();

    public static DataSource getDataSource() {
        return DATA_SOURCE;
    }

    /** How long, in ms, a caller waits for the service before giving up. */
    public static Long getInitializationTimeout() {
        return 10000L;
    }
}
