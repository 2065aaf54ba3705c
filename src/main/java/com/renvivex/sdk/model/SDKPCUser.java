/*
 * Holds a user name and an mPs string as plain mutable values, set through the constructor or the
 * setters.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKPCUser implements SDKParsable {

    private String mUserName;
    private String mPs;

    /**
     * Leaves both strings null until the setters run.
     */
    public SDKPCUser() {}

    public SDKPCUser(String userName, String ps) {
        this.mUserName = userName;
        this.mPs = ps;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public String getPs() {
        return mPs;
    }

    public void setPs(String ps) {
        this.mPs = ps;
    }
}
