/*
 * Device-control interface that pairs getters and setters for screen, RS232 and power state with
 * queries for USB items, a lux reading and a Wi-Fi flag. Its three nested enums declare no
 * constants.
 */
package com.renvivex.sdk.interfaces;

import com.renvivex.sdk.model.SDKUsbItem;

import java.util.List;

public interface ISDKDeviceHelper {

    enum SDKPowerState {
    }

    enum SDKProjector {
    }

    enum WeigandType {
    }

    void setScreenStatus(boolean status);

    void switchScreenStatus();

    boolean isScreenOn();

    boolean isRS232Enable();

    void setRS232Status(boolean status);

    List<SDKUsbItem> getUsbItems();

    boolean hasWifiModule();

    int getCurrentLuxSensorValue();

    void setPowerState(SDKPowerState state);

    SDKPowerState getPowerState();
}
