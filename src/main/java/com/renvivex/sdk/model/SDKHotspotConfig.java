/*
 * Model type marked SDKParsable that declares no fields or methods here.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKHotspotConfig implements SDKParsable {
}
