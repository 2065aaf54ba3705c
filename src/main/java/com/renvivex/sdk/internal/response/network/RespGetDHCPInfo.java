/*
 * Response wrapping one DHCP info object; the constructor and setter store it by reference and the
 * getter returns that same instance.
 */
package com.renvivex.sdk.internal.response.network;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKDhcpInfo;

public class RespGetDHCPInfo implements SDKParsable {

    private SDKDhcpInfo mDhcpInfo;

    private RespGetDHCPInfo() {
    }

    public RespGetDHCPInfo(SDKDhcpInfo dhcpInfo) {
        this();
        mDhcpInfo = dhcpInfo;
    }

    public SDKDhcpInfo getDhcpInfo() {
        return mDhcpInfo;
    }

    public void setDhcpInfo(SDKDhcpInfo dhcpInfo) {
        mDhcpInfo = dhcpInfo;
    }
}
