/*
 * Collects descriptive system facts as strings: product model, original product model, panel
 * model, the release, MCU, touch, full touch, boot, main code and Android versions, board type and
 * LVDS, plus an activation flag. Every setter stores its argument unchanged and returns the same
 * object, so an instance can be filled in one chained expression. Fields never set stay null, and
 * activation stays false.
 */
package com.renvivex.sdk.model;

public class SDKSystemInfo {
    private String mProductModel;
    /**
     * Kept separately from mProductModel, and setting one never changes the other, so the two can
     * hold different model strings.
     */
    private String mOriginalProductModel;
    private String mPanelModel;
    private String mReleaseVersion;
    private String mMcuVersion;
    private String mTouchVersion;
    /**
     * Distinct from mTouchVersion; its setter takes a parameter named touchVersion but writes only
     * this field.
     */
    private String mFullTouchVersion;
    private String mBootVersion;
    private String mMainCodeVersion;
    private String mAndroidVersion;
    private String mBoardType;
    private String mLVDS;
    /**
     * Defaults to false, so an instance built without setActivationStatus reports the device as
     * not activated.
     */
    private boolean mActivationStatus;

    public String getProductModel() {
        return mProductModel;
    }

    /**
     * For example, new SDKSystemInfo().setProductModel(a).setBoardType(b) leaves the other ten
     * strings null and activation false.
     */
    public SDKSystemInfo setProductModel(String productModel) {
        mProductModel = productModel;
        return this;
    }

    public String getOriginalProductModel() {
        return mOriginalProductModel;
    }

    public SDKSystemInfo setOriginalProductModel(String originalProductModel) {
        mOriginalProductModel = originalProductModel;
        return this;
    }

    public String getPanelModel() {
        return mPanelModel;
    }

    public SDKSystemInfo setPanelModel(String panelModel) {
        mPanelModel = panelModel;
        return this;
    }

    public String getReleaseVersion() {
        return mReleaseVersion;
    }

    public SDKSystemInfo setReleaseVersion(String releaseVersion) {
        mReleaseVersion = releaseVersion;
        return this;
    }

    public String getMcuVersion() {
        return mMcuVersion;
    }

    public SDKSystemInfo setMcuVersion(String mcuVersion) {
        mMcuVersion = mcuVersion;
        return this;
    }

    public String getTouchVersion() {
        return mTouchVersion;
    }

    public SDKSystemInfo setTouchVersion(String touchVersion) {
        mTouchVersion = touchVersion;
        return this;
    }

    public String getFullTouchVersion() {
        return mFullTouchVersion;
    }

    public SDKSystemInfo setFullTouchVersion(String touchVersion) {
        mFullTouchVersion = touchVersion;
        return this;
    }

    public String getBootVersion() {
        return mBootVersion;
    }

    public SDKSystemInfo setBootVersion(String bootVersion) {
        mBootVersion = bootVersion;
        return this;
    }

    public String getMainCodeVersion() {
        return mMainCodeVersion;
    }

    public SDKSystemInfo setMainCodeVersion(String mainCodeVersion) {
        mMainCodeVersion = mainCodeVersion;
        return this;
    }

    public String getAndroidVersion() {
        return mAndroidVersion;
    }

    public SDKSystemInfo setAndroidVersion(String androidVersion) {
        mAndroidVersion = androidVersion;
        return this;
    }

    public String getBoardType() {
        return mBoardType;
    }

    public SDKSystemInfo setBoardType(String boardType) {
        mBoardType = boardType;
        return this;
    }

    public String getLVDS() {
        return mLVDS;
    }

    public SDKSystemInfo setLVDS(String lvds) {
        mLVDS = lvds;
        return this;
    }

    public boolean isActivationStatus() {
        return mActivationStatus;
    }

    public SDKSystemInfo setActivationStatus(boolean activationStatus) {
        mActivationStatus = activationStatus;
        return this;
    }
}
