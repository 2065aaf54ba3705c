/*
 * Interface whose only member is a nested listener that receives an SDKUpgradeResult.
 */
package com.renvivex.sdk.interfaces;

import com.renvivex.sdk.model.SDKUpgradeResult;

public interface ISDKSystemHelper {

    interface OnUpgradeResult {
        void onUpgradeResult(SDKUpgradeResult result);
    }
}
