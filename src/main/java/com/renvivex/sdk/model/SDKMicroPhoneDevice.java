/*
 * Describes one sound card as a microphone candidate: its card id, whether it can play and
 * capture, its name, and whether it is the current microphone. Identity rests on the card id
 * alone, which equals and hashCode both use, so the object works as a set element or map key keyed
 * by card.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKMicroPhoneDevice implements SDKParsable {

    public static final int SYSTEM_BUILD_IN_MIC_ID = 15;

    private int cardId; //声卡id
    private boolean hasPlayback; //是否支持播放
    private boolean hasCapture; //是否支持录音
    private String deviceName; //设备名
    /**
     * Neither constructor sets this, so it starts false, and it is left out of equals and
     * hashCode, so changing it never changes which device an object matches.
     */
    private boolean isCurrentMic;

    public SDKMicroPhoneDevice() {
    }

    public SDKMicroPhoneDevice(int cardId, boolean hasPlayback, boolean hasCapture, String deviceName) {
        this.cardId = cardId;
        this.hasPlayback = hasPlayback;
        this.hasCapture = hasCapture;
        this.deviceName = deviceName;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public boolean isHasPlayback() {
        return hasPlayback;
    }

    public void setHasPlayback(boolean hasPlayback) {
        this.hasPlayback = hasPlayback;
    }

    public boolean isHasCapture() {
        return hasCapture;
    }

    public void setHasCapture(boolean hasCapture) {
        this.hasCapture = hasCapture;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isCurrentMic() {
        return isCurrentMic;
    }

    public void setCurrentMic(boolean currentMic) {
        isCurrentMic = currentMic;
    }

    @Override
    public String toString() {
        return "MicroPhoneDevice{" +
                "cardId=" + cardId +
                ", hasPlayback=" + hasPlayback +
                ", hasCapture=" + hasCapture +
                ", deviceName='" + deviceName + '\'' +
                ", isCurrentMic=" + isCurrentMic +
                '}';
    }

    /**
     * Only cardId decides equality: two devices with card id 3 match even if one can capture and
     * the other cannot, or their names differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SDKMicroPhoneDevice that = (SDKMicroPhoneDevice) o;

        return cardId == that.cardId;

    }

    @Override
    public int hashCode() {
        return cardId;
    }
}
