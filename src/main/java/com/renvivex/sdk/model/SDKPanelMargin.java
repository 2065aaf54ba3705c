/*
 * Stores four panel margins, using -1 on every side to mean that no margin is set.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 面板边距
 */
public class SDKPanelMargin implements SDKParsable {

    public int top = -1, left = -1, bottom = -1, right = -1;

    /**
     * 为空的面板边距
     *
     * @return 面板边距
     */
    public static SDKPanelMargin nullValue() {
        return new SDKPanelMargin();
    }

    private SDKPanelMargin() { }

    /**
     * Arguments go in the order top, left, bottom, right.
     */
    public SDKPanelMargin(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    /**
     * True only when all four sides are -1, so a margin of (0, -1, -1, -1) is not null.
     */
    public boolean isNull() {
        return top == -1 && left == -1 && bottom == -1 && right == -1;
    }

    @Override
    public String toString() {
        return "[PanelMargin] top: " + top + " left: " + left + " bottom: " + bottom + " right: " + right;
    }

}
