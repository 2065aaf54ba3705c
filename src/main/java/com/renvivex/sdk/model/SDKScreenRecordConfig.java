/*
 * Holds the options for a screen recording: output path, whether to record system audio and the
 * microphone, a volume for each, and a resolution code.
 */
package com.renvivex.sdk.model;

public class SDKScreenRecordConfig {
    /**
     * These are the resolution codes stored in mResolution: 0 for 720p and 1 for 1080p.
     */
    public static final int RESOLUTION_720P = 0;
    public static final int RESOLUTION_1080P = 1;
    private String path;
    private boolean isRecordAudio;
    private boolean isRecordMicrophone;
    private int systemVolume;
    private int microphoneVolume;
    /**
     * Starts at -1, a value equal to neither constant, so a config built without a resolution can
     * be told apart from one that asks for 720p.
     */
    private int mResolution = -1;

    public SDKScreenRecordConfig() {
    }

    /**
     * Leaves the resolution at -1 and both volumes at 0.
     */
    public SDKScreenRecordConfig(String path, boolean isRecordAudio, boolean isRecordMicrophone) {
        this.path = path;
        this.isRecordAudio = isRecordAudio;
        this.isRecordMicrophone = isRecordMicrophone;
    }

    public SDKScreenRecordConfig(String path, boolean isRecordAudio, boolean isRecordMicrophone, int resolution) {
        this.path = path;
        this.isRecordAudio = isRecordAudio;
        this.isRecordMicrophone = isRecordMicrophone;
        // The given resolution is stored as is, so a value such as 5 is not rejected.
        this.mResolution = resolution;
    }

    public int getSystemVolume() {
        return systemVolume;
    }

    /**
     * Volumes are set only through these setters and are not range checked.
     */
    public void setSystemVolume(int systemVolume) {
        this.systemVolume = systemVolume;
    }

    public int getResolution() {
        return mResolution;
    }

    public void setResolution(int resolution) {
        this.mResolution = resolution;
    }

    public int getMicrophoneVolume() {
        return microphoneVolume;
    }

    public void setMicrophoneVolume(int microphoneVolume) {
        this.microphoneVolume = microphoneVolume;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isRecordAudio() {
        return isRecordAudio;
    }

    public void setRecordAudio(boolean recordAudio) {
        isRecordAudio = recordAudio;
    }

    public boolean isRecordMicrophone() {
        return isRecordMicrophone;
    }

    public void setRecordMicrophone(boolean recordMicrophone) {
        isRecordMicrophone = recordMicrophone;
    }

    @Override
    public String toString() {
        return "SDKScreenRecordConfig{" +
                "path='" + path + '\'' +
                ", isRecordAudio=" + isRecordAudio +
                ", isRecordMicrophone=" + isRecordMicrophone +
                ", systemVolume=" + systemVolume +
                ", microphoneVolume=" + microphoneVolume +
                ", mResolution=" + mResolution +
                '}';
    }
}
