/*
 * Carries one UsbType, either FRONT (its only constant) or null, in a public field.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetUsbSource implements SDKParsable {

    public UsbType usbType;

    public CmdGetUsbSource(UsbType usbType) {
        this.usbType = usbType;
    }
}
