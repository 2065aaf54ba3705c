/*
 * Response that carries the outcome of a shell command as one SDKShellResult, set by the
 * constructor or setter and returned as is by the getter.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKShellResult;

public class RespShellCommand implements SDKParsable {

    private SDKShellResult mShellResult;

    private RespShellCommand() {
    }

    public RespShellCommand(SDKShellResult shellResult) {
        this();
        mShellResult = shellResult;
    }

    public SDKShellResult getShellResult() {
        return mShellResult;
    }

    public void setShellResult(SDKShellResult shellResult) {
        mShellResult = shellResult;
    }
}
