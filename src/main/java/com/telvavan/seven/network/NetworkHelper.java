package com.telvavan.seven.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Holds the second Volley queue, used by the PUT requests of JsonRequestHandler. It is built like
 * MySingleton's, with the same "seven.server" setting.
 */
public class NetworkHelper {

    private static NetworkHelper instance;
    private final RequestQueue requestQueue;

    private NetworkHelper(Context context) {
        requestQueue = MySingleton.newRequestQueue(context);
    }

    public static synchronized NetworkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkHelper(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        requestQueue.add(req);
    }
}
