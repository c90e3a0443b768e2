package com.bradavel.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the bradavel phone verification service (not served on Maven Central; it would text
 * a PIN to the phone). A validation request for a number in E.164 digits makes a validation id and
 * a 4-digit PIN; the text it would send is written to android.util.Log (tag "BradaVelService") and
 * the PIN is kept for {@link #VerifyPin}. Both answer as the service's replies arrive: later, on the
 * main thread, after the call has returned.
 */
public class BradaVelService {

    private static final String TAG = "BradaVelService";
    private static final BradaVelService INSTANCE = new BradaVelService();

    private final Map<String, String> pins = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static BradaVelService getInstance() {
        return INSTANCE;
    }

    /**
     * Answers 200 {"id", "validation_info": {"formatting", "type"}}, or 400 with an error for a
     * number that is not 8 to 15 digits.
     */
    public void RequestValidation(ValidationType type, String e164, AsyncResponse callback) {
        if (e164 == null || !e164.matches("\\d{8,15}")) {
            answer(callback, 400, null, "Invalid phone number: " + e164);
            return;
        }
        String id = UUID.randomUUID().toString();
        String pin = String.valueOf(1000 + random.nextInt(9000));
        pins.put(id, pin);
        Log.i(TAG, type.getValue() + " to +" + e164 + ": your verification code is " + pin);

        Map<String, Object> info = new HashMap<>();
        info.put("formatting", "+" + e164);
        info.put("type", type.getValue());
        Map<String, Object> result = new HashMap<>();
        result.put("id", id);
        result.put("validation_info", info);
        answer(callback, 200, result, null);
    }

    /** Answers 200 {"validated": true} when the PIN is the one made for the validation id. */
    public void VerifyPin(String id, String pin, AsyncResponse callback) {
        Map<String, Object> result = new HashMap<>();
        result.put("validated", pin != null && pin.equals(pins.get(id)));
        answer(callback, 200, result, null);
    }

    private static void answer(final AsyncResponse callback, final int status, final Map<String, Object> result, final String error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.OnRequestCompleted(status, result, error);
            }
        });
    }
}
