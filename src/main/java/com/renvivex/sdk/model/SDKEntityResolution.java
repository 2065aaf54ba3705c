/*
 * Holds a resolution as public horizontal and vertical ints, both zero until set.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKEntityResolution implements SDKParsable {

    public int horizontal;

    public int vertical;
}
