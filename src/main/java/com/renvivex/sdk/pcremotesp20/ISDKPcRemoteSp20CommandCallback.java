/*
 * Non-binder callback that receives an SP20 command as a raw byte array.
 */
package com.renvivex.sdk.pcremotesp20;

public interface ISDKPcRemoteSp20CommandCallback {

    void onHandleSp20Command(byte[] bytes);
}
