/*
 * Holds the request for a picture-in-picture source change: which source item, where it goes on
 * screen, and a three-state switch-app flag.
 */
package com.renvivex.sdk.internal.command.source;

import android.graphics.Rect;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdChangeSourceForPIP implements SDKParsable {

    public ISDKSourceHelper.SDKSourceItem sourceItem;

    public Rect location;

    /**
     * Three states: 0 when the two-argument constructor is used (flag not given), 1 for true and 2
     * for false from the boolean constructor.
     */
    public int isSwitchApp;

    private CmdChangeSourceForPIP() {
        //do nothing
    }

    public CmdChangeSourceForPIP(ISDKSourceHelper.SDKSourceItem sourceItem, Rect location) {
        this();
        this.sourceItem = sourceItem;
        this.location = location;
        // The two-argument constructor sets 0, keeping "not specified" apart from an explicit
        // false, which becomes 2.
        this.isSwitchApp = 0;
    }

    public CmdChangeSourceForPIP(ISDKSourceHelper.SDKSourceItem sourceItem, Rect location, boolean
            isSwitchApp) {
        this();
        this.sourceItem = sourceItem;
        this.location = location;

        // For example, passing false yields 2, not 0.
        if (isSwitchApp) {
            this.isSwitchApp = 1;
        } else {
            this.isSwitchApp = 2;
        }
    }

    @Override
    public String toString() {
        // Prints the raw int flag, so the output shows 0, 1 or 2 rather than a boolean.
        return "CmdChangeSourceForPIP{" +
                "sourceItem=" + sourceItem +
                ", location=" + location +
                ", isSwitchApp=" + isSwitchApp +
                '}';
    }
}
