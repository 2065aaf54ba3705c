/*
 * Request payload holding one boot strategy value; the public constructor sets it, and the getter
 * and setter read or replace it afterwards.
 */
package com.renvivex.sdk.internal.command.module;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPcBootStrategy;

public class CmdSetPcBootStrategy implements SDKParsable {
    private SDKPcBootStrategy mPcBootStrategy;

    /**
     * Private no-arg form, reached only through the public constructor.
     */
    private CmdSetPcBootStrategy() {
    }

    public CmdSetPcBootStrategy(SDKPcBootStrategy pcBootStrategy) {
        this();
        this.mPcBootStrategy = pcBootStrategy;
    }

    public SDKPcBootStrategy getPcBootStrategy() {
        return mPcBootStrategy;
    }

    public void setPcBootStrategy(SDKPcBootStrategy pcBootStrategy) {
        this.mPcBootStrategy = pcBootStrategy;
    }
}
