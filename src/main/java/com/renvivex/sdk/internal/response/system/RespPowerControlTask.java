/*
 * Reply holding one SDKPowerControlTask in the public field task, null until it is set.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPowerControlTask;

public class RespPowerControlTask implements SDKParsable {

    public SDKPowerControlTask task;
}
