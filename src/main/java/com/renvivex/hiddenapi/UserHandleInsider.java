/*
 * Static, non-instantiable helper that reads UserHandle.myUserId through Insider.callStaticMethod,
 * with 0 kept as the system user id.
 */
package com.renvivex.hiddenapi;

import android.os.UserHandle;

import com.renvivex.hiddenapi.utils.Insider;

public final class UserHandleInsider {

    public static final int USER_SYSTEM = 0;

    private UserHandleInsider() {
    }

    public static int myUserId() {
        return Insider.callStaticMethod(UserHandle.class, "myUserId");
    }
}
