/*
 * Pairs a PASS, FAIL or NOT_DEFINE status with free text for one hardware check.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class HardwareInfo implements SDKParsable {

    public enum HardwareStatus {
        PASS,
        FAIL,
        NOT_DEFINE,
    }

    private HardwareStatus mStatus;
    private String mInfo;

    private HardwareInfo() {
    }

    public HardwareInfo(HardwareStatus status) {
        this(status, "");
    }

    public HardwareInfo(HardwareStatus status, String info) {
        this();

        // A null status becomes FAIL and a null info becomes "". The setters below store what they
        // are given, including null.
        mStatus = status == null ? HardwareStatus.FAIL : status;
        mInfo = info == null ? "" : info;
    }

    public HardwareStatus getStatus() {
        return mStatus;
    }

    public void setStatus(HardwareStatus status) {
        mStatus = status;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }
}
