/*
 * Holds a normal lock type, whether that lock is enabled and whether UI is shown, all as public
 * fields.
 */
package com.renvivex.sdk.internal.command.lock;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetNormalLock implements SDKParsable {
    public NormalLockType type;
    public boolean isLockEnabled;
    public boolean isShowUi;

    private CmdSetNormalLock() {
    }

    /**
     * Delegates with isShowUi false, so UI stays hidden unless the three-argument form asks for
     * it.
     */
    public CmdSetNormalLock(NormalLockType type, boolean isLockEnabled) {
        this(type, isLockEnabled, false);
    }

    public CmdSetNormalLock(NormalLockType type, boolean isLockEnabled, boolean isShowUi) {
        this();
        this.type = type;
        this.isLockEnabled = isLockEnabled;
        this.isShowUi = isShowUi;
    }
}
