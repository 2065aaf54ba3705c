/*
 * Has no fields, so any two instances hold exactly the same empty state.
 */
package com.renvivex.sdk.internal.command.network;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdGetMac implements SDKParsable {
}
