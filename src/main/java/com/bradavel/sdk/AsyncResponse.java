package com.bradavel.sdk;

import java.util.Map;

public interface AsyncResponse {
    /**
     * Called when a request finishes; requestType says which request the data and resultCode
     * belong to.
     */
    public void OnRequestCompleted(int requestType, Map<String, Object> data, String resultCode);
}
