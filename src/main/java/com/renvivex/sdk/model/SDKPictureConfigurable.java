/*
 * Records which picture settings a display supports, with one boolean each for brightness,
 * contrast, sharpness, hue, picture mode, colour temperature and three solution modes. Every flag
 * starts false, so a feature reads as unsupported until its setter is called with true. Each
 * setter returns the same object, so the flags can be filled in one chained expression.
 */
package com.renvivex.sdk.model;

public class SDKPictureConfigurable {

    /**
     * Each getter returns exactly the last value written by its matching setter, and nothing here
     * links one flag to another, so enabling brightness leaves contrast untouched.
     */
    private boolean mIsBrightnessSupported;
    private boolean isContrastSupported;
    private boolean isSharpnessSupported;
    private boolean isHueSupported;
    private boolean isPictureModeSupported;
    private boolean isColorTempSupported;
    /**
     * The three solution flags are independent of each other, so more than one of them, or none,
     * may be true at once.
     */
    private boolean isSolution16x9Supported;
    private boolean isSolution4x3Supported;
    private boolean isSolutionP2pSupported;

    public boolean isBrightnessSupported() {
        return mIsBrightnessSupported;
    }

    /**
     * Chaining works as new
     * SDKPictureConfigurable().setBrightnessSupported(true).setHueSupported(true), which leaves
     * the other seven flags false.
     */
    public SDKPictureConfigurable setBrightnessSupported(boolean brightnessSupported) {
        mIsBrightnessSupported = brightnessSupported;
        return this;
    }

    public boolean isContrastSupported() {
        return isContrastSupported;
    }

    public SDKPictureConfigurable setContrastSupported(boolean contrastSupported) {
        isContrastSupported = contrastSupported;
        return this;
    }

    public boolean isSharpnessSupported() {
        return isSharpnessSupported;
    }

    public SDKPictureConfigurable setSharpnessSupported(boolean sharpnessSupported) {
        isSharpnessSupported = sharpnessSupported;
        return this;
    }

    public boolean isHueSupported() {
        return isHueSupported;
    }

    public SDKPictureConfigurable setHueSupported(boolean hueSupported) {
        isHueSupported = hueSupported;
        return this;
    }

    public boolean isPictureModeSupported() {
        return isPictureModeSupported;
    }

    public SDKPictureConfigurable setPictureModeSupported(boolean pictureModeSupported) {
        isPictureModeSupported = pictureModeSupported;
        return this;
    }

    public boolean isColorTempSupported() {
        return isColorTempSupported;
    }

    public SDKPictureConfigurable setColorTempSupported(boolean colorTempSupported) {
        isColorTempSupported = colorTempSupported;
        return this;
    }

    public boolean isSolution16x9Supported() {
        return isSolution16x9Supported;
    }

    public SDKPictureConfigurable setSolution16x9Supported(boolean solution16x9Supported) {
        isSolution16x9Supported = solution16x9Supported;
        return this;
    }

    public boolean isSolution4x3Supported() {
        return isSolution4x3Supported;
    }

    public SDKPictureConfigurable setSolution4x3Supported(boolean solution4x3Supported) {
        isSolution4x3Supported = solution4x3Supported;
        return this;
    }

    public boolean isSolutionP2pSupported() {
        return isSolutionP2pSupported;
    }

    public SDKPictureConfigurable setSolutionP2pSupported(boolean solutionP2pSupported) {
        isSolutionP2pSupported = solutionP2pSupported;
        return this;
    }
}
