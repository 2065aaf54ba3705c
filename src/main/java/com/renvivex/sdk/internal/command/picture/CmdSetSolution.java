/*
 * Holds one ISDKPictureHelper.SDKSolution reference exactly as the constructor received it, in a
 * public, writable field.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetSolution implements SDKParsable {

    public ISDKPictureHelper.SDKSolution solution;

    public CmdSetSolution(ISDKPictureHelper.SDKSolution solution) {
        this.solution = solution;
    }
}
