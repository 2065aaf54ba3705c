/*
 * Answers platform questions from system properties. The properties are read again on every call
 * and nothing is cached.
 */
package com.renvivex.sdk.util;

import android.os.SystemProperties;

public class PlatformUtils {

    /**
     * MLG 芯片
     */
    public static boolean isMLGChip() {
        String productManufacturer = SystemProperties.get("ro.product.manufacturer", "");
        // True when the manufacturer property exactly equals either of two names (case-sensitive),
        // or when the override property is exactly "true".
        return "Zenvarel".equals(productManufacturer) || "Amlogic".equals(productManufacturer) || isCustomerChangeMLG();
    }

    /**
     * 是否需要改定制名称
     */
    private static boolean isCustomerChangeMLG() {
        String isChange = SystemProperties.get("persist.sys.change.mlg.name", "false");
        if ("true".equals(isChange)) {
            return true;
        }
        return false;
    }

    public static boolean isOpenSdkSystemService() {
        return isOpenSdkSystemService(true);
    }

    public static boolean isOpenSdkSystemService(boolean defValue) {
        // defValue applies when the property is unset. The no-argument overload passes true, so an
        // unset property counts as enabled.
        return SystemPropertiesInternal.getBoolean("persist.sys.opensdk.system", defValue);
    }
}
