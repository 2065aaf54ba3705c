/*
 * Manages touch-blocking areas and the touch and OSD state on the device through OpenSDK commands.
 * Callers name each area by their own widget id, while the service returns its own area id. The
 * map links widget id to area id, so a later removal can send the service's id. Removal by widget
 * id only works for areas added through the same instance, since each instance has its own map.
 */
package com.renvivex.sdk;

import android.graphics.Rect;

import com.renvivex.sdk.internal.command.touch.CmdAddOrUpdateNoTouchArea;
import com.renvivex.sdk.internal.command.touch.CmdGetTouchPoint;
import com.renvivex.sdk.internal.command.touch.CmdGetTouchStatus;
import com.renvivex.sdk.internal.command.touch.CmdIsOsdOn;
import com.renvivex.sdk.internal.command.touch.CmdRemoveAllNoTouchAreaAndOsd;
import com.renvivex.sdk.internal.command.touch.CmdRemoveNoTouchArea;
import com.renvivex.sdk.internal.command.touch.CmdSetOsdStatus;
import com.renvivex.sdk.internal.command.touch.CmdSetTouchStatus;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.util.ParseUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SDKTouchHelper {

    public static final SDKTouchHelper I = new SDKTouchHelper();
    /**
     * Maps widget id to service area id; entries exist only for areas the service accepted with a
     * non-negative id.
     */
    private ConcurrentMap<Integer, Integer> mWidgetIdAreaIdMap = new ConcurrentHashMap<Integer, Integer>();

    @Deprecated
    public SDKTouchHelper() {}

    /**
     * Defaults isCableTouchEnable to true.
     */
    public void addOrUpdateNoTouchArea(int noTouchAreaWidgetId, Rect rect) {
        addOrUpdateNoTouchArea(noTouchAreaWidgetId, rect, true);
    }

    /**
     * A repeat call with the same widget id overwrites the stored area id with the newest one
     * returned.
     */
    public void addOrUpdateNoTouchArea(int noTouchAreaWidgetId, Rect rect, boolean isCableTouchEnable) {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdAddOrUpdateNoTouchArea(noTouchAreaWidgetId, rect, isCableTouchEnable));
        final int areaId = ParseUtil.decodeIntResponse(response);
        // A negative id is treated as failure and nothing is stored, so a later removeNoTouchArea
        // for this widget id sends nothing.
        if (areaId < 0) {
            return;
        }
        mWidgetIdAreaIdMap.put(noTouchAreaWidgetId, areaId);
    }

    /**
     * Unknown widget ids are ignored without contacting the service, and a known entry is dropped
     * only after the remove command has been sent.
     */
    public void removeNoTouchArea(int noTouchAreaWidgetId) {
        if (!mWidgetIdAreaIdMap.containsKey(noTouchAreaWidgetId)) {
            return;
        }
        OpenSDK.getInstance().sendCommand(new CmdRemoveNoTouchArea(mWidgetIdAreaIdMap.get(noTouchAreaWidgetId)));
        mWidgetIdAreaIdMap.remove(noTouchAreaWidgetId);
    }

    /**
     * Clears the whole map as well, so no stale widget ids remain after every area is removed.
     */
    public void removeAllNoTouchAreaAndOsd() {
        OpenSDK.getInstance().sendCommand(new CmdRemoveAllNoTouchAreaAndOsd());
        mWidgetIdAreaIdMap.clear();
    }

    public boolean isOsdOn() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsOsdOn());
        return ParseUtil.decodeBooleanResponse(response);
    }

    public void postOsdStatus(boolean isOn) {
        OpenSDK.getInstance().sendCommand(new CmdSetOsdStatus(isOn));
    }

    public void setTouchStatus(boolean status) {
        OpenSDK.getInstance().sendCommand(new CmdSetTouchStatus(status));
    }

    public boolean isTouchEnable() {
        final SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetTouchStatus());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * Returns the service's integer reply as decoded, without interpreting it here.
     */
    public int getTouchPoint() {
        final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetTouchPoint());
        return ParseUtil.decodeIntResponse(response);
    }
}
