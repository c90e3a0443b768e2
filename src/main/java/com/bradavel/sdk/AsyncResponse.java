package com.bradavel.sdk;

import java.util.Map;

public interface AsyncResponse {
    /**
     * Called when a request finishes, with the HTTP status, the result data and an error text.
     */
    public void OnRequestCompleted(int httpStatus, Map<String, Object> result, String error);
}
