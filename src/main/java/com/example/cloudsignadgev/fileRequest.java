/*
 * The response's cache headers are parsed along with its bytes, so Volley can cache the body
 * according to them.
 */
package com.example.cloudsignadgev;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Volley request that hands the raw bytes of the answer to its listener.
 */
public class fileRequest<T> extends Request<T> {
    private final Response.Listener<T> mListener;

    public fileRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // The unchecked cast only holds when T is byte[] or Object. Any other T fails with a
        // ClassCastException where the listener uses the value.
        return Response.success((T) response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }
}
