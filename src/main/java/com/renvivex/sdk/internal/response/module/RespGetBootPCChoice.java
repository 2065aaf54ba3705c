/*
 * Response carrying one PC boot strategy, set through the constructor or setter and read back with
 * the getter.
 */
package com.renvivex.sdk.internal.response.module;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPcBootStrategy;

/**
 * Get PC boot choice
 */
public class RespGetBootPCChoice implements SDKParsable {

    private SDKPcBootStrategy mPcBootStrategy;

    /**
     * Leaves the strategy null; the public constructor calls this first and then stores the given
     * value.
     */
    private RespGetBootPCChoice() {
    }

    public RespGetBootPCChoice(SDKPcBootStrategy pcBootStrategy) {
        this();
        mPcBootStrategy = pcBootStrategy;
    }

    public SDKPcBootStrategy getPcBootStrategy() {
        return mPcBootStrategy;
    }

    public void setPcBootStrategy(SDKPcBootStrategy pcBootStrategy) {
        mPcBootStrategy = pcBootStrategy;
    }

}
