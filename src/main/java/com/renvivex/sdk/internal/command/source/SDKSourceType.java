/*
 * Three constants with the GET_ prefix, declared in the order all, available, visible.
 */
package com.renvivex.sdk.internal.command.source;

public enum SDKSourceType {
    GET_ALL_SOURCE_MODEL_LIST,
    GET_AVAILABLE_SOURCE_MODEL_LIST,
    GET_VISIBLE_SOURCE_MODEL_LIST
}
