package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;

/**
 * Stand-in for the Zopim chat SDK's ChatConfig (not served on Maven Central): the settings of a
 * chat, here only who the visitor is.
 */
public interface ChatConfig {

    VisitorInfo getVisitorInfo();
}
