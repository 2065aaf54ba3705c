/*
 * Holds one message string behind a getter and setter; the message stays null until setMessage is
 * called.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKShellResult implements SDKParsable {

    private String mMessage;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }
}
