/*
 * Reply for a command that returns no value; it declares no fields.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespVoidResult implements SDKParsable {
}
