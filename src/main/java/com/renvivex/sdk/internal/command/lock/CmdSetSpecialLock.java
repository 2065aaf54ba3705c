/*
 * Holds a special lock type, whether that lock is enabled and whether UI is shown, all as public
 * fields.
 */
package com.renvivex.sdk.internal.command.lock;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetSpecialLock implements SDKParsable {
    public SpecialLockType type;
    public boolean isLockEnabled;
    public boolean isShowUi;

    private CmdSetSpecialLock() {
    }

    /**
     * Delegates with isShowUi false, so UI stays hidden unless the three-argument form asks for
     * it.
     */
    public CmdSetSpecialLock(SpecialLockType type, boolean isLockEnabled) {
        this(type, isLockEnabled, false);
    }

    public CmdSetSpecialLock(SpecialLockType type, boolean isLockEnabled, boolean isShowUi) {
        this();
        this.type = type;
        this.isLockEnabled = isLockEnabled;
        this.isShowUi = isShowUi;
    }
}
