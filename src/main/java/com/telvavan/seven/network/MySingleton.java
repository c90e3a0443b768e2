package com.telvavan.seven.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley queue, built on the application context. When the system property
 * "seven.server" is set (e.g. "http://127.0.0.1:8123"), every request URL keeps its path but goes
 * to that scheme, host and port instead; without it URLs go out as written.
 */
public class MySingleton {

    private static MySingleton instance;
    private final RequestQueue requestQueue;

    private MySingleton(Context context) {
        requestQueue = newRequestQueue(context);
    }

    public static synchronized MySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new MySingleton(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        requestQueue.add(req);
    }

    /**
     * A started queue whose stack applies the "seven.server" setting. The property is read for each
     * request, so a later change applies to a queue built earlier.
     */
    static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String url) {
                String server = System.getProperty("seven.server");
                if (server == null || server.isEmpty()) {
                    return url;
                }
                int host = url.indexOf("://") + 3;
                int path = url.indexOf('/', host);
                return server.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
            }
        }));
    }
}
