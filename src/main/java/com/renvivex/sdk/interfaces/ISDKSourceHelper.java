/*
 * Groups source types: an enum of NONE, ANDROID and HDMI, two listeners that receive either one
 * item or a list of them, and an empty class.
 */
package com.renvivex.sdk.interfaces;

import java.util.List;

public interface ISDKSourceHelper {

    enum SDKSourceItem {
        NONE,
        ANDROID,
        HDMI
    }

    interface OnSourceChanged {
        void onSourceChanged(SDKSourceItem sourceItem);
    }

    class AutoChannelSwitchItem {
    }

    interface CheckSignalSourcesListener {
        void onSignalChecked(List<SDKSourceItem> sourceItems);
    }
}
