package com.renvivex.sdk.model;

/**
 * The numbers listed beside the constants equal ordinal(), so the constants must keep this order.
 */
public enum SDKToolBarState {
    UNDEFINED, // 0: 不定义
    OPEN,      // 1: 开启
    CLOSE      // 2: 关闭
}
