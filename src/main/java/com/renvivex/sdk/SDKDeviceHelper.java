package com.renvivex.sdk;

import com.renvivex.sdk.interfaces.ISDKDeviceHelper;
import com.renvivex.sdk.internal.command.device.CmdDevice;
import com.renvivex.sdk.internal.command.device.CmdGetHdmiOutEncryptionEnabled;
import com.renvivex.sdk.internal.command.device.CmdGetLuxSensorValue;
import com.renvivex.sdk.internal.command.device.CmdGetPowerState;
import com.renvivex.sdk.internal.command.device.CmdGetRs232Status;
import com.renvivex.sdk.internal.command.device.CmdGetScreenStatus;
import com.renvivex.sdk.internal.command.device.CmdGetUsbItemList;
import com.renvivex.sdk.internal.command.device.CmdHasWifiModule;
import com.renvivex.sdk.internal.command.device.CmdSetHdmiOutEncryptionEnabled;
import com.renvivex.sdk.internal.command.device.CmdSetPowerState;
import com.renvivex.sdk.internal.command.device.CmdSetRs232Status;
import com.renvivex.sdk.internal.command.device.CmdSetScreenStatus;
import com.renvivex.sdk.internal.command.device.CmdSetWakeupWithSourcePluggedIn;
import com.renvivex.sdk.internal.command.device.CmdSwitchScreenStatus;
import com.renvivex.sdk.internal.command.device.SDKDeviceType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.device.RespGetPowerState;
import com.renvivex.sdk.internal.response.device.RespGetUsbItemList;
import com.renvivex.sdk.model.SDKUsbItem;
import com.renvivex.sdk.util.ParseUtil;

import java.util.List;

/**
 * 设备控制相关API类。
 */
public class SDKDeviceHelper implements ISDKDeviceHelper {

    /**
     * SDKDeviceHelper单例
     */
    public static final SDKDeviceHelper I = new SDKDeviceHelper();

    /**
     * 设置屏幕开闭状态
     *
     * @param status true-屏幕打开，false-屏幕关闭
     */
    @Override
    public void setScreenStatus(boolean status) {
        // Sets an absolute state, unlike switchScreenStatus, which sends a flip without any
        // argument.
        OpenSDK.getInstance().sendCommand(new CmdSetScreenStatus(status));
    }

    /**
     * 切换屏幕开闭状态
     */
    @Override
    public void switchScreenStatus() {
        // Carries no target state, so the outcome depends on the screen's state when the device
        // handles the command; call isScreenOn afterwards if the new state matters.
        OpenSDK.getInstance().sendCommand(new CmdSwitchScreenStatus());
    }

    /**
     * 返回屏幕是否已开启状态。
     *
     * @return true表示已开启，false表示未开启
     */
    @Override
    public boolean isScreenOn() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetScreenStatus());
        // Decoded into RespBooleanResult through decodeJSON, the same route
        // SDKConfigureHelper.isAutoUpgradeEnable uses.
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * 是否启用RS232功能
     *
     * @return 是否已启用RS232功能。
     */
    @Override
    public boolean isRS232Enable() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetRs232Status());
        // Reads the status through ParseUtil.decodeBooleanResponse, not through a response class
        // as isScreenOn does.
        return ParseUtil.decodeBooleanResponse(result);

    }

    /**
     * 设置RS232功能开启状态
     *
     * @param status 控制RS232功能是否开启状态。
     */
    @Override
    public void setRS232Status(boolean status) {
        OpenSDK.getInstance().sendCommand(new CmdSetRs232Status(status));
    }

    /**
     * 返回设备内部存储信息。
     *
     * @return 返回 {@code SDKUsbItem} 列表。
     */
    @Override
    public List<SDKUsbItem> getUsbItems() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetUsbItemList());
        // The list field of the decoded RespGetUsbItemList is returned directly, without wrapping.
        return ParseUtil.decodeJSON(result, RespGetUsbItemList.class).list;
    }

    /**
     * 是否带有Wifi模块
     *
     * @return 是否带有Wifi模块
     */
    @Override
    public boolean hasWifiModule() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdHasWifiModule());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * 光照传感器当前值。
     *
     * @return 光照传感器当前值。
     */
    @Override
    public int getCurrentLuxSensorValue() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetLuxSensorValue());
        // The sensor reading arrives as an integer from decodeIntResponse; no scaling or unit
        // conversion is applied here.
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * 设置电源状态
     *
     * @param state 电源状态，SDKPowerState
     */
    @Override
    public void setPowerState(SDKPowerState state) {
        OpenSDK.getInstance().sendCommand(new CmdSetPowerState(state));
    }

    /**
     * 获取电源状态
     *
     * @return 当前电源状态
     */
    @Override
    public SDKPowerState getPowerState() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPowerState());
        // The state is read from the powerState field of the decoded RespGetPowerState.
        return ParseUtil.decodeJSON(response, RespGetPowerState.class).powerState;
    }

    /**
     * 设置HDMI_OUT编码
     *
     * @param isOn HDMI_OUT编码开启状态，true为开，false为关
     */

    public void setHdmiOutEncryptionEnabled(boolean isOn) {
        // Returns nothing, so pair it with getHdmiOutEncryptionEnabled when the caller needs to
        // confirm the change.
        OpenSDK.getInstance().sendCommand(new CmdSetHdmiOutEncryptionEnabled(isOn));
    }

    /**
     * 获取HDMI_OUT编码状态
     *
     * @return HDMI_OUT编码是否开启
     */

    public boolean getHdmiOutEncryptionEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetHdmiOutEncryptionEnabled());
        // Read through decodeBooleanResponse, the same decoder isRS232Enable uses.
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 设置接入信号后是否唤醒
     *
     * @param isEnable 是否唤醒开关，true为开，false为关
     */
    public void setWakeupWithSourcePluggedIn(boolean isEnable) {
        // This class offers only a setter for this switch, with no matching read.
        OpenSDK.getInstance().sendCommand(new CmdSetWakeupWithSourcePluggedIn(isEnable));
    }

    /**
     * 设置系统自动休眠时间
     *
     * @param autoSleepTimeMinutes 休眠时间，单位：分钟
     */
    public int setAutoSleepTime(int autoSleepTimeMinutes) {
        // The minutes value is the CmdDevice argument. The reply is decoded as an int and returned
        // to the caller rather than dropped as in the void setters.
        SDKResponse result = OpenSDK.getInstance().sendCommand(CmdDevice.obtain(SDKDeviceType.SET_AUTO_SLEEP_TIME, autoSleepTimeMinutes));
        return ParseUtil.decodeIntResponse(result);
    }

    /**
     * 获取系统自动休眠时间
     */
    public int getAutoSleepTime() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdDevice.obtain(SDKDeviceType.GET_AUTO_SLEEP_TIME));
        // Read back with decodeIntResponse, the same decoder that setAutoSleepTime applies to its
        // reply.
        return ParseUtil.decodeIntResponse(response);
    }

    /**
     * 设置资产编号
     *
     * @param tag 资产编号
     * @return 是否设置成功
     */
    public boolean setAssetTag(String tag) {
        // The tag string is the sole argument to SET_ASSET_TAG, and the reply is decoded as a
        // boolean.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdDevice.obtain(SDKDeviceType.SET_ASSET_TAG, tag));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 获取资产编号
     *
     * @return 资产编号
     */
    public String getAssetTag() {
        // Sending and decoding happen in one expression; the result is the string that
        // decodeStringResponse extracts.
        return ParseUtil.decodeStringResponse(OpenSDK.getInstance().sendCommand(CmdDevice.obtain(SDKDeviceType.GET_ASSET_TAG)));
    }

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    public String getDeviceId() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdDevice.obtain(SDKDeviceType.GET_DEVICE_ID));
        return ParseUtil.decodeStringResponse(response);
    }
}
