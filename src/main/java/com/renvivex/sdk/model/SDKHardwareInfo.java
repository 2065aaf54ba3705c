/*
 * Collects one HardwareInfo result for each of many board components, plus a SwitchType. The
 * setters return this, so one expression can fill several fields in a chain. Every HardwareInfo
 * getter except getNFCVersion passes its field through checkNull, so a component that was never
 * set reads back as a new NOT_DEFINE entry rather than null. No rule here ties one field to
 * another.
 */
package com.renvivex.sdk.model;

public class SDKHardwareInfo {

    /**
     * Has only two values, and the field has no default, so getSwitchType returns null until
     * setSwitchType is called.
     */
    public enum SwitchType {
        SII9777,
        EP9461,
    }

    private SwitchType mSwitchType;
    /**
     * Each HardwareInfo field starts as null. Null means nothing was set, and checkNull turns it
     * into NOT_DEFINE when it is read.
     */
    private HardwareInfo mSwitch1Version;
    private HardwareInfo mSwitch2Version;

    private HardwareInfo mArrayMicVersion;
    private HardwareInfo mRTC;
    private HardwareInfo mLightSensor;
    private HardwareInfo mBackLightSensor;
    private HardwareInfo mNFC;


    /**
     * The only HardwareInfo field whose getter does not go through checkNull, so reading it can
     * give null.
     */
    private HardwareInfo mNFCVersion;
    private HardwareInfo mHDCP1;
    private HardwareInfo mHDCP2;
    private HardwareInfo mPS175Version;
    private HardwareInfo mNT68411;
    private HardwareInfo mPS176Version;
    private HardwareInfo mMSB9100Version;

    private HardwareInfo mFrc6M95Version;
    private HardwareInfo mLocalDimmingLeftVersion;
    private HardwareInfo mLocalDimmingRightVersion;

    private HardwareInfo mVGA1EDID;
    private HardwareInfo mVGA2EDID;
    private HardwareInfo mEDIDChecksum;

    private HardwareInfo mInsideCameraVersion;
    private HardwareInfo mEmrVersion;
    private HardwareInfo mIC6MX0Version;

    private HardwareInfo mSmartHubMceVersion;
    private HardwareInfo mUsbHubMceVersion;
    private HardwareInfo mCapButtonPanelVersion;

    private HardwareInfo mPs186DpVersion;
    private HardwareInfo mPs186TypeCVersion;

    private HardwareInfo mDTHTypeC2Version;
    private HardwareInfo mFl7102TypeC1Version;
    private HardwareInfo mFl7102TypeC2Version;

    private HardwareInfo mTypeCInteg1Version;
    private HardwareInfo mTypeCInteg2Version;
    private HardwareInfo mIT6563DpVersion;
    private HardwareInfo mIT66311Version;
    private HardwareInfo mIT6561TypeCVersion;
    private HardwareInfo mIT66311HdmiOutVersion;
    private HardwareInfo mTypeBoardMST6M60Version;

    /**
     * Returns the raw field, so callers must handle null before calling getStatus.
     */
    public HardwareInfo getNFCVersion() {
        return mNFCVersion;
    }

    /**
     * Like every setter in this class it returns this, so calls can be chained, for example new
     * SDKHardwareInfo().setNFC(a).setRTC(b).
     */
    public SDKHardwareInfo setNFCVersion(HardwareInfo NFCVersion) {
        mNFCVersion = NFCVersion;
        return this;
    }

    public HardwareInfo getHDCP1() {
        // When mHDCP1 is null, the placeholder is built fresh on each call, so changing its status
        // changes nothing stored here.
        return checkNull(mHDCP1);
    }

    public SDKHardwareInfo setHDCP1(HardwareInfo hdcp1) {
        // Passing null clears the field, and getHDCP1 goes back to returning a NOT_DEFINE
        // placeholder.
        mHDCP1 = hdcp1;
        return this;
    }

    public HardwareInfo getHDCP2() {
        return checkNull(mHDCP2);
    }

    public SDKHardwareInfo setHDCP2(HardwareInfo hdcp2) {
        mHDCP2 = hdcp2;
        return this;
    }

    public HardwareInfo getPS175Version() {
        return checkNull(mPS175Version);
    }

    public SDKHardwareInfo setPS175Version(HardwareInfo ps175Version) {
        mPS175Version = ps175Version;
        return this;
    }

    public HardwareInfo getNT68411Version() {
        // Reads mNT68411, which setNT68411Version writes; the getter and setter carry a Version
        // suffix that the field name lacks.
        return checkNull(mNT68411);
    }

    public SDKHardwareInfo setNT68411Version(HardwareInfo nt68411Version) {
        this.mNT68411 = nt68411Version;
        return this;
    }

    /**
     * The Frc6M95 and local-dimming setters appear ahead of their getters further down; the order
     * of the methods has no effect.
     */
    public SDKHardwareInfo setFrc6M95Version(HardwareInfo Frc6M95Version) {
        this.mFrc6M95Version = Frc6M95Version;
        return this;
    }

    public SDKHardwareInfo setLocalDimmingLeftVersion(HardwareInfo localDimmingLeftVersion) {
        this.mLocalDimmingLeftVersion = localDimmingLeftVersion;
        return this;
    }

    public SDKHardwareInfo setLocalDimmingRightVersion(HardwareInfo localDimmingRightVersion) {
        this.mLocalDimmingRightVersion = localDimmingRightVersion;
        return this;
    }


    public HardwareInfo getMSB9100Version() {
        // Same pattern as the other getters: the stored object is returned by reference, or a
        // NOT_DEFINE placeholder if none is stored.
        return checkNull(mMSB9100Version);
    }

    public SDKHardwareInfo setMSB9100Version(HardwareInfo msb9100Version) {
        this.mMSB9100Version = msb9100Version;
        return this;
    }

    public HardwareInfo getPS176Version() {
        return checkNull(mPS176Version);
    }

    public HardwareInfo getFrc6M95Version() {
        return checkNull(mFrc6M95Version);
    }

    public HardwareInfo getLocalDimmingLeftVersion() {
        return checkNull(mLocalDimmingLeftVersion);
    }

    public HardwareInfo getLocalDimmingRightVersion() {
        return checkNull(mLocalDimmingRightVersion);
    }

    public SDKHardwareInfo setPS176Version(HardwareInfo ps176Version) {
        this.mPS176Version = ps176Version;
        return this;
    }

    /**
     * There is no placeholder for the enum, so null comes back when the type was never set.
     */
    public SwitchType getSwitchType() {
        return mSwitchType;
    }

    public SDKHardwareInfo setSwitchType(SwitchType switchType) {
        this.mSwitchType = switchType;
        return this;
    }

    public HardwareInfo getSwitch1Version() {
        // Each switch has its own field, so setting one switch's result leaves the other reading
        // as NOT_DEFINE.
        return checkNull(mSwitch1Version);
    }

    public SDKHardwareInfo setSwitch1Version(HardwareInfo switch1Version) {
        this.mSwitch1Version = switch1Version;
        return this;
    }

    public HardwareInfo getSwitch2Version() {
        return checkNull(mSwitch2Version);
    }

    public SDKHardwareInfo setSwitch2Version(HardwareInfo switch2Version) {
        this.mSwitch2Version = switch2Version;
        return this;
    }

    public HardwareInfo getArrayMicVersion() {
        return checkNull(mArrayMicVersion);
    }

    public SDKHardwareInfo setArrayMicVersion(HardwareInfo arrayMicVersion) {
        this.mArrayMicVersion = arrayMicVersion;
        return this;
    }

    public HardwareInfo getRTC() {
        // A HardwareInfo stored through setRTC is handed back as the same object, so a later
        // setStatus on it is seen by every following getRTC.
        return checkNull(mRTC);
    }

    public SDKHardwareInfo setRTC(HardwareInfo rtc) {
        this.mRTC = rtc;
        return this;
    }

    public HardwareInfo getLightSensor() {
        return checkNull(mLightSensor);
    }

    public SDKHardwareInfo setLightSensor(HardwareInfo lightSensor) {
        this.mLightSensor = lightSensor;
        return this;
    }

    public HardwareInfo getBackLightSensor() {
        return checkNull(mBackLightSensor);
    }

    public SDKHardwareInfo setBackLightSensor(HardwareInfo backLightSensor) {
        this.mBackLightSensor = backLightSensor;
        return this;
    }

    public HardwareInfo getNFC() {
        // Reads mNFC, which is separate from mNFCVersion; only this getter of the two substitutes
        // NOT_DEFINE for null.
        return checkNull(mNFC);
    }

    public SDKHardwareInfo setNFC(HardwareInfo nfc) {
        this.mNFC = nfc;
        return this;
    }

    public HardwareInfo getVGA1EDID() {
        // The two VGA fields and the checksum field are independent; setting one does not affect
        // the others.
        return checkNull(mVGA1EDID);
    }

    public SDKHardwareInfo setVGA1EDID(HardwareInfo vga1Edid) {
        this.mVGA1EDID = vga1Edid;
        return this;
    }

    public HardwareInfo getVGA2EDID() {
        return checkNull(mVGA2EDID);
    }

    public SDKHardwareInfo setVGA2EDID(HardwareInfo vga2Edid) {
        this.mVGA2EDID = vga2Edid;
        return this;
    }

    public HardwareInfo getEDIDChecksum() {
        return checkNull(mEDIDChecksum);
    }

    public SDKHardwareInfo setEDIDChecksum(HardwareInfo edidchecksum) {
        this.mEDIDChecksum = edidchecksum;
        return this;
    }

    public HardwareInfo getInsideCameraVersion() {
        // Nothing here links the camera result to SDKCameraDevice; it is stored and read like the
        // other fields.
        return checkNull(mInsideCameraVersion);
    }

    public SDKHardwareInfo setInsideCameraVersion(HardwareInfo insideCameraVersion) {
        mInsideCameraVersion = insideCameraVersion;
        return this;
    }

    public HardwareInfo getEmrVersion() {
        return checkNull(mEmrVersion);
    }

    public SDKHardwareInfo setEmrVersion(HardwareInfo emrVersion) {
        mEmrVersion = emrVersion;
        return this;
    }

    public HardwareInfo getIC6MX0Version() {
        return checkNull(mIC6MX0Version);
    }

    public SDKHardwareInfo setIC6MX0Version(HardwareInfo ic6MX0Version) {
        mIC6MX0Version = ic6MX0Version;
        return this;
    }

    public HardwareInfo getSmartHubMceVersion() {
        // Nothing stops the same HardwareInfo from being stored in several fields, in which case a
        // change to it shows in each of them.
        return checkNull(mSmartHubMceVersion);
    }

    public SDKHardwareInfo setSmartHubMceVersion(HardwareInfo smartHubMceVersion) {
        this.mSmartHubMceVersion = smartHubMceVersion;
        return this;
    }

    public HardwareInfo getUsbHubMceVersion() {
        return checkNull(mUsbHubMceVersion);
    }

    public SDKHardwareInfo setUsbHubMceVersion(HardwareInfo usbHubMceVersion) {
        this.mUsbHubMceVersion = usbHubMceVersion;
        return this;
    }

    public HardwareInfo getCapButtonPanelVersion() {
        return checkNull(mCapButtonPanelVersion);
    }

    public SDKHardwareInfo setCapButtonPanelVersion(HardwareInfo capButtonPanelVersion) {
        this.mCapButtonPanelVersion = capButtonPanelVersion;
        return this;
    }

    public HardwareInfo getPs186DpVersion() {
        // The DP and TypeC variants have separate fields and separate setter and getter pairs.
        return checkNull(mPs186DpVersion);
    }

    public SDKHardwareInfo setPs186DpVersion(HardwareInfo ps186DpVersion) {
        this.mPs186DpVersion = ps186DpVersion;
        return this;
    }

    public HardwareInfo getPs186TypeCVersion() {
        return checkNull(mPs186TypeCVersion);
    }

    public SDKHardwareInfo setPs186TypeCVersion(HardwareInfo ps186TypeCVersion) {
        this.mPs186TypeCVersion = ps186TypeCVersion;
        return this;
    }

    public HardwareInfo getDTHypeC2Version() {
        // Reads mDTHTypeC2Version. Callers must use the getDTHypeC2Version and setDTHypeC2Version
        // spellings as written.
        return checkNull(mDTHTypeC2Version);
    }

    public SDKHardwareInfo setDTHypeC2Version(HardwareInfo dthTypeC2Version) {
        this.mDTHTypeC2Version = dthTypeC2Version;
        return this;
    }

    public HardwareInfo getFl7102TypeC1Version() {
        // The two Fl7102 fields are filled independently, so one may be NOT_DEFINE while the other
        // holds a result.
        return checkNull(mFl7102TypeC1Version);
    }

    public SDKHardwareInfo setFl7102TypeC1Version(HardwareInfo fl7102TypeC1Version) {
        this.mFl7102TypeC1Version = fl7102TypeC1Version;
        return this;
    }

    public HardwareInfo getFl7102TypeC2Version() {
        return checkNull(mFl7102TypeC2Version);
    }

    public SDKHardwareInfo setFl7102TypeC2Version(HardwareInfo fl7102TypeC2Version) {
        this.mFl7102TypeC2Version = fl7102TypeC2Version;
        return this;
    }

    public HardwareInfo getTypeCInteg1Version() {
        return checkNull(mTypeCInteg1Version);
    }

    public SDKHardwareInfo setTypeCInteg1Version(HardwareInfo typeCInteg1Version) {
        mTypeCInteg1Version = typeCInteg1Version;
        return this;
    }

    public HardwareInfo getTypeCInteg2Version() {
        return checkNull(mTypeCInteg2Version);
    }

    public SDKHardwareInfo setTypeCInteg2Version(HardwareInfo typeCInteg2Version) {
        this.mTypeCInteg2Version = typeCInteg2Version;
        return this;
    }

    public HardwareInfo getIT6563DpVersion() {
        // The IT-prefixed getters below follow the same null-to-NOT_DEFINE rule as the rest of the
        // class.
        return checkNull(mIT6563DpVersion);
    }

    public SDKHardwareInfo setIT6563DpVersion(HardwareInfo iT6563DpVersion) {
        this.mIT6563DpVersion = iT6563DpVersion;
        return this;
    }

    public HardwareInfo getIT66311Version() {
        return checkNull(mIT66311Version);
    }

    public SDKHardwareInfo setIT66311Version(HardwareInfo IT66311Version) {
        this.mIT66311Version = IT66311Version;
        return this;
    }

    public HardwareInfo getIT6561TypeCVersion() {
        return checkNull(mIT6561TypeCVersion);
    }

    public SDKHardwareInfo setIT6561TypeCVersion(HardwareInfo IT6561TypeCVersion) {
        this.mIT6561TypeCVersion = IT6561TypeCVersion;
        return this;
    }

    public HardwareInfo getIT66311HdmiOutVersion() {
        return checkNull(mIT66311HdmiOutVersion);
    }

    public SDKHardwareInfo setIT66311HdmiOutVersion(HardwareInfo IT66311HdmiOutVersion) {
        this.mIT66311HdmiOutVersion = IT66311HdmiOutVersion;
        return this;
    }

    public HardwareInfo getTypeBoardMST6M60Version() {
        // The last component field; like the rest, it stays null until its setter is called.
        return checkNull(mTypeBoardMST6M60Version);
    }

    public SDKHardwareInfo setTypeBoardMST6M60Version(HardwareInfo typeBoardMST6M60Version) {
        this.mTypeBoardMST6M60Version = typeBoardMST6M60Version;
        return this;
    }

    /**
     * Uses the one-argument HardwareInfo constructor, so the placeholder has info "". For example,
     * getRTC() before any setRTC returns status NOT_DEFINE with info "", and a new object is
     * created each time. A non-null argument is returned as it is.
     */
    private HardwareInfo checkNull(HardwareInfo info) {
        if (info == null) {
            return new HardwareInfo(HardwareInfo.HardwareStatus.NOT_DEFINE);
        }

        return info;
    }
}
