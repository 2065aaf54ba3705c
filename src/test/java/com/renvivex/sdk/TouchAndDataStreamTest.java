/*
 * Checks the touch helper's requests and how data pushed by the display is decoded for registered
 * callbacks, and that the data service registrations are made again after a reconnect.
 * display.push delivers a JSON array of arguments to every registered callback that has a method
 * of that name, converting each element to the parameter type. It delivers the text as it is to
 * event callbacks whose type matches the name.
 */
package com.renvivex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.renvivex.sdk.interfaces.ISDKMediaDataCallback;
import com.renvivex.sdk.mcu.SDKMcuDataManager;
import com.renvivex.sdk.pcremotesp20.SDKPCRemoteSp20Command;
import com.renvivex.sdk.sensor.SDKSensorManager;
import com.renvivex.sdk.touch.SDKTouch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TouchAndDataStreamTest extends ConnectedDisplay {
    /**
     * Collects, in push order, what each data callback received, written as text.
     */
    private final List<String> got = new ArrayList<>();

    @Test
    public void noTouchAreasOsdTouchSwitchAndPushedTouchData() throws Exception {
        SDKTouchHelper helper = SDKTouchHelper.I;
        // The display's result, 9, becomes the area's id. removeNoTouchArea(5) then sends areaId
        // 9, not 5.
        display.answer("CmdAddOrUpdateNoTouchArea", "{\"result\":9}");
        helper.addOrUpdateNoTouchArea(5, new Rect(1, 2, 30, 40));
        assertEquals(new Rect(1, 2, 30, 40), display.request("CmdAddOrUpdateNoTouchArea").getObject("area", Rect.class));
        // isCableTouchEnable is sent as true even though the call does not pass it.
        assertTrue(display.request("CmdAddOrUpdateNoTouchArea").getBooleanValue("isCableTouchEnable"));
        helper.removeNoTouchArea(5);
        assertEquals(9, display.request("CmdRemoveNoTouchArea").getIntValue("areaId"));
        helper.postOsdStatus(true);
        assertTrue(display.request("CmdSetOsdStatus").getBooleanValue("isOn"));
        helper.setTouchStatus(false);
        display.answer("CmdGetTouchStatus", "{\"result\":true}");
        assertTrue(helper.isTouchEnable());
        display.answer("CmdGetTouchPoint", "{\"result\":20}");
        assertEquals(20, helper.getTouchPoint());

        List<Object> data = new ArrayList<>();
        assertTrue(SDKTouch.getInstance().registerCallBack("touch-test", data::add));
        assertTrue(SDKTouch.getInstance().registerTouchEventCallBack("touch-test", data::add));
        // The string is read as x-y pairs separated by commas, so "20-40,54-198" gives the points
        // (20,40) and (54,198), and 2 is the point count.
        display.push("onGetTouchData", "[\"20-40,54-198\", 2, 1]");
        // The array [0, 10, 20] becomes a MotionEvent with action 0 at x 10 and y 20, so getX
        // below gives 10.
        display.push("onGetTouchEventData", "[[0, 10, 20]]");
        assertEquals(Arrays.asList(new Point(20, 40), new Point(54, 198)), ReflectionHelpers.getField(data.get(0), "mTouchCoordinateX"));
        assertEquals(2, (int) ReflectionHelpers.getField(data.get(0), "mTouchPointCount"));
        assertEquals(10f, ((MotionEvent) data.get(1)).getX(), 0f);
    }

    @Test
    public void dataServicesDeliverWhatIsPushedAndAreRegisteredAgainOnReconnect() throws Exception {
        SDKSensorManager.getInstance().registerCallBack("sensor-test", (values, time) -> got.add(Arrays.toString(values) + " " + time));
        SDKMcuDataManager.getInstance().registerCallBack("mcu-test", new int[]{1}, new byte[]{2},
                (type, main, sub, bytes) -> got.add(type + " " + main + " " + sub + " " + Arrays.toString(bytes)));
        SDKPCRemoteSp20Command.getInstance().registerCallBack("sp20-test", bytes -> got.add(new String(bytes)));
        SDKMediaDataManager.getInstance().registerCallback("media-test", new ISDKMediaDataCallback() {
            public void onGetScreenData(byte[] bytes) { got.add(Arrays.toString(bytes)); }
            public void onError(int code, String reason) { got.add(code + " " + reason); }
        });
        // The first six numbers reach the callback as float values and the seventh, 77, as the
        // time.
        display.push("onSensorChanged", "[1, 2, 3, 4, 5, 6, 77]");
        // The mcu callback receives type 1, main 2, sub 3 and the bytes 9 and 8.
        display.push("onGetMcuData", "[1, 2, 3, [9, 8]]");
        display.push("onHandleSp20Command", "[\"hi\"]");
        display.push("onGetScreenData", "[[7]]");
        display.push("onError", "[5, \"bad\"]");
        assertEquals(Arrays.asList("[1.0, 2.0, 3.0, 4.0, 5.0, 6.0] 77", "1 2 3 [9, 8]", "hi", "[7]", "5 bad"), got);

        OpenSDK.getInstance().disconnect();
        // received is cleared between disconnect and connect, so the checks below see only the
        // registrations made again on reconnect.
        display.received.clear();
        OpenSDK.getInstance().connect(RuntimeEnvironment.getApplication());
        for (String registration : new String[]{"sensor_service sensor-test", "mcu_data_service mcu-test",
                "pcremote_sp20 sp20-test", "opensdk_media_data media-test"}) {
            assertTrue(registration, display.received.contains("registerCallBack " + registration));
        }
    }
}
