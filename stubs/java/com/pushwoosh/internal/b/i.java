package com.pushwoosh.internal.b;

/**
 * Stand-in for Pushwoosh's internal request listener (see com.pushwoosh.PushManager), named as the
 * checked-in BaseRequest.java calls it: told that a request was processed or failed.
 */
public interface i {

    void a(BaseRequest request);

    void a(Exception e);
}
