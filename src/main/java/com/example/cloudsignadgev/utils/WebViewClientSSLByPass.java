/*
 * WebViewClient subclass whose only override, the SSL error callback, hands every error straight
 * to the base WebViewClient handling.
 */
package com.example.cloudsignadgev.utils;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientSSLByPass extends WebViewClient{

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }
}
