/*
 * Holds the binder service names, the bind action and the package and class names that
 * SDKServiceManager and ServiceManagerCompat use to find and bind the SDK services.
 */
package com.renvivex.sdk.internal.utils;

public class Constants {

    /**
     * ServiceManagerCompat maps this name to the CLS_SDK_SERVICE component, and getService lookups
     * use it as the key.
     */
    public static final String SDK_SERVICE = "opensdk";

    public static final String MEDIA_DATA_SERVICE = "opensdk_media_data";

    public static final String SOCKET_TOUCH_SERVICE = "opensdk_socketTouch";

    public static final String SOCKET_PC_REMOTE_SP20_SERVICE = "pcremote_sp20";

    public static final String SOCKET_SENSOR_SERVICE = "sensor_service";

    public static final String WATCH_DOG_SERVICE = "opensdk_watchdog";

    public static final String MCU_DATA_SERVICE = "mcu_data_service";

    /**
     * SDKServiceManager binds with this action, limited to MCUSERVICE_PACKAGE.
     */
    public static final String ACTION_SERVICE_MANAGER = "com.ifpdos.opensdk.SERVICE_MANAGER";

    public static final String MCUSERVICE_PACKAGE = "com.renvivex.mcuservice";
    public static final String MCUSERVICE_SERVICE = "com.renvivex.mcuservice.McuService";
    public static final String CLS_SDK_SERVICE = "com.renvivex.sdk.service.SDKService";

    private Constants() {
    }

}
