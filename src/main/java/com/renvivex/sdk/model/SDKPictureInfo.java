/*
 * Carries a snapshot of picture settings: numeric levels such as brightness, contrast, sharpness,
 * hue and backlight, the maximum backlight, the colour temperature, picture mode and solution
 * enums, and the picture horizontal, vertical, clock and phase values. Setters store values
 * unchanged and return the same object, so a snapshot can be built in one chained expression.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.interfaces.ISDKPictureHelper.SDKColorTemp;
import com.renvivex.sdk.interfaces.ISDKPictureHelper.SDKPictureMode;
import com.renvivex.sdk.interfaces.ISDKPictureHelper.SDKSolution;

public class SDKPictureInfo {

    private int mBrightness;
    private int mContrast;
    private int mSharpness;
    private int mHue;
    /**
     * The maximum backlight is kept apart from the current backlight, and no setter clamps
     * backLight against it, so a caller that needs the ratio must read both values.
     */
    private int mMaxBackLight;
    private int backLight;
    /**
     * The three enum fields start null while every int field starts at 0, so an unfilled snapshot
     * reports zero levels and no mode.
     */
    private SDKColorTemp colorTemp;
    private SDKPictureMode pictureMode;
    private SDKSolution mSolution;
    private int picHorizon;
    private int picVertical;
    private int picClock;
    private int picPhase;

    public int getBrightness() {
        return mBrightness;
    }

    /**
     * Values are not range checked, so a negative or oversized brightness is kept exactly as
     * given.
     */
    public SDKPictureInfo setBrightness(int brightness) {
        mBrightness = brightness;
        return this;
    }

    public int getSharpness() {
        return mSharpness;
    }

    public SDKPictureInfo setSharpness(int sharpness) {
        mSharpness = sharpness;
        return this;
    }

    public int getContrast() {
        return mContrast;
    }

    public SDKPictureInfo setContrast(int contrast) {
        mContrast = contrast;
        return this;
    }

    public int getHue() {
        return mHue;
    }

    public SDKPictureInfo setHue(int hue) {
        mHue = hue;
        return this;
    }

    public int getBackLight() {
        return backLight;
    }

    public SDKPictureInfo setBackLight(int backLight) {
        this.backLight = backLight;
        return this;
    }

    public int getMaxBackLight() {
        return mMaxBackLight;
    }

    /**
     * The setter is spelled setMaxBackLigt while the getter is getMaxBackLight; both use
     * mMaxBackLight, and callers must use these exact names.
     */
    public SDKPictureInfo setMaxBackLigt(int mMaxBackLight) {
        this.mMaxBackLight = mMaxBackLight;
        return this;
    }

    public SDKColorTemp getColorTemp() {
        return colorTemp;
    }

    public SDKPictureInfo setColorTemp(SDKColorTemp colorTemp) {
        this.colorTemp = colorTemp;
        return this;
    }

    public SDKPictureMode getPictureMode() {
        return pictureMode;
    }

    public SDKPictureInfo setPictureMode(SDKPictureMode pictureMode) {
        this.pictureMode = pictureMode;
        return this;
    }

    public SDKSolution getSolution() {
        return mSolution;
    }

    public SDKPictureInfo setSolution(SDKSolution solution) {
        mSolution = solution;
        return this;
    }

    public int getPicHorizon() {
        return picHorizon;
    }

    public SDKPictureInfo setPicHorizon(int picHorizon) {
        this.picHorizon = picHorizon;
        return this;
    }


    public int getPicVertical() {
        return picVertical;
    }

    public SDKPictureInfo setPicVertical(int picVertical) {
        this.picVertical = picVertical;
        return this;
    }

    public int getPicClock() {
        return picClock;
    }

    public SDKPictureInfo setPicClock(int picClock) {
        this.picClock = picClock;
        return this;
    }

    public int getPicPhase() {
        return picPhase;
    }


    public SDKPictureInfo setPicPhase(int picPhase) {
        this.picPhase = picPhase;
        return this;
    }
}
