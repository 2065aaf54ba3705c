/*
 * Turns USB device attach and detach broadcasts into true or false calls on one registered
 * listener; other actions, and any broadcast that arrives before a listener is set, are ignored.
 */
package com.example.cloudsignadgev;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class USBChangeReceiver extends BroadcastReceiver {

    String TAG = this.getClass().getCanonicalName();
    private OnUSBChangeListener listener = null;
    String usbStateChangeAction = "android.hardware.usb.action.USB_STATE";
    String usbAttachedAction = "android.hardware.usb.action.USB_DEVICE_ATTACHED";
    String usbDetachedAction = "android.hardware.usb.action.USB_DEVICE_DETACHED";

    public void setOnUSBChangeListener(Context c) {
        // c must implement OnUSBChangeListener, or this cast throws ClassCastException; a later
        // call replaces the earlier listener.
        listener = (USBChangeReceiver.OnUSBChangeListener) c;
    }

    public interface OnUSBChangeListener {
        void onUSBChange(Boolean USBConnected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            Log.d(TAG, "Received Broadcast USBChangeReceiver : " + action);
            // Actions are compared ignoring case; a null action throws here and is caught below,
            // where it is only printed.
            if (action.equalsIgnoreCase(usbAttachedAction)) {
                if (listener != null) {
                    listener.onUSBChange(true);
                }

            } else if (action.equalsIgnoreCase(usbDetachedAction)) {
                if (listener != null) {
                    listener.onUSBChange(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
