/*
 * Empty class implementing SDKParsable; its instances carry no state beyond their type.
 */
package com.renvivex.sdk.internal.command.timer;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSyncSystemTimeToRTC implements SDKParsable {
}
