package com.renvivex.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.renvivex.sdk.interfaces.ISDKSystemHelper;
import com.renvivex.sdk.internal.command.configure.CmdGetAutoUpgrade;
import com.renvivex.sdk.internal.command.configure.CmdGetDeviceAliasName;
import com.renvivex.sdk.internal.command.configure.CmdGetMachineSN;
import com.renvivex.sdk.internal.command.configure.CmdGetNoSignalTime;
import com.renvivex.sdk.internal.command.configure.CmdSetAutoUpgrade;
import com.renvivex.sdk.internal.command.configure.CmdSetDeviceAliasName;
import com.renvivex.sdk.internal.command.configure.CmdSetMachineSN;
import com.renvivex.sdk.internal.command.configure.CmdSetNoSignalTime;
import com.renvivex.sdk.internal.command.device.CmdGetIRLockStatus;
import com.renvivex.sdk.internal.command.device.CmdGetKeyLockStatus;
import com.renvivex.sdk.internal.command.device.CmdGetLedLogoStatus;
import com.renvivex.sdk.internal.command.device.CmdGetRs232Status;
import com.renvivex.sdk.internal.command.device.CmdGetScreenStatus;
import com.renvivex.sdk.internal.command.device.CmdGetUsbItemList;
import com.renvivex.sdk.internal.command.device.CmdGetUsbSource;
import com.renvivex.sdk.internal.command.device.CmdHasWifiModule;
import com.renvivex.sdk.internal.command.device.CmdSetIRLockStatus;
import com.renvivex.sdk.internal.command.device.CmdSetKeyLockStatus;
import com.renvivex.sdk.internal.command.device.CmdSetLedLogoStatus;
import com.renvivex.sdk.internal.command.device.CmdSetRs232Status;
import com.renvivex.sdk.internal.command.device.CmdSetScreenStatus;
import com.renvivex.sdk.internal.command.device.CmdSetUsbSource;
import com.renvivex.sdk.internal.command.device.UsbType;
import com.renvivex.sdk.internal.command.module.CmdGetPcStatus;
import com.renvivex.sdk.internal.command.network.CmdGetMac;
import com.renvivex.sdk.internal.command.network.CmdIsCableNetworkConnected;
import com.renvivex.sdk.internal.command.system.CmdExecShellCommand;
import com.renvivex.sdk.internal.command.system.CmdFreezeScreen;
import com.renvivex.sdk.internal.command.system.CmdGetAddedTaskIDs;
import com.renvivex.sdk.internal.command.system.CmdGetMaxSupportedPowerControlTaskNumber;
import com.renvivex.sdk.internal.command.system.CmdGetPowerControlTask;
import com.renvivex.sdk.internal.command.system.CmdInstallAPK;
import com.renvivex.sdk.internal.command.system.CmdPowerControlTask;
import com.renvivex.sdk.internal.command.system.CmdPowerOff;
import com.renvivex.sdk.internal.command.system.CmdReboot;
import com.renvivex.sdk.internal.command.system.CmdRemovePowerControlTask;
import com.renvivex.sdk.internal.command.system.CmdResetSystem;
import com.renvivex.sdk.internal.command.system.CmdSendKeyEvent;
import com.renvivex.sdk.internal.command.system.CmdSystem;
import com.renvivex.sdk.internal.command.system.CmdUninstallAPK;
import com.renvivex.sdk.internal.command.system.CmdUpgradeMcu;
import com.renvivex.sdk.internal.command.system.CmdUpgradeOta;
import com.renvivex.sdk.internal.command.system.CmdUpgradeTouch;
import com.renvivex.sdk.internal.command.system.SDKSystemType;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetAndroidVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetBoardType;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetEdidChecksum;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetEncryptedDeviceName;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetEp9461Version1;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetEp9461Version2;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetHdcp1;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetHdcp2;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetLvds;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMainCodeVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMcuVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetMultiPointsWriting;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetPanelVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetProductVersion;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetPs175Version;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetTouchVersion;
import com.renvivex.sdk.internal.command.timer.CmdSyncSystemTimeToRTC;
import com.renvivex.sdk.internal.command.touch.CmdGetTouchStatus;
import com.renvivex.sdk.internal.command.touch.CmdSetOsdStatus;
import com.renvivex.sdk.internal.command.touch.CmdSetTouchStatus;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.internal.response.device.RespGetUsbItemList;
import com.renvivex.sdk.internal.response.device.RespGetUsbSource;
import com.renvivex.sdk.internal.response.module.RespGetPcStatus;
import com.renvivex.sdk.internal.response.system.RespGetAllSystemLocales;
import com.renvivex.sdk.internal.response.system.RespGetUpgradeResult;
import com.renvivex.sdk.internal.response.system.RespPowerControlTask;
import com.renvivex.sdk.internal.response.system.RespShellCommand;
import com.renvivex.sdk.model.SDKCallback;
import com.renvivex.sdk.model.SDKLocaleInfo;
import com.renvivex.sdk.model.SDKPCStatus;
import com.renvivex.sdk.model.SDKPowerControlTask;
import com.renvivex.sdk.model.SDKSystemTime;
import com.renvivex.sdk.model.SDKUSBSource;
import com.renvivex.sdk.model.SDKUsbItem;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.vtv.impl.ScreenRecordHelper;

import java.util.List;

/**
 * This class provides many APIs to help you manage the device.
 * You can install or uninstall an app here.
 * Reboot or power off the machine.
 * Get the device version such as Android version/mcu version/touch version .etc.
 * Freeze the screen.
 * Enable or disable touch function/remote control lock.
 * Upgrade your device to a newer version
 */

public class SDKSystemHelper implements ISDKSystemHelper {

    /**
     * Shared singleton instance; the class holds only the lazily created screenshot helper as
     * state.
     */
    public static final SDKSystemHelper I = new SDKSystemHelper();
    /**
     * Null until the first getScreenShot call; only the deprecated screenshot methods touch it.
     */
    private InternalScreenShotHelper mScreenShotHelper;

    /**
     * Install an APK from the given SD card path.
     * @SeeAlso installAPKSilent()
     * @param path the absolute path name in SD card of the APK installation file.
     * @return  Returns true for install success, false otherwise.
     */

    public boolean installAPK(String path) {
        // Blocking call: sendCommand waits for the response, and the false flag selects the
        // non-silent install path.
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdInstallAPK(path, false));
        // The boolean comes from the decoded response object; if decoding yields null this line
        // throws rather than returning false.
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * Silent installs an APK from the given path.
     * The APK files is recommended to reside on SD card.
     * @param path the absolute path name of the APK installation file.
     * @return  Returns true for install success, false otherwise.
     */
    public boolean installAPKSilent(String path) {
        // Same command as installAPK but with the silent flag set to true.
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdInstallAPK(path, true));
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * Silent installs an APK from the given path, with a given action.
     * @param path the absolute path name of the APK installation file.
     * @param action the action passed along with the install command.
     *
     * @return  Returns true for install success, false otherwise.
     */
    public boolean installAPKSilent(String path, String action) {
        // The action is forwarded with the silent flag set to true; there is no non-silent variant
        // that takes an action.
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdInstallAPK(path, action, true));
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * Uninstall an APK file from the given package name
     * @param packageName  package name to uninstall.
     * @return Returns true for uninstall success, false otherwise.
     *
     */
    public boolean uninstallAPK(String packageName) {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdUninstallAPK(packageName));
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * Begins to capture the device screen, notice that this function is time consuming,
     * you better call this method in worker thread.
     * @param context any valid application context.
     *
     * @return Returns the capture result as a bitmap with ARGB_8888 encoding.
     *
     * @deprecated please use
     * {@link SDKScreenShotHelper#screenShot(Context, boolean, boolean)} instead.
     */
    @Deprecated
    public Bitmap getScreenShot(Context context) {
        // Defaults to a non-4K capture, which then defaults to compression enabled.
        return getScreenShot(context, false);
    }

    /**
     * Begins to capture the device screen, notice that this function is time consuming,
     * you better call this method in worker thread.
     * @param context any valid application context.
     * @param support4K true for take 4k screen shot, wisdom board only
     *
     * @return Returns the capture result as a bitmap with ARGB_8888 encoding.
     *
     * @deprecated please use
     * {@link SDKScreenShotHelper#screenShot(Context, boolean, boolean)} instead.
     */
    @Deprecated
    public Bitmap getScreenShot(Context context, boolean support4K) {
        // Compression defaults to true, matching the documented default.
        return getScreenShot(context, support4K, true);
    }

    /**
     * Begins to capture the device screen, notice that this function is time consuming,
     * you better call this method in worker thread.
     * @param context any valid application context.
     * @param support4K true for take 4k screen shot, wisdom board only
     * @param compress true to compress the captured screen, default by true
     *
     * @return Returns the capture result as a bitmap with ARGB_8888 encoding.
     *
     * @deprecated please use
     * {@link SDKScreenShotHelper#screenShot(Context, boolean, boolean)} instead.
     */
    @Deprecated
    public Bitmap getScreenShot(Context context, boolean support4K, boolean compress) {
        // The helper is created lazily on first use and reused afterwards; this check is not
        // synchronized, so two threads calling at once can each create one.
        if (mScreenShotHelper == null) {
            mScreenShotHelper = new InternalScreenShotHelper();
        }
        // The helper's own flag is the inverse of support4K, so passing true here asks for a
        // non-4K capture; keep the negation if the parameter order changes.
        return mScreenShotHelper.screenShot(context, !support4K, compress);
    }

    /**
     * Simulate a key press with the given key code.
     * In most cases, it is SDKKeyCode values.
     * @param keyCode the key code select from KeyEvent KEYCODE_* or SDKKeyCode KEYCODE_SDK_*
     */
    public void sendKeyEvent(int keyCode) {
        OpenSDK.getInstance().sendCommand(new CmdSendKeyEvent(keyCode));
    }

    /**
     * Reset the system
     *
     */
    public void resetSystem(final SDKCallback.OnInitSystemFinished callback) {
        // The one-argument form always clears data; callers that must keep internal storage need
        // the two-argument overload.
        resetSystem(true, callback);
    }

    /**
     * factory reset the system
     *
     * @param isClearData true if need to delete all data in internal SDCard
     */
    public void resetSystem(boolean isClearData, final SDKCallback.OnInitSystemFinished callback) {
        // Posted rather than sent, so this returns at once and the result arrives later through
        // the callback.
        OpenSDK.getInstance().postCommand(new CmdResetSystem(isClearData), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                // A null callback is allowed; the response is then neither decoded nor reported.
                if (callback != null) {
                    RespBooleanResult result = ParseUtil.decodeJSON(response, RespBooleanResult.class);
                    callback.onInitSystemFinished(result.getResult());
                }
            }
        });
    }

    /**
     * Freeze the screen, It will display the latest screen shot.
     * Touch function is disabled immediately.
     * @deprecated please use {@link SDKScreenLockHelper#freeze()} instead.
     */
    @Deprecated
    public void freezeScreen() {
        OpenSDK.getInstance().sendCommand(new CmdFreezeScreen());
    }

    /**
     * upgrade ota
     *
     * @param path         memory card path
     * @param callback     receives the upgrade result
     */
    public void upgradeOta(String path, final OnUpgradeResult callback) {
        // Asynchronous like the other upgrade calls; the outcome is only visible through the
        // callback.
        OpenSDK.getInstance().postCommand(new CmdUpgradeOta(path), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                // Shared with the MCU and touch upgrades so all three decode the result the same
                // way.
                callbackWithResult(response, callback);
            }
        });
    }

    /**
     * upgrade mcu
     *
     * @param path         memory card path
     * @param callback     receives the upgrade result
     */
    public void upgradeMcu(String path, final OnUpgradeResult callback) {
        OpenSDK.getInstance().postCommand(new CmdUpgradeMcu(path), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                callbackWithResult(response, callback);
            }
        });
    }

    /**
     * upgrade touch
     *
     * @param path         memory card path
     * @param callback     receives the upgrade result
     */
    public void upgradeTouch(String path, final OnUpgradeResult callback) {
        OpenSDK.getInstance().postCommand(new CmdUpgradeTouch(path), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                callbackWithResult(response, callback);
            }
        });
    }

    /**
     * Power control tasks let the system execute a specific task at a given time.
     *
     * @return the maximum number of power control tasks supported by the device
     */

    public int getMaxSupportedPowerControlTaskNumber() {
        // Upper bound for addPowerControlTask; the count is decoded as a plain integer response.
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetMaxSupportedPowerControlTaskNumber());
        return ParseUtil.decodeIntResponse(result);
    }

    /**
     * Returns the ids of the tasks currently stored; these ids are the ones accepted by get,
     * update and remove.
     */
    public int[] getAddedPowerControlTaskIDs() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetAddedTaskIDs());
        return ParseUtil.decodeIntArrayResponse(result);
    }

    /**
     * Reads back the stored task with the given id.
     */
    public SDKPowerControlTask getPowerControlTask(int id) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPowerControlTask(id));
        return ParseUtil.decodeJSON(response, RespPowerControlTask.class).task;
    }

    /**
     * The command built without an id adds a new task; the returned integer is decoded from the
     * response.
     */
    public int addPowerControlTask(SDKPowerControlTask task) {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdPowerControlTask(task));
        return ParseUtil.decodeIntResponse(result);

    }

    /**
     * The same command class as add, but the id form targets an existing task.
     */
    public boolean updatePowerControlTask(int id, SDKPowerControlTask task) {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdPowerControlTask(id, task));
        return ParseUtil.decodeBooleanResponse(result);

    }

    /**
     * With an id this removes one task; the no-argument form in clearPowerControlTask removes all
     * of them.
     */
    public boolean removePowerControlTask(int id) {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdRemovePowerControlTask(id));
        return ParseUtil.decodeBooleanResponse(result);
    }

    /**
     * Removes every task and ignores the response, so the caller gets no success indication.
     */
    public void clearPowerControlTask() {
        OpenSDK.getInstance().sendCommand(new CmdRemovePowerControlTask());
    }

    /**
     * Set the shutdown action to power off, different from the reboot(), it won't reboot the system,
     * just set the machine to standby mode.
     *
     * You'll have to press the power key on the device to wake up.
     *
     *
     */
    public void powerOff() {
        // -1 is the value this class uses to mean power off without the dialog delay of
        // powerOffWithDialog.
        OpenSDK.getInstance().sendCommand(new CmdPowerOff(-1));
    }

    /**
     * Set the shutdown automatically with dialog display.
     * @param time the interval to run the power off action.
     */
    public void powerOffWithDialog(int time) {
        // The time is passed through unchanged; powerOff uses -1 for the immediate case, so do not
        // pass -1 here expecting a dialog.
        OpenSDK.getInstance().sendCommand(new CmdPowerOff(time));
    }

    /**
     * Reboot the device. Require Reboot permission
     */
    public void reboot() {
        OpenSDK.getInstance().sendCommand(new CmdReboot());
    }

    /**
     *
     *
     * @deprecated the MCU time was controlled by the SDK, there is no need to set it in your code actively.
     * @see SDKSystemHelper#setSystemTime(SDKSystemTime),
     *  {@link SDKSystemHelper#reboot()}
     */
    @Deprecated
    public void updateMcuTime() {
        // Copies the current system time into the RTC.
        OpenSDK.getInstance().sendCommand(new CmdSyncSystemTimeToRTC());
    }

    /**
     * @deprecated DO NOT use this function,use {@link SDKDeviceHelper#getProductName()} instead.
     * @return Returns the product version can be casted to Build.MODEL
     */
    @Deprecated
    public String getProductVersion() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetProductVersion());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }
    /**
     * @deprecated You should not use this function.
     * @return Returns the panel version
     */
    @Deprecated
    public String getPanelVersion() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetPanelVersion());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }


    /**
     * @deprecated You should use {@link android.os.Build.VERSION} instead.
     * @return returns Android version in string
     */
    @Deprecated
    public String getAndroidVersion() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetAndroidVersion());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }

    /**
     * @deprecated You should not use this function.
     * @return Returns the main code version
     */
    @Deprecated
    public String getMainCodeVersion() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetMainCodeVersion());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }

    /**
     * @deprecated You should not use this function.
     * @return Returns the MCU version
     */
    @Deprecated
    public String getMcuVersion() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMcuVersion());
        // Decoded as a plain string response, unlike the other version getters, which decode a
        // RespStringResult.
        return ParseUtil.decodeStringResponse(response);

    }

    /**
     * @deprecated You should not use this function.
     * @return Returns the touch panel version
     */
    @Deprecated
    public String getTouchVersion() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetTouchVersion());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }

    /**
     * @deprecated You should not use this function.
     * @return Returns the PS175 version
     */
    @Deprecated
    public String getPS175Version() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetPs175Version());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }

    /**
     * @deprecated You should not use this function.
     * @return Returns the EP9461_1 version
     */
    @Deprecated
    public String getEP94611Version() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetEp9461Version1());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }


    /**
     * @deprecated You should not use this function.
     * @return Returns the EP9461_2 version
     */
    @Deprecated
    public String getEP94612Version() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetEp9461Version2());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }

    /**
     * @deprecated You should not use this function.
     * @return Returns the SDK support status of HDCP1.0
     */
    @Deprecated
    public String getHDCP1() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetHdcp1());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }

    /**
     * @deprecated You should not use this function.
     * @return Returns the SDK support status of HDCP2.0
     */
    @Deprecated
    public String getHDCP2() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetHdcp2());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }

    /**
     * @deprecated You should not use this function.
     * @return Returns the MAC address of the target wisdom board
     */
    @Deprecated
    public String getMac() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetMac());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }

    /**
     * @deprecated You should not use this function.
     * @return Returns the LVDS panel information
     */
    @Deprecated
    public String getTVLvds() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetLvds());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }

    /**
     * @deprecated You should not use this function.
     * @return Returns the EDID Checksum
     */
    @Deprecated
    public String getEDIDChecksum() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetEdidChecksum());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }

    /**
     * @deprecated this api is for serial number analyse, no one will use it.
     * @return Returns the board type represent by a string in format:
     *     "model/power/bft"
     *     model - board model
     *     power - power state
     *     bft - board function type
     */
    @Deprecated
    public String getBoardType() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetBoardType());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }
    /**
     *
     * @return Returns the execute result without format. The result includes the standard output as well as the error output.
     * @deprecated DO NOT use this api.
     */
    @Deprecated
    public String executeCommandWithRoot(String command) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdExecShellCommand(command));
        // Returns only the message of the shell result; any other field, such as an exit status,
        // is dropped.
        return ParseUtil.decodeJSON(response, RespShellCommand.class).getShellResult().getMessage();
    }

    /**
     * Factory reset the system.
     * @param deleteSDCardData whether frees up the internal data storage along with the system resetting.
     * @deprecated DO NOT use this api. The process may last more than 2 minutes,
     * you should do this by passing a callback function
     * @see SDKSystemHelper#resetSystem(SDKCallback.OnInitSystemFinished)
     * @see SDKSystemHelper#resetSystem(boolean, SDKCallback.OnInitSystemFinished)
     */
    @Deprecated
    public void factoryResetSystem(boolean deleteSDCardData) {
        // Passes a null callback, so the reset is started without any report of completion.
        resetSystem(deleteSDCardData, null);
    }

    /**
     * @deprecated This API is not support now.
     * @param enable the OSD status to set
     */
    @Deprecated
    public void postOsdStatus(boolean enable) {
        OpenSDK.getInstance().sendCommand(new CmdSetOsdStatus(enable));
    }

    /**
     * Set the touch function status,if you open this function, then user can touch the screen.
     * @param enable true if you want the screen accept user touch.
     * @deprecated You should not use this function.
     */
    @Deprecated
    public void setTouchStatus(boolean enable) {
        OpenSDK.getInstance().sendCommand(new CmdSetTouchStatus(enable));
    }

    /**
     * @return true if the user can touch the screen.
     */
    @Deprecated
    public boolean isTouchEnable() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetTouchStatus());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     *
     * @return true for the network is enabled. false otherwise
     * @deprecated You should not use this function.
     */
    @Deprecated
    public boolean getNetworkState() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdIsCableNetworkConnected());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * Set the auto upgrade switch. Recommend user to set this value to false.
     * @param update true for user can upgrade unattended.
     * @deprecated DO NOT call this method. The SDK can controll this
     */
    @Deprecated
    public void setAutoUpgrade(boolean update) {
        OpenSDK.getInstance().sendCommand(new CmdSetAutoUpgrade(update));
    }

    /**
     * @return true if the auto upgrade switch is opened.
     * @deprecated DO NOT use this api.
     */
    @Deprecated
    public boolean isAutoUpgradeEnable() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetAutoUpgrade());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * Enable or disable the key lock on device. You can only use remote controller when keys are locked.
     * @param enable true to lock the keys on device
     * @param showUI true if you need show message dialog.
     *
     * @deprecated You should not use this function.
     */
    @Deprecated
    public void setKeyLockStatus(boolean enable, boolean showUI) {
        OpenSDK.getInstance().sendCommand(new CmdSetKeyLockStatus(enable, showUI));
    }

    /**
     * @return true if the keys on your device could not work.
     *
     */
    @Deprecated
    public boolean isKeyLocked() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetKeyLockStatus());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * Enable or disable the remote control lock. You can only use keys on device when remote control is locked.
     * @param enable true if you want to lock the remote control
     * @param showUI true if you need show message dialog.
     * @deprecated please use {@link SDKScreenLockHelper#disableRemoteControllerInfrared()} instead.
     */
    @Deprecated
    public void setIRLockStatus(boolean enable, boolean showUI) {
        OpenSDK.getInstance().sendCommand(new CmdSetIRLockStatus(enable, showUI));
    }

    /**
     * @return true if the remote control is disabled.
     * @deprecated please use {@link SDKScreenLockHelper#isRemoteControllerInfraredDisabled()} instead.
     */
    @Deprecated
    public boolean isIRLocked() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetIRLockStatus());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * Turn on/off the LED LOGO on the bottom left of the machine.
     * @param status Set true to show LOGO
     *
     */
    @Deprecated
    public void setLEDLogoStatus(boolean status) {
        OpenSDK.getInstance().sendCommand(new CmdSetLedLogoStatus(status));
    }

    /**
     * @return true for the led logo is turned on.
     */
    @Deprecated
    public boolean isLEDLogoEnable() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetLedLogoStatus());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * Enable or disable RS232 Remote Control
     * @param status true to turn on RS232
     */
    @Deprecated
    public void setRS232Status(boolean status) {
        OpenSDK.getInstance().sendCommand(new CmdSetRs232Status(status));
    }

    /**
     * @deprecated please use {@link SDKScreenLockHelper#isRemoteControllerRS232Disabled()} instead.
     * @return true for RS232 port is opened
     */
    @Deprecated
    public boolean isRS232Enable() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetRs232Status());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * @deprecated This API is not support now.
     * @param status the screen status to set
     */
    @Deprecated
    public void setScreenStatus(boolean status) {
        OpenSDK.getInstance().sendCommand(new CmdSetScreenStatus(status));
    }

    /**
     * @deprecated This API is not support now.
     * @return the screen status
     */
    @Deprecated
    public boolean getScreenStatus() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetScreenStatus());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }


    /**
     * @deprecated this api is for BI.
     * @return true if the Wi-Fi module is installed
     */
    @Deprecated
    public boolean hasWifiModule() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdHasWifiModule());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     *
     * @return A List of SDKUsbItems USB items that mount to the device.
     *
     * @deprecated should use {@link SDKSystemServiceHelper#getUsbItems()} instead.
     *  no one should care about the usb items except system service.
     */
    @Deprecated
    public List<SDKUsbItem> getUsbItems() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetUsbItemList());
        return ParseUtil.decodeJSON(result, RespGetUsbItemList.class).list;
    }

    /**
     * The function begins to record the screen, need {@link SDKSystemHelper#finishRecordScreen()} to end the screen recording.
     * @deprecated please use {@link SDKScreenRecordHelper#startRecord()} instead.
     */
    @Deprecated
    public void startRecordScreen() {
        // Recording goes through the ScreenRecordHelper singleton rather than an SDK command;
        // finishRecordScreen must be called to end it.
        ScreenRecordHelper.INSTANCE.startRecord();
    }

    /**
     * Get the screen recording information. You should save the byte array by yourself. The byte array would be replace to the next
     * @param screenData must be a Byte Array with larger than 1024KB size, maybe.
     * @return the real length of the screen record.
     * @deprecated please use {@link SDKScreenRecordHelper#getRecordData(byte[])} instead.
     */
    @Deprecated
    public int getRecordScreenData(byte[] screenData) {
        // The buffer is filled in place and overwritten on the next call; copy it before asking
        // for more data.
        return ScreenRecordHelper.INSTANCE.getRecordData(screenData);
    }

    /**
     * @deprecated please use {@link SDKScreenRecordHelper#stopRecord()} instead.
     * finish to record the screen.
     */
    @Deprecated
    public void finishRecordScreen() {
        ScreenRecordHelper.INSTANCE.stopRecord();
    }
    /**
     * @deprecated this api is for BI.
     * Set the front-end USB source
     * @param usbSource usb source type, include FRONT USB,TYPEC USB and PC
     */
    @Deprecated
    public void setFrontUsbSource(SDKUSBSource usbSource) {
        // Always targets the front USB port; other UsbType values are not reachable from this
        // class.
        OpenSDK.getInstance().sendCommand(new CmdSetUsbSource(UsbType.FRONT, usbSource));
    }

    /**
     * @deprecated this api is for BI.
     * @return specify the current USB source of the front-end USB.
     */
    @Deprecated
    public SDKUSBSource getCurrentFrontUsbSource() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetUsbSource(UsbType.FRONT));
        return ParseUtil.decodeJSON(result, RespGetUsbSource.class).source;
    }

    /**
     * @deprecated this api is for BI.
     * @return a unique serial Number that is specified for a customer
     */
    @Deprecated
    public String getMachineSN() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMachineSN());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * Set the machine SN.
     * @param machineSN a unique serial Number that is specified for a customer
     * @deprecated this api is for BI.
     */
    @Deprecated
    public void setMachineSN(String machineSN) {
        OpenSDK.getInstance().sendCommand(new CmdSetMachineSN(machineSN));
    }

    /**
     * Set the time after which the device shuts down when there is no signal.
     * @param time the no signal time
     *
     * @deprecated this api is for BI.
     */
    @Deprecated
    public void setNoSignalTime(int time) {
        OpenSDK.getInstance().sendCommand(new CmdSetNoSignalTime(time));
    }

    /**
     * @return the time to shift the device from idle mode to shutdown mode
     * @deprecated this api is for BI.
     */
    @Deprecated
    public int getNoSignalTime() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetNoSignalTime());
        // Reads the public result field directly, unlike the string and boolean getters, which use
        // getResult().
        return ParseUtil.decodeJSON(response, RespIntegerResult.class).result;
    }

    /**
     * communication with the PC to get related status.
     * @deprecated get pc status information.
     */
    @Deprecated
    public SDKPCStatus getPCStatus() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetPcStatus());
        return ParseUtil.decodeJSON(response, RespGetPcStatus.class).pcStatus;
    }

    /**
     * get the alias device name
     * @return Get device system name, as well as Android manufacturer
     * @deprecated this api is for BI.
     */
    @Deprecated
    public String getDeviceAliasName() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetDeviceAliasName());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * Set new alias name to device
     * @param deviceAliasName new name set to device. Need app reboot to take effect.
     *
     * @deprecated no one would change the device alias name.
     */
    @Deprecated
    public void setDeviceAliasName(String deviceAliasName) {
        OpenSDK.getInstance().sendCommand(new CmdSetDeviceAliasName(deviceAliasName));
    }

    /**
     * Get the encrypted device name
     * @return Encrypted device name
     * @deprecated this api is for BI.
     */
    @Deprecated
    public String getEncryptedDeviceName() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetEncryptedDeviceName());
        return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
    }

    /**
     * get multi points writing status
     * @return true if the multi points writing status is enable
     * @deprecated this api is for BI.
     */
    @Deprecated
    public boolean isMultiPointsWriting() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMultiPointsWriting());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * Replace the boot logo by given path
     * @param path the boot logo which you want to replace.
     *                    You should copy/save your boot logo on SDCard before calling this method.
     * @return true for success
     */
    public boolean replaceBootLogo(String path) {
        // Generic system command keyed by type; the file at path must already be on the device.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(
                SDKSystemType.REPLACE_BOOT_LOGO, path
        ));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Replace the boot animation by the file at given path.
     * @param path the boot animation which you want to replace.
     *                             You should copy/save your boot animation on SDCard before calling this method.
     * @return true for success
     */
    public boolean replaceBootAnimation(String path) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(
                SDKSystemType.REPLACE_BOOT_ANIMATION, path
        ));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Set the status of install unknown source application.
     * @param isEnable whether enable the install unknown source application.
     * @return true for success
     */
    public boolean setUnknownSourceEnable(boolean isEnable) {
        // The boolean is sent as the command argument; the setter reports success, not the new
        // state.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(
                SDKSystemType.SET_UNKNOWN_SOURCE_STATUS,isEnable
        ));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * get the status of install unknown source application.
     * @return true if installing unknown source application is enabled
     */
    public boolean isUnknownSourceEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(
                SDKSystemType.GET_UNKNOWN_SOURCE_STATUS
        ));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Decodes an upgrade response and forwards it. With a null callback nothing is decoded, so a
     * malformed response goes unnoticed in that case.
     */
    private void callbackWithResult(SDKResponse response, final OnUpgradeResult callback) {
        if (callback != null) {
            RespGetUpgradeResult result = ParseUtil.decodeJSON(response, RespGetUpgradeResult.class);
            callback.onUpgradeResult(result.getUpgradeResult());
        }
    }

    /**
     * @return the current language used by the system
     * @see #getAllSystemLocales() to show all languages available
     */
    public SDKLocaleInfo getSystemLanguage() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSystem.obtain(SDKSystemType.GET_SYSTEM_LANGUAGE));
        // The response decodes straight into SDKLocaleInfo with no wrapper object, unlike
        // getAllSystemLocales.
        return ParseUtil.decodeJSON(response, SDKLocaleInfo.class);
    }

    /**
     * Set the system language
     * @param localeInfo a SDKLocaleInfo object with Locale information.
     */
    public void setSystemLanguage(SDKLocaleInfo localeInfo) {
        // The response is ignored, so a rejected locale is not reported to the caller.
        OpenSDK.getInstance().sendCommand(
                CmdSystem.obtain(SDKSystemType.SET_SYSTEM_LANGUAGE, localeInfo)
        );
    }

    /**
     * get all languages supported by the device
     * @return list of Locale which supported by the system including application android:locales.
     */
    public List<SDKLocaleInfo> getAllSystemLocales() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSystem.obtain(SDKSystemType.GET_ALL_SYSTEM_LOCALES));
        // Returns the list from the response wrapper, which may include locales declared by
        // applications.
        return ParseUtil.decodeJSON(response, RespGetAllSystemLocales.class).getList();
    }

    /**
     * set specify system time.
     * @param time the system time need to be set
     * @return whether it succeeds.
     */
    public boolean setSystemTime(SDKSystemTime time) {
        // Setting the time through this command is the path the deprecated updateMcuTime points
        // to.
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.SET_SYSTEM_TIME,time));
        return ParseUtil.decodeBooleanResponse(response);
    }
}
