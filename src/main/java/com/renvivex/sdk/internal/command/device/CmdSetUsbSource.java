/*
 * Pairs a UsbType, whose only constant is FRONT, with an SDKUSBSource; the constructor stores both
 * as given, and either may be null.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKUSBSource;

public class CmdSetUsbSource implements SDKParsable {

    public UsbType usbType;

    public SDKUSBSource usbSource;

    public CmdSetUsbSource(UsbType usbType, SDKUSBSource usbSource) {
        this.usbType = usbType;
        this.usbSource = usbSource;
    }
}
