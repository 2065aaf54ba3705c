package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.configure.CmdConfigure;
import com.renvivex.sdk.internal.command.configure.CmdGetAutoUpgrade;
import com.renvivex.sdk.internal.command.configure.CmdGetDeviceAliasName;
import com.renvivex.sdk.internal.command.configure.CmdGetMachineSN;
import com.renvivex.sdk.internal.command.configure.CmdGetNoSignalTime;
import com.renvivex.sdk.internal.command.configure.CmdGetToolBarState;
import com.renvivex.sdk.internal.command.configure.CmdIsWakeOnLanEnabled;
import com.renvivex.sdk.internal.command.configure.CmdSetAutoUpgrade;
import com.renvivex.sdk.internal.command.configure.CmdSetDeviceAliasName;
import com.renvivex.sdk.internal.command.configure.CmdSetNoSignalTime;
import com.renvivex.sdk.internal.command.configure.CmdSetToolBarState;
import com.renvivex.sdk.internal.command.configure.CmdSetWakeOnLanEnable;
import com.renvivex.sdk.internal.command.configure.SDKConfigureType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.internal.response.configure.RespGetToolBarState;
import com.renvivex.sdk.internal.response.configure.RespGetToolbarType;
import com.renvivex.sdk.model.SDKToolBarState;
import com.renvivex.sdk.model.SDKToolbarType;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.RLog;

/**
 * OpenSDK 配置项设置帮助类。
 */
public class SDKConfigureHelper {

    /**
     * SDKConfigureHelper单例
     */
    public static final SDKConfigureHelper I = new SDKConfigureHelper();

    /**
     * 开启或关闭自动升级功能。
     *
     * @param update true表示开启自动升级，false表示关闭自动升级。
     */
    public void setAutoUpgrade(boolean update) {
        // OpenSDK is looked up on every call rather than cached, so each method uses whatever
        // instance getInstance returns at that moment.
        OpenSDK.getInstance().sendCommand(new CmdSetAutoUpgrade(update));
    }

    /**
     * 返回是否开启自动升级功能。
     *
     * @return true为开启自动升级，false为未开启自动升级。
     */
    public boolean isAutoUpgradeEnable() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetAutoUpgrade());
        // The reply is mapped onto RespBooleanResult and only its result value is returned;
        // nothing else in the response reaches the caller.
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * 获取设备别名。
     *
     * @return 设备别名。
     */
    public String getDeviceAliasName() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetDeviceAliasName());
        // Same request-then-decode pattern as isAutoUpgradeEnable, but the reply is mapped onto
        // RespStringResult.
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 设置设备别名。
     *
     * @param deviceAliasName 设备别名。
     */
    public void setDeviceAliasName(String deviceAliasName) {
        // The name is passed exactly as given; this side does no length or null check before
        // sending.
        OpenSDK.getInstance().sendCommand(new CmdSetDeviceAliasName(deviceAliasName));
    }

    /**
     * 获取设备SN
     *
     * @return SN
     */
    public String getMachineSN() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMachineSN());
        // Shares RespStringResult with getDeviceAliasName; only the command type tells the two
        // requests apart.
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * 设置无信号休眠时间。
     *
     * @param seconds 无信号休眠时间。单位：秒
     */
    public void setNoSignalSleepTime(int seconds) {
        // Seconds go out unchanged; no range check is made here, so zero or negative values reach
        // the device as they are.
        OpenSDK.getInstance().sendCommand(new CmdSetNoSignalTime(seconds));
    }

    /**
     * 获取无信号休眠时间。
     *
     * @return 无信号休眠时间。
     */
    public int getNoSignalSleepTime() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetNoSignalTime());
        // Unlike the boolean and string getters above, the value is taken from the result field
        // directly instead of through getResult.
        return ParseUtil.decodeJSON(response, RespIntegerResult.class).result;
    }

    /**
     * 获取触摸按键是否打开状态。
     *
     * @return 0:不定义（存在安全隐患） 1:开启 2:关闭
     */
    @Deprecated
    public int getToolBarCallValue() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetToolBarState());
        // The number returned is the ordinal of the decoded SDKToolBarState constant, its position
        // in the enum declaration, so reordering that enum changes what callers receive.
        // setToolBarCallValue indexes with the same position, so a value read here and turned into
        // a string selects the same constant when passed back.
        return ParseUtil.decodeJSON(response, RespGetToolBarState.class).toolBarState.ordinal();
    }

    /**
     * 设置触摸按键是否打开状态。
     *
     * @param flag 开启状态：0-不定义(存在安全隐患) 1-打开 2-关闭
     */
    @Deprecated
    public void setToolBarCallValue(String flag) {
        try {
            // The flag is parsed and used as an index into SDKToolBarState.values(); for example
            // "1" picks the second declared constant. A non-numeric or null flag throws
            // NumberFormatException. An index outside the enum, such as "-1" or one equal to the
            // constant count, throws ArrayIndexOutOfBoundsException, which the catch accepts as an
            // IndexOutOfBoundsException.
            OpenSDK.getInstance().sendCommand(new CmdSetToolBarState(SDKToolBarState.values()[Integer.valueOf(flag)]));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            // Bad input is only logged: no command is sent, and the caller gets no exception or
            // return value to detect it.
            RLog.e("SDKConfigureHelper", e);
        }
    }

    /**
     * 设置开机时需要唤醒的触摸屏类型。
     *
     * @param toolbarType 开机时需要唤醒的触摸屏类型。
     */
    public void setToolbarType(SDKToolbarType toolbarType) {
        // Uses the generic CmdConfigure form, passing the enum as the argument next to the
        // SET_TOOL_BAR_TYPE tag.
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.SET_TOOL_BAR_TYPE, toolbarType));
    }

    /**
     * 获取开机时需要唤醒的触摸屏类型。
     *
     * @return 开机时需要唤醒的触摸屏类型。
     */
    public SDKToolbarType getToolbarType() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_TOOL_BAR_TYPE));
        // The result is the toolbarType field of the decoded RespGetToolbarType.
        return ParseUtil.decodeJSON(response, RespGetToolbarType.class).toolbarType;
    }

    /**
     * 是否已开启WOL功能
     *
     * @return 是否已开启WOL功能。
     */
    public boolean isWakeOnLanEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsWakeOnLanEnabled());
        // Decoding goes through ParseUtil.decodeBooleanResponse rather than decodeJSON with a
        // response class.
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 开启/关闭WOL功能
     *
     * @param isEnabled true-开启，false-关闭
     */
    public void setWakeOnLanEnable(boolean isEnabled) {
        OpenSDK.getInstance().sendCommand(new CmdSetWakeOnLanEnable(isEnabled));
    }

    /**
     * 是否已开启护眼模式
     *
     * @return 是否已开启护眼模式
     */
    public boolean isEyeCareEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_EYE_CARE_MODE_STATE));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 开启/关闭护眼模式
     *
     * @param isEnable true-开启，false-关闭
     */
    public void setEyeCareEnable(boolean isEnable) {
        // The flag is the obtain argument for SET_EYE_CARE_MODE_STATE, the write counterpart of
        // the GET tag used in isEyeCareEnabled.
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.SET_EYE_CARE_MODE_STATE, isEnable));
    }

    /**
     * 配置项设值
     *
     * @param key   key
     * @param value value
     * @return 是否设置成功
     */
    public boolean setConfiguration(String key, String value) {
        // Key and value travel together as a two-element String array with the key first; the
        // order must match what the receiving side reads for SET_CONFIGURATION.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.SET_CONFIGURATION, new String[]{key, value}));
        // Unlike the other setters in this class, this one decodes the reply and hands the boolean
        // back to the caller.
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 获取配置项
     *
     * @param key key
     * @return 配置项的值
     */
    public String getConfiguration(String key) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_CONFIGURATION, key));
        // Only the key is sent; the value comes back as a string through decodeStringResponse.
        return ParseUtil.decodeStringResponse(response);
    }

    /**
     * 获取锁屏密码
     */
    public String getScreenLockPassword() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.GET_SCREEN_LOCK_PWD));
        return ParseUtil.decodeStringResponse(response);
    }

    /**
     * 设置锁屏密码
     */
    public void setScreenLockPassword(String pwd) {
        // The password string is the sole argument to SET_SCREEN_LOCK_PWD and is sent as given.
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.SET_SCREEN_LOCK_PWD, pwd));
    }

    /**
     * 清除锁屏密码
     */
    public void clearScreenLockPassword() {
        // Takes no argument; the CLEAR_SCREEN_LOCK_PWD tag alone identifies the request.
        OpenSDK.getInstance().sendCommand(CmdConfigure.obtain(SDKConfigureType.CLEAR_SCREEN_LOCK_PWD));
    }
}
