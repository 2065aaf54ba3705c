package com.renvivex.sdk.internal.model;

/**
 * Marks the commands, responses and models that travel between the SDK and its service as JSON.
 */
public interface SDKParsable {
}
