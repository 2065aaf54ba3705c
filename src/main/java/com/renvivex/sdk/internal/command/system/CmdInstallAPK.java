/*
 * Describes a package install request: a file path, an optional action string and a silent flag.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdInstallAPK implements SDKParsable {

    private String mPath;

    private String mAction;

    private boolean mIsSilent;

    private CmdInstallAPK() {
        //do nothing
    }

    /**
     * Leaves mAction null, so callers must allow for a missing action when this form is used.
     */
    public CmdInstallAPK(String path, boolean silent) {
        this();
        mIsSilent = silent;
        mPath = path;
    }

    /**
     * Same as the two-argument form, except that the action string is recorded too.
     */
    public CmdInstallAPK(String path, String action, boolean silent) {
        this();
        mIsSilent = silent;
        mAction = action;
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        mAction = action;
    }

    /**
     * Returns the flag set by a constructor or by setSilent.
     */
    public boolean isSilent() {
        return mIsSilent;
    }

    public void setSilent(boolean isSilent) {
        mIsSilent = isSilent;
    }

}
