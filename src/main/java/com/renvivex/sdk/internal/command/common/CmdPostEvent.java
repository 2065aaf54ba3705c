/*
 * Parsable wrapper that carries an event as a fastjson string together with the event's runtime
 * class, which is what is needed to parse that JSON back into an object of the same type.
 */
package com.renvivex.sdk.internal.command.common;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdPostEvent implements SDKParsable {
    private String mEventJson;
    private Class<?> mEventType;

    private CmdPostEvent() {

    }

    /**
     * The event must not be null: getClass is called on it after serializing, so a null throws
     * NullPointerException.
     */
    public CmdPostEvent(Object event) {
        this();
        this.mEventJson = JSON.toJSONString(event);
        this.mEventType = event.getClass();
    }

    public String getEventJson() {
        return mEventJson;
    }

    public void setEventJson(String mEventJson) {
        this.mEventJson = mEventJson;
    }

    public Class<?> getEventType() {
        return mEventType;
    }

    public void setEventType(Class<?> mEventType) {
        this.mEventType = mEventType;
    }
}
