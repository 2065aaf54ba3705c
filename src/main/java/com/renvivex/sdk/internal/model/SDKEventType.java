/*
 * Holds a single event-type string as an SDKParsable value, read and written through one getter
 * and setter.
 */
package com.renvivex.sdk.internal.model;

public class SDKEventType implements SDKParsable {

    private String mEventType;

    public String getEventType() {
        return mEventType;
    }

    public void setEventType(String eventType) {
        this.mEventType = eventType;
    }
}
