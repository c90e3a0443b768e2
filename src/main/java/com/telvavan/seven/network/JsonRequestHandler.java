/*
 * Sends JSON requests through Volley and reports replies to one RequestResponseListener. POST
 * requests go to one queue singleton and PUT requests to another, both with a five-minute socket
 * timeout and no retries. The caller sets the flag first, and it is handed back with each success
 * so one listener can tell replies apart. It is read when the reply arrives, so changing it before
 * then changes what an earlier request reports. The POST path shares a static progress dialog and,
 * on error, also shows a network toast.
 */
package com.telvavan.seven.network;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telvavan.seven.R;
import com.telvavan.seven.utility.MyProgressDialog;
import com.telvavan.seven.utils.GeneralUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestHandler {

    /**
     * Read inside the success callbacks at delivery time, not copied when the request is made.
     */
    private int flag;
    private Context context;
    private RequestResponseListener listener;
    /**
     * Set just after queuing. Only the timing toast reads it.
     */
    private long mRequestStartTime;
    /**
     * Elapsed-time threshold in milliseconds above which showToastOfTime reports.
     */
    private long MaxRequestTime = 2000;
    /**
     * 300000 ms is five minutes per socket attempt.
     */
    private static final int HOME_SOCKET_TIMEOUT_MS = 300000;

    public JsonRequestHandler(Context context, RequestResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setFlagForReturn(int flag) {
        this.flag = flag;
    }

    /**
     * Sends a POST through sendRequest, like the other paths, but without the progress dialog.
     */
    public void sendJsonRequestForGet(final String url, JSONObject jsonRequest) {
        sendRequest(url, jsonRequest);
    }

    public void sendJsonRequestForPost(final String url, JSONObject jsonRequest) {
        // Dismisses any dialog still showing so that only one progress dialog is visible when the
        // new one opens.
        if (MyProgressDialog.dialog != null && MyProgressDialog.dialog.isShowing()) {
            MyProgressDialog.dialog.dismiss();
        }
        MyProgressDialog.show(context, null, null, true, true, null);
        jsonForPost(url, jsonRequest);
    }

    public void jsonForPost(final String url, JSONObject jsonRequest) {
        JsonObjectRequest request = sendRequest(url, jsonRequest);
        Log.e("request", request.toString());
    }

    /**
     * Builds a POST with the JSON body, queues it, and returns it so the caller can log it.
     * Callbacks close the dialog when it is showing, so paths without a dialog are unaffected.
     */
    private JsonObjectRequest sendRequest(final String url, JSONObject jsonRequest) {
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Catches Throwable so that an exception thrown by the listener is printed
                        // instead of reaching Volley's delivery code.
                        try {
                            if (MyProgressDialog.dialog != null && MyProgressDialog.dialog.isShowing()) {
                                MyProgressDialog.dialog.dismiss();
                            }
                            Log.e("SuccessJson", "" + response);
                            if (listener != null) {
                                listener.onSuccess(response, flag);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (MyProgressDialog.dialog != null && MyProgressDialog.dialog.isShowing()) {
                    MyProgressDialog.dialog.dismiss();
                }
                // Every error shows this toast before the listener's onFailure runs. The context
                // must therefore still be able to load resources.
                GeneralUtil.showToast(context, context.getResources().getString(R.string.network_problem_try_latter));
                error.printStackTrace();
                if (listener != null) {
                    listener.onFailure();
                }
            }
        }) {
            // Replaces Volley's default headers with only the JSON content type.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // The retry policy is set before queuing: a dispatcher may send the request at once.
        request.setRetryPolicy(new DefaultRetryPolicy(HOME_SOCKET_TIMEOUT_MS, 0, 1.0f));
        MySingleton.getInstance(context).addToRequestQueue(request);
        // Taken after queuing, so a request sent at once may start before this timestamp.
        mRequestStartTime = System.currentTimeMillis();
        return request;
    }

    /**
     * onSuccess gets the parsed body and the flag. onFailure carries no error details.
     */
    public interface RequestResponseListener {
        public void onSuccess(JSONObject message, int flag);

        public void onFailure();
    }

    /**
     * Sends a PUT with one extra header taken from the key and value. It shows no progress dialog
     * or toast.
     */
    public void sendJsonRequestForPut(final String url, JSONObject jsonRequest, final String authorizationKey, final String authorizationValue) {
        JsonObjectRequest request = sendPutRequest(url, jsonRequest, authorizationKey, authorizationValue);
        Log.e("request", request.toString());
    }

    private JsonObjectRequest sendPutRequest(final String url, JSONObject jsonRequest, final String authorizationKey, final String authorizationValue) {
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, url, jsonRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (listener != null) {
                            listener.onSuccess(response, flag);
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logs the error through VolleyLog, unlike the POST path, which also shows a
                // toast.
                VolleyLog.d("ErrorMsg", "Error: " + error.getMessage());
                if (listener != null) {
                    listener.onFailure();
                }


            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // HashMap.put replaces an earlier value, so a key of Content-Type would override
                // the JSON content type.
                headers.put(authorizationKey, authorizationValue);
                return headers;
            }
        };

        // With zero retries the backoff multiplier of 1.0 never applies; one attempt of up to five
        // minutes is made.
        request.setRetryPolicy(new DefaultRetryPolicy(HOME_SOCKET_TIMEOUT_MS, 0, 1.0f));
        NetworkHelper.getInstance(context).addToRequestQueue(request);
        mRequestStartTime = System.currentTimeMillis();
        return request;
    }

    /**
     * Reports only slow replies that carry response.logfile: 2500 ms passes the 2000 ms threshold,
     * 1500 ms does nothing. A reply without a response object throws JSONException, which is
     * printed.
     */
    private void showToastOfTime(long totalRequestTime, JSONObject jsonObject) {
        if (totalRequestTime > MaxRequestTime) {
            try {
                Log.e("request", "" + jsonObject);
                JSONObject response = jsonObject.getJSONObject("response");
                if (response.has("logfile")) {
                    String logFile = response.getString("logfile");
                    if (logFile != null) {
                        openDialog(context, totalRequestTime + "  logfile  " + logFile);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a long toast, not a dialog, joining the formatted start time with the given text.
     */
    private void openDialog(Context context, String logfile) {
        Toast.makeText(context, "reqest start time: " + getTimeString(mRequestStartTime) +
                "  totaltime    " + logfile, Toast.LENGTH_LONG).show();
    }

    private String getTimeString(long milliSeconds) {

        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
        // H leaves hours unpadded, for example 9:05:03:042.
        SimpleDateFormat dateFormater = new SimpleDateFormat("H:mm:ss:SSS");
        Date date = new Date(milliSeconds);
        return dateFormater.format(date);

    }

}
