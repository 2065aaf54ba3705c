/*
 * Collects four HardwareInfo entries for network-related hardware, and every setter returns the
 * same object, so a caller can fill it in one chained expression.
 */
package com.renvivex.sdk.model;

public class SDKNetworkInfo {

    private HardwareInfo mUsbPhyMacStatus;
    private HardwareInfo mCableNetWorkMac;
    private HardwareInfo mMac8152;
    private HardwareInfo mMac8153;

    public HardwareInfo getUsbPhyMacStatus() {
        return mUsbPhyMacStatus;
    }

    /**
     * Returning this allows new SDKNetworkInfo().setUsbPhyMacStatus(a).setMac8152(b), and any
     * entry never set stays null, so readers must check each getter's result.
     */
    public SDKNetworkInfo setUsbPhyMacStatus(HardwareInfo usbPhyMacStatus) {
        mUsbPhyMacStatus = usbPhyMacStatus;
        return this;
    }

    public HardwareInfo getCableNetWorkMac() {
        return mCableNetWorkMac;
    }

    public SDKNetworkInfo setCableNetWorkMac(HardwareInfo cableNetWorkMac) {
        mCableNetWorkMac = cableNetWorkMac;
        return this;
    }

    public HardwareInfo getMac8152() {
        return mMac8152;
    }

    public SDKNetworkInfo setMac8152(HardwareInfo mac8152) {
        mMac8152 = mac8152;
        return this;
    }

    public HardwareInfo getMac8153() {
        return mMac8153;
    }

    public SDKNetworkInfo setMac8153(HardwareInfo mac8153) {
        mMac8153 = mac8153;
        return this;
    }
}
