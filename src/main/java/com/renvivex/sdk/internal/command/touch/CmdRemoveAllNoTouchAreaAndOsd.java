/*
 * Has no fields, so any two instances hold exactly the same empty state.
 */
package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdRemoveAllNoTouchAreaAndOsd implements SDKParsable {
}
