/*
 * Describes a scheduled power-on and power-off pair, with an enabled flag and a forced input
 * channel name.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKPowerControlTask implements SDKParsable {

    public boolean isEnabled;
    public SDKTimeTable powerOnTimeTable, powerOffTimeTable;
    /**
     * Defaults to the name of SDKSourceItem.NONE; the two- and three-argument constructors keep
     * that default, and only the four-argument one replaces it.
     */
    public String forceChannel = ISDKSourceHelper.SDKSourceItem.NONE.name();

    private SDKPowerControlTask() { }

    /**
     * Treats the schedule as enabled.
     */
    public SDKPowerControlTask(SDKTimeTable powerOnTimeTable, SDKTimeTable powerOffTimeTable) {
        this(true, powerOnTimeTable, powerOffTimeTable);
    }

    public SDKPowerControlTask(boolean isEnabled, SDKTimeTable powerOnTimeTable, SDKTimeTable powerOffTimeTable) {
        this();
        this.isEnabled = isEnabled;
        this.powerOnTimeTable = powerOnTimeTable;
        this.powerOffTimeTable = powerOffTimeTable;
    }

    public SDKPowerControlTask(boolean isEnabled, SDKTimeTable powerOnTimeTable, SDKTimeTable powerOffTimeTable, String forceChannel) {
        this(isEnabled, powerOnTimeTable, powerOffTimeTable);
        this.forceChannel = forceChannel;
    }

    @Override
    public String toString() {
        // Prints the enabled flag and both time tables on separate lines, and forceChannel is not
        // included.
        return " ENABLE: " + isEnabled + "\nPOWER ON: " + powerOnTimeTable + "\nPOWER OFF: " + powerOffTimeTable;
    }

}
