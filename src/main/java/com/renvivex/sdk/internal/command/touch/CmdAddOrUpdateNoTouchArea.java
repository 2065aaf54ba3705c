/*
 * Describes a screen region where touch is blocked, keyed by a widget id, with a cable-touch flag.
 */
package com.renvivex.sdk.internal.command.touch;

import android.graphics.Rect;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdAddOrUpdateNoTouchArea implements SDKParsable {

    public int widgetId;

    public Rect area;

    public boolean isCableTouchEnable;

    private CmdAddOrUpdateNoTouchArea() {
        //do nothing
    }

    /**
     * Delegates with isCableTouchEnable set to false.
     */
    public CmdAddOrUpdateNoTouchArea(int widgetId, Rect area) {
        this(widgetId, area, false);
    }

    /**
     * The area reference is kept as given, so later changes to that Rect show here.
     */
    public CmdAddOrUpdateNoTouchArea(int widgetId, Rect area, boolean isCableTouchEnable) {
        this();
        this.widgetId = widgetId;
        this.area = area;
        this.isCableTouchEnable = isCableTouchEnable;
    }

}
