/*
 * Builds the common parameter map for a request and records its outcome. getParams adds shared
 * keys, plus userId only when it is non-empty, then subclass keys. parseResponse keeps the JSON
 * text. setProcessed passes the stored exception to the listener, or the request itself when none
 * is set.
 */
package com.pushwoosh.internal.b;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest
{
	private Exception exception = null;
	private i listener = null;

	public abstract String getMethod();

	protected void buildParams(Context context, Map<String, Object> params)
	{}

	public final Map<String, Object> getParams(Context context)
	{
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("application", com.pushwoosh.internal.utils.h.e(context));
		params.put("hwid", com.pushwoosh.internal.utils.b.a(context));
		params.put("v", "4.10.2");

		if (com.pushwoosh.internal.utils.b.a())
		{
			params.put("device_type", 9);
		}
		else
		{
			params.put("device_type", 3);
		}

		String userId = com.pushwoosh.internal.utils.h.j(context);
		if (!TextUtils.isEmpty(userId))
		{
			params.put("userId", userId);
		}

		// Runs last, so a subclass putting an existing key replaces the shared value.
		buildParams(context, params);
		return params;
	}

	public void parseResponse(JSONObject json)
			throws JSONException
	{
		// A null response keeps the previous text, which is empty until a response arrives.
		if (json != null)
		{
			this.rawResponse = json.toString();
		}
	}

	String rawResponse = "";

	public String getRawResponse()
	{
		return this.rawResponse;
	}

	public void setListener(i iprocessedListener)
	{
		this.listener = iprocessedListener;
	}

	public Exception getException()
	{
		return this.exception;
	}

	public void setException(Exception exception)
	{
		this.exception = exception;
	}

	public void setProcessed()
	{
		// Without a listener the outcome is dropped.
		if (this.listener != null)
		{
			if (getException() != null)
			{
				this.listener.a(getException());
			}
			else
			{
				this.listener.a(this);
			}
		}
	}
}
