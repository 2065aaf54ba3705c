/*
 * Interface whose only member is a nested enum that declares no constants.
 */
package com.renvivex.sdk.interfaces;

public interface ISDKPcRemoteHelper {

    enum SDKEasiRecorderStatus {
    }
}
