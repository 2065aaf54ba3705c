/*
 * Carries one key press as a key code plus an event type, and declares int key-code constants
 * grouped by numeric range. The getter and setter of the event type both carry the JSON name
 * "type", so fastjson reads and writes it under that key, while the key code keeps its default
 * property name. The constants are plain ints with no lookup, so nothing here checks that a
 * received code is one of them.
 */
package com.renvivex.sdk.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.renvivex.sdk.internal.model.SDKParsable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SDKKeyEvent implements SDKParsable {
    /**
     * The 5000 range holds these three codes; the other groups sit at 2004–2027, 3101–3129 and
     * 4301–4319.
     */
    public static final int KEYCODE_RENVIVEX_POWER = 5000;
    public static final int KEYCODE_EASI_RECORDER = 5001;
    public static final int KEYCODE_VS_MOUSE_RIGHT = 5002;

    public static final int KEYCODE_SMODE = 2004;
    public static final int KEYCODE_FAC_NICAM = 2027;
    public static final int KEYCODE_FAC_F_1 = 3123;
    public static final int KEYCODE_FAC_F_2 = 3124;
    public static final int KEYCODE_FAC_F_3 = 3125;
    public static final int KEYCODE_FAC_F_4 = 3126;
    public static final int KEYCODE_FAC_F_5 = 3127;
    public static final int KEYCODE_FAC_F_6 = 3128;
    public static final int KEYCODE_FAC_F_7 = 3129;
    public static final int KEYCODE_FAC_DOT = 3101;
    public static final int KEYCODE_FAC_MENU = 3104;
    public static final int KEYCODE_FAC_SETUP = 3107;
    public static final int KEYCODE_FAC_DTV = 3106;
    public static final int KEYCODE_FAC_INPUT = 3108;
    public static final int KEYCODE_FAC_AUTO = 3103;
    public static final int KEYCODE_FAC_MEDIA = 3109;
    public static final int KEYCODE_FAC_ZOOM = 3112;
    public static final int KEYCODE_FAC_TEXT = 3111;
    public static final int KEYCODE_FAC_EPG = 3115;
    public static final int KEYCODE_FAC_PVR = 3114;
    public static final int KEYCODE_FAC_JIAOZHENG_1 = 3113;
    public static final int KEYCODE_FAC_PINGCAN_1 = 3118;
    public static final int KEYCODE_FAC_PINGCAN_2 = 3119;
    public static final int KEYCODE_FAC_RESET = 3121;
    public static final int KEYCODE_FAC_VERSION = 3122;
    public static final int KEYCODE_CVT_FAC_BURN = 4308;

    public static final int KEYCODE_CVT_FAC_RED = 4309;
    public static final int KEYCODE_CVT_FAC_GREEN = 4310;
    public static final int KEYCODE_CVT_FAC_YELLOW = 4311;
    public static final int KEYCODE_CVT_FAC_BLUE = 4312;
    public static final int KEYCODE_CVT_FAC_F1 = 4313;
    public static final int KEYCODE_CVT_FAC_F2 = 4314;
    /**
     * F3 is 4319 rather than the next number after F2; 4315 is not assigned in this class.
     */
    public static final int KEYCODE_CVT_FAC_F3 = 4319;
    public static final int KEYCODE_CVT_FAC_CHANNEL_SERACH = 4316;
    public static final int KEYCODE_CVT_FAC_VERSION = 4317;
    public static final int KEYCODE_CVT_FAC_RESET = 4318;
    public static final int KEYCODE_BENQ_IR_MOUSE = 4307;
    /**
     * At 4, this code lies far outside the 43xx range used by the other CVT codes.
     */
    public static final int KEYCODE_CVT_FAC_DELIVER = 4;

    public static final int KEYCODE_CVT_PC_VGA = 4304;
    /**
     * Has the same value, 4304, as KEYCODE_CVT_PC_VGA, so a key code of 4304 matches both in a
     * comparison.
     */
    public static final int KEYCODE_CVT_PC_SPACE = 4304;
    public static final int KEYCODE_CVT_PC_WINDOWS = 4303;
    public static final int KEYCODE_CVT_PC_ALTF4 = 4306;

    public static final int KEYCODE_CVT_ONEKEY_BLACK = 4301;
    public static final int KEYCODE_CVT_ONEKEY_NOTE = 4302;
    public static final int KEYCODE_CVT_PC_ALTTAB = 4305;

    /**
     * Has the same value, 4303, as KEYCODE_CVT_PC_WINDOWS, so the two cannot be told apart from
     * the key code alone.
     */
    public static final int KEYCODE_CVT_POWER = 4303;

    private int mKeyCode;
    private int mKeyEventType;

    /**
     * Leaves both ints at 0, and an event type of 0 equals CLICKED.
     */
    private SDKKeyEvent() {
    }

    /**
     * The type annotation is on this parameter only; setKeyEventType accepts any int.
     */
    public SDKKeyEvent(int keyCode, @SDKKeyEventType int keyEventType) {
        mKeyCode = keyCode;
        mKeyEventType = keyEventType;
    }

    public int getKeyCode() {
        return mKeyCode;
    }

    public void setKeyCode(int keyCode) {
        mKeyCode = keyCode;
    }

    @JSONField(name = "type")
    public int getKeyEventType() {
        return mKeyEventType;
    }

    @JSONField(name = "type")
    public void setKeyEventType(int keyEventType) {
        mKeyEventType = keyEventType;
    }

    /**
     * CLASS retention keeps the annotation in the class file but not at runtime, so reflection
     * cannot see it. It constrains nothing when the code runs.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface SDKKeyEventType {
        int CLICKED = 0;
        int LONG_CLICKED = 1;
    }
}
