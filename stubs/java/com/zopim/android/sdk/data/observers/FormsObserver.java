package com.zopim.android.sdk.data.observers;

import com.zopim.android.sdk.model.Forms;

/**
 * Stand-in for the Zopim chat SDK's FormsObserver (not served on Maven Central): told when the
 * forms change, e.g. an offline form was delivered.
 */
public abstract class FormsObserver {

    public abstract void update(Forms forms);
}
