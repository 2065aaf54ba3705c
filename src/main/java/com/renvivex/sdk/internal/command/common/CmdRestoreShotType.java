/*
 * Empty class implementing SDKParsable; its instances carry no state beyond their type.
 */
package com.renvivex.sdk.internal.command.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdRestoreShotType implements SDKParsable {
}
