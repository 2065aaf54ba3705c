/*
 * Defines the OS-layer event types as static nested classes of a holder class that cannot be
 * instantiated. Each event is a plain data carrier. Its public, mutable fields are filled by a
 * constructor that copies the arguments without checks. Many classes pair a private no-argument
 * constructor with a public one that chains to it, so an instance can only be built by supplying
 * its payload. A few constructors fill defaults instead of leaving fields null. The payload-free
 * classes signal their event by type alone, and nothing here dispatches or stores events.
 */
package com.renvivex.sdk.event;

import com.renvivex.sdk.interfaces.ISDKAudioHelper;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.model.SDKAmsLoginStatus;
import com.renvivex.sdk.model.SDKAutoLightState;
import com.renvivex.sdk.model.SDKBootAnimationMode;
import com.renvivex.sdk.model.SDKBootLogoMode;
import com.renvivex.sdk.model.SDKBootMode;
import com.renvivex.sdk.model.SDKCameraDevice;
import com.renvivex.sdk.model.SDKCollectLightState;
import com.renvivex.sdk.model.SDKEnergySaveState;
import com.renvivex.sdk.model.SDKHotspotConfig;
import com.renvivex.sdk.model.SDKHotspotState;
import com.renvivex.sdk.model.SDKIrNotifyState;
import com.renvivex.sdk.model.SDKMicroPhoneDevice;
import com.renvivex.sdk.model.SDKPanelNeighbors;
import com.renvivex.sdk.model.SDKSensor;

/**
 * Events from the OS layer.
 */
public class OSEvent {
    /**
     * Private so the outer class serves only as a namespace for the nested event types and is
     * never instantiated.
     */
    private OSEvent() {
    }

    /**
     * A payload-free marker: a receiver learns what happened from the type alone, so any two
     * instances are interchangeable; PowerOff and the other empty classes below work the same way.
     */
    public static class PowerOn {
    }

    public static class PowerOff {
    }

    public static class BootModeChanged {
        public SDKBootMode bootMode;

        /**
         * A private no-argument constructor prevents building the event without a mode; the public
         * constructor chains to it with this() before assigning the field, a pattern many events
         * below repeat.
         */
        private BootModeChanged() {
        }

        public BootModeChanged(SDKBootMode bootMode) {
            this();
            this.bootMode = bootMode;
        }
    }

    public static class BootLogoModeChanged {
        public SDKBootLogoMode bootLogoMode;

        private BootLogoModeChanged() {
        }

        public BootLogoModeChanged(SDKBootLogoMode bootLogoMode) {
            this();
            this.bootLogoMode = bootLogoMode;
        }
    }

    public static class BootAnimationModeChanged {
        public SDKBootAnimationMode bootAnimationMode;

        private BootAnimationModeChanged() {
        }

        public BootAnimationModeChanged(SDKBootAnimationMode bootAnimationMode) {
            this();
            this.bootAnimationMode = bootAnimationMode;
        }
    }

    public static class AutoLightStateChanged {
        public SDKAutoLightState state;

        /**
         * This no-argument constructor is public, unlike the mode events above, so an instance can
         * be created whose state is null; readers of state must allow for that.
         */
        public AutoLightStateChanged() {
        }

        public AutoLightStateChanged(SDKAutoLightState state) {
            this.state = state;
        }
    }

    public static class EnergySaveStateChanged {
        public SDKEnergySaveState state;

        public EnergySaveStateChanged() {
        }

        public EnergySaveStateChanged(SDKEnergySaveState state) {
            this.state = state;
        }
    }

    public static class NoSignalSleepTimeRemaining {
        public int time;

        /**
         * Package-private, so code in this package can create an instance whose time stays 0 until
         * it is assigned.
         */
        NoSignalSleepTimeRemaining() {
        }

        public NoSignalSleepTimeRemaining(int time) {
            this();
            this.time = time;
        }
    }

    public static class NoSignalTimeout {
    }

    /**
     * Reflect that the signal state has changed.
     */
    public static class SignalStateChanged {
        public boolean hasSignal;

        private SignalStateChanged() {
        }

        public SignalStateChanged(boolean hasSignal) {
            this();
            this.hasSignal = hasSignal;
        }
    }


    /**
     * Reflect that HDMI is plugged in or out.
     */
    public static class HdmiPlugInOutChanged {
        public boolean isPlugin;

        private HdmiPlugInOutChanged() {
        }

        public HdmiPlugInOutChanged(boolean isPlugin) {
            // Does not chain to this(), but the outcome is the same because the private
            // constructor's body is empty.
            this.isPlugin = isPlugin;
        }
    }

    public static class HdmiCecDeviceChanged {
        public boolean isDeviceOn;
        public ISDKSourceHelper.SDKSourceItem sourceItem;

        private HdmiCecDeviceChanged() {
        }

        /**
         * For a CEC change not tied to a particular input: sourceItem is set to NONE rather than
         * left null, so a reader gets a defined value from this form.
         */
        public HdmiCecDeviceChanged(boolean isDeviceOn) {
            this();
            this.isDeviceOn = isDeviceOn;
            sourceItem = ISDKSourceHelper.SDKSourceItem.NONE;
        }

        /**
         * Stores sourceItem exactly as given, so unlike the one-argument form a null argument
         * leaves sourceItem null.
         */
        public HdmiCecDeviceChanged(ISDKSourceHelper.SDKSourceItem sourceItem, boolean isDeviceOn) {
            this();
            this.sourceItem = sourceItem;
            this.isDeviceOn = isDeviceOn;
        }
    }

    /**
     * Reflect whether touch is enabled.
     */
    public static class TouchStateChanged {
        public boolean isTouchEnabled;

        private TouchStateChanged() {
        }

        public TouchStateChanged(boolean isTouchEnabled) {
            this();
            this.isTouchEnabled = isTouchEnabled;
        }
    }

    /**
     * Reflect that touch has been reset.
     */
    public static class TouchReset {
    }

    /**
     * Reflect a touch while keypad lock is enabled.
     */
    public static class TouchWhenKeypadLockEnabled {
    }

    /**
     * Reflect whether screen is on or off.
     */
    public static class ScreenStateChanged {
        public boolean isScreenOn;
        /**
         * Defaults to true and only the two-argument constructor can change it; for example, new
         * ScreenStateChanged(false) yields isScreenOn=false with mIsMute=true, while new
         * ScreenStateChanged(false, false) yields both false.
         */
        public boolean mIsMute = true;

        private ScreenStateChanged() {
        }

        public ScreenStateChanged(boolean isScreenOn) {
            this();
            this.isScreenOn = isScreenOn;
        }

        public ScreenStateChanged(boolean isScreenOn, boolean isMute) {
            this();
            this.isScreenOn = isScreenOn;
            this.mIsMute = isMute;
        }
    }

    /**
     * Reflect whether source has signal or not.
     */
    public static class SourceSignalChanged {
        public boolean hasSignal;
        public ISDKSourceHelper.SDKSourceItem sourceItem;

        private SourceSignalChanged() {
        }

        /**
         * Ties the signal flag to a specific input, unlike SignalStateChanged, which carries the
         * flag alone.
         */
        public SourceSignalChanged(ISDKSourceHelper.SDKSourceItem sourceItem, boolean hasSignal) {
            this();
            this.sourceItem = sourceItem;
            this.hasSignal = hasSignal;
        }
    }

    /**
     * Reflect whether the info of source is visible or not.
     */
    public static class SourceVisibleChanged {
        public boolean visible;
        public ISDKSourceHelper.SDKSourceItem sourceItem;

        private SourceVisibleChanged() {
        }

        /**
         * Takes the source first and the visibility flag second, the same order as
         * SourceSignalChanged.
         */
        public SourceVisibleChanged(ISDKSourceHelper.SDKSourceItem sourceItem, boolean visible) {
            this();
            this.sourceItem = sourceItem;
            this.visible = visible;
        }
    }

    /**
     * Reflect whether alias is allowed to be displayed on UI.
     */
    public static class AllowSourceAliasChanged {
        public boolean isAllow;

        private AllowSourceAliasChanged() {
        }

        public AllowSourceAliasChanged(boolean isAllow) {
            this();
            this.isAllow = isAllow;
        }
    }

    /**
     * Reflect whether half window mode is enabled.
     */
    public static class HalfWindowStateChanged {
        public boolean isHalfWindowEnabled;

        private HalfWindowStateChanged() {
        }

        public HalfWindowStateChanged(boolean isHalfWindowEnabled) {
            this();
            this.isHalfWindowEnabled = isHalfWindowEnabled;
        }
    }

    /**
     * Reflect whether custom window mode is enabled.
     */
    public static class CustomWindowStateChanged {
        public boolean isCustomWindowEnabled;

        private CustomWindowStateChanged() {
        }

        public CustomWindowStateChanged(boolean isCustomWindowEnabled) {
            this();
            this.isCustomWindowEnabled = isCustomWindowEnabled;
        }
    }

    public static class PanelNeighborsChanged {
        public SDKPanelNeighbors panelNeighbors;

        private PanelNeighborsChanged() {
        }

        public PanelNeighborsChanged(SDKPanelNeighbors panelNeighbors) {
            this();
            this.panelNeighbors = panelNeighbors;
        }
    }

    /**
     * Still usable despite the deprecation mark; only values is set by the constructor, and sensor
     * and timestamp are assigned by the sender after construction.
     */
    @Deprecated
    public static class SensorChanged {
        public SDKSensor sensor;
        public float[] values;
        public long timestamp;

        private SensorChanged() {
        }

        /**
         * Allocates values with exactly valueSize zero-filled entries; a size of 0 gives an empty
         * array, and a negative size throws NegativeArraySizeException from the allocation.
         */
        public SensorChanged(int valueSize) {
            this();
            values = new float[valueSize];
        }
    }

    public static class AutoLightChanged {
    }

    public static class EyeCareStateChanged {
        public boolean isEyeCareEnabled;

        private EyeCareStateChanged() {
        }

        public EyeCareStateChanged(boolean isEyeCareEnabled) {
            this();
            this.isEyeCareEnabled = isEyeCareEnabled;
        }
    }

    public static class AmsAutoLogoutTimeoutChanged {
        public int timeoutInSeconds;

        private AmsAutoLogoutTimeoutChanged() {
        }

        public AmsAutoLogoutTimeoutChanged(int timeoutInSeconds) {
            this();
            this.timeoutInSeconds = timeoutInSeconds;
        }
    }

    public static class AmsLoginStatusChanged {
        public SDKAmsLoginStatus loginStatus;

        private AmsLoginStatusChanged() {
        }

        public AmsLoginStatusChanged(SDKAmsLoginStatus loginStatus) {
            this();
            this.loginStatus = loginStatus;
        }
    }

    /**
     * Both names are stored as given, with no null or format check, so a receiver sees exactly
     * what the sender passed.
     */
    public static class ActivityLaunched {
        public String packageName;
        public String className;

        private ActivityLaunched() {
        }

        public ActivityLaunched(String packageName, String className) {
            this();
            this.packageName = packageName;
            this.className = className;
        }
    }

    public static class SoundCardNodeChanged {
    }

    /**
     * Like the treble, bass and balance events below, this constructor skips this() and stores the
     * raw int unchanged; no range is enforced here.
     */
    public static class WirelessMicVolumeChanged {
        public int wirelessMicVolume;

        private WirelessMicVolumeChanged() {
        }

        public WirelessMicVolumeChanged(int wirelessMicVolume) {
            this.wirelessMicVolume = wirelessMicVolume;
        }
    }

    public static class WirelessMicEnableChanged {
        public boolean wirelessMicEnable;

        private WirelessMicEnableChanged() {
        }

        public WirelessMicEnableChanged(boolean wirelessMicEnable) {
            this.wirelessMicEnable = wirelessMicEnable;
        }
    }

    public static class AudioOutputStateChanged {
        public boolean isAudioOutputEnabled;

        private AudioOutputStateChanged() {
        }

        public AudioOutputStateChanged(boolean isAudioOutputEnabled) {
            this();
            this.isAudioOutputEnabled = isAudioOutputEnabled;
        }
    }

    public static class SetVolumeWhenAudioOutputDisabled {
    }

    public static class SplicingInitMarginDataChanged {
    }

    public static class FlickerFreeStateChanged {
        public boolean isFlickerFreeEnabled;

        private FlickerFreeStateChanged() {
        }

        public FlickerFreeStateChanged(boolean isFlickerFreeEnabled) {
            this();
            this.isFlickerFreeEnabled = isFlickerFreeEnabled;
        }
    }

    public static class VLauncherAppDrawerStateChanged {
        public boolean mVLauncherAppDrawerEnable;

        private VLauncherAppDrawerStateChanged() {
        }

        public VLauncherAppDrawerStateChanged(boolean vLauncherAppDrawerEnable) {
            this();
            this.mVLauncherAppDrawerEnable = vLauncherAppDrawerEnable;
        }
    }

    public static class TrebleVolumeChanged {
        public int mTrebleVolume;

        private TrebleVolumeChanged() {
        }

        public TrebleVolumeChanged(int trebleVolume) {
            this.mTrebleVolume = trebleVolume;
        }
    }

    public static class BassVolumeChanged {
        public int mBassVolume;

        private BassVolumeChanged() {
        }

        public BassVolumeChanged(int bassVolume) {
            this.mBassVolume = bassVolume;
        }
    }

    public static class BalanceVolumeChanged {
        public int mBalanceVolume;

        private BalanceVolumeChanged() {
        }

        public BalanceVolumeChanged(int balanceVolume) {
            this.mBalanceVolume = balanceVolume;
        }
    }

    /**
     * Carries the sound mode enum value as given; a null argument leaves mSDKSoundMode null.
     */
    public static class SoundModeChange {
        public ISDKAudioHelper.SDKSoundMode mSDKSoundMode;

        private SoundModeChange() {
        }

        public SoundModeChange(ISDKAudioHelper.SDKSoundMode soundMode) {
            this.mSDKSoundMode = soundMode;
        }
    }

    public static class HotspotState {
        public SDKHotspotState mHotspotState;

        private HotspotState() {
        }

        public HotspotState(SDKHotspotState hotspotState) {
            this();
            this.mHotspotState = hotspotState;
        }
    }

    /**
     * Stores the configuration object by reference, so the receiver sees the same instance the
     * sender built.
     */
    public static class HotspotConfigChanged {
        public SDKHotspotConfig mHotspotConfig;

        private HotspotConfigChanged() {
        }

        public HotspotConfigChanged(SDKHotspotConfig hotspotConfig) {
            this.mHotspotConfig = hotspotConfig;
        }
    }

    public static class FakePowerOffModeChanged {
        public boolean isInFakePowerOffMode;

        private FakePowerOffModeChanged() {
        }

        public FakePowerOffModeChanged(boolean isInFakePowerOffMode) {
            this();
            this.isInFakePowerOffMode = isInFakePowerOffMode;
        }
    }

    /**
     * The card ID string is passed through unchanged, with no length or null check.
     */
    public static class NFCSendCardID {
        public String cardId;

        private NFCSendCardID() {
        }

        public NFCSendCardID(String cardId) {
            this.cardId = cardId;
        }
    }

    public static class ScreenRecordChanged {
        public boolean recording;
        public boolean pausing;
        public String reason;

        private ScreenRecordChanged() {
        }

        /**
         * The recording and pausing flags are set independently, so any of the four combinations
         * can be constructed; reason is free text and may be null.
         */
        public ScreenRecordChanged(boolean recording, boolean pausing, String reason) {
            this.recording = recording;
            this.pausing = pausing;
            this.reason = reason;
        }

        @Override
        public String toString() {
            return "ScreenRecordChanged{" +
                    "recording=" + recording +
                    ", pausing=" + pausing +
                    ", reason='" + reason + '\'' +
                    '}';
        }
    }

    /**
     * Attach and detach are separate types with the same payload, so a receiver tells the
     * direction by class and the device by the cameraDevice field.
     */
    public static class CameraDeviceAttached {
        public SDKCameraDevice cameraDevice;

        private CameraDeviceAttached() {
        }

        public CameraDeviceAttached(SDKCameraDevice cameraDevice) {
            this();
            this.cameraDevice = cameraDevice;
        }
    }

    public static class CameraDeviceDetached {
        public SDKCameraDevice cameraDevice;

        private CameraDeviceDetached() {
        }

        public CameraDeviceDetached(SDKCameraDevice cameraDevice) {
            this();
            this.cameraDevice = cameraDevice;
        }
    }

    public static class IrNotifyStateChanged {
        public SDKIrNotifyState state;

        private IrNotifyStateChanged() {
        }

        public IrNotifyStateChanged(SDKIrNotifyState state) {
            this();
            this.state = state;
        }
    }

    /**
     * Mirrors the camera attach and detach pair for microphones, storing the device object as
     * passed.
     */
    public static class MicDeviceAttach {
        public SDKMicroPhoneDevice mMicroPhoneDevice;

        private MicDeviceAttach() {
        }

        public MicDeviceAttach(SDKMicroPhoneDevice microPhoneDevice) {
            this();
            this.mMicroPhoneDevice = microPhoneDevice;
        }
    }

    public static class MicDeviceDetach {
        public SDKMicroPhoneDevice mMicroPhoneDevice;

        private MicDeviceDetach() {
        }

        public MicDeviceDetach(SDKMicroPhoneDevice microPhoneDevice) {
            this();
            this.mMicroPhoneDevice = microPhoneDevice;
        }
    }

    public static class LanguageChanged {
        public LanguageChanged() {
        }
    }

    public static class SaturationChanged {

    }

    public static class FreezeScreenStateChanged {
    }

    public static class ShakeScreenStateChanged {

    }

    public static class CollectLightStateChanged {
        public SDKCollectLightState state;

        /**
         * The no-argument form sets state to CLOSED rather than null, unlike AutoLightStateChanged
         * and EnergySaveStateChanged, whose no-argument constructors leave state null.
         */
        public CollectLightStateChanged() {
            state = SDKCollectLightState.CLOSED;
        }

        public CollectLightStateChanged(SDKCollectLightState state) {
            this.state = state;
        }
    }


    public static class RS232Command {
        /**
         * Boxed Byte rather than byte, so the two ids and the single data byte can each be null to
         * mean absent; the no-argument constructor leaves all four fields null.
         */
        public Byte mMainId;

        public Byte mSubId;

        public Byte mSingleData;

        public byte[] mBufferData;

        public RS232Command() {
        }

        /**
         * Stores bufferData by reference without copying, so later writes to the sender's array
         * are visible to anyone holding this event.
         */
        public RS232Command(Byte mainId, Byte subId, Byte singleData, byte[] bufferData) {
            this.mMainId = mainId;
            this.mSubId = subId;
            this.mSingleData = singleData;
            this.mBufferData = bufferData;
        }
    }

    public static class FilterBlueLightChanged {
    }

    public static class SmartPenState {
        public int smartPenId;
        public boolean isUp;

        /**
         * Public no-argument form leaves smartPenId at 0 and isUp false until the fields are
         * assigned.
         */
        public SmartPenState() {
        }

        public SmartPenState(int smartPenId, boolean isUp) {
            this();
            this.smartPenId = smartPenId;
            this.isUp = isUp;
        }
    }

    public static class BlackBoardTouchSwitchClick {
        public BlackBoardTouchSwitchClick() {
        }
    }

    /**
     * Same four-field layout and nullability as RS232Command, but a separate type, so the two
     * command kinds stay distinguishable by class.
     */
    public static class PCCommand {
        public Byte mMainId;

        public Byte mSubId;

        public Byte mSingleData;

        public byte[] mBufferData;

        public PCCommand() {
        }

        /**
         * As in RS232Command, bufferData is kept by reference and any of the boxed bytes may be
         * null.
         */
        public PCCommand(Byte mainId, Byte subId, Byte singleData, byte[] bufferData) {
            this.mMainId = mainId;
            this.mSubId = subId;
            this.mSingleData = singleData;
            this.mBufferData = bufferData;
        }
    }

    /**
     * Frequency and progress are stored exactly as given; the analog variant below adds a count of
     * channels found so far.
     */
    public static class DtvProgressUpdate {
        public int frequency;
        public int progress;

        private DtvProgressUpdate() {
        }

        public DtvProgressUpdate(int frequency, int progress) {
            this();
            this.frequency = frequency;
            this.progress = progress;
        }
    }

    public static class AtvProgressUpdate {
        public int frequency;
        public int progress;
        public int foundChannelNum;

        private AtvProgressUpdate() {
        }

        public AtvProgressUpdate(int frequency, int progress, int foundChannelNum) {
            this();
            this.frequency = frequency;
            this.progress = progress;
            this.foundChannelNum = foundChannelNum;
        }
    }

    public static class PersonIdentification {
        /**
         * Declaration order fixes the ordinals at NO_FIELD=0, FAR_FIELD=1, NEAR_FIELD=2 and
         * ALL_FIELD=3, which matters to any code that uses ordinal() or persists the index.
         */
        public enum State {
            /**
             * 无人
             */
            NO_FIELD,
            /**
             * 有人在远场
             */
            FAR_FIELD,
            /**
             * 有人在近场
             */
            NEAR_FIELD,

            ALL_FIELD
        }

        public State state;

        private PersonIdentification() {
        }

        public PersonIdentification(State state) {
            this();
            this.state = state;
        }
    }

    /**
     * The brightness, contrast, hue and sharpness events each carry one raw int, passed through
     * without clamping.
     */
    public static class BrightnessChanged {
        public int brightness;

        private BrightnessChanged() {
        }

        public BrightnessChanged(int brightness) {
            this();
            this.brightness = brightness;
        }
    }

    public static class ContrastChanged {
        public int contrast;

        private ContrastChanged() {
        }

        public ContrastChanged(int contrast) {
            this();
            this.contrast = contrast;
        }
    }

    public static class HueChanged {
        public int hue;

        private HueChanged() {
        }

        public HueChanged(int hue) {
            this();
            this.hue = hue;
        }
    }

    public static class SharpChanged {
        public int sharpness;

        private SharpChanged() {
        }

        public SharpChanged(int sharpness) {
            this();
            this.sharpness = sharpness;
        }
    }

    /**
     * The colour temperature, picture mode and solution events carry enum values from
     * ISDKPictureHelper, stored as given.
     */
    public static class ColorTempChanged {
        public ISDKPictureHelper.SDKColorTemp colorTemp;

        private ColorTempChanged() {
        }

        public ColorTempChanged(ISDKPictureHelper.SDKColorTemp colorTemp) {
            this();
            this.colorTemp = colorTemp;
        }
    }

    public static class PictureModeChanged {
        public ISDKPictureHelper.SDKPictureMode pictureMode;

        private PictureModeChanged() {
        }

        public PictureModeChanged(ISDKPictureHelper.SDKPictureMode pictureMode) {
            this();
            this.pictureMode = pictureMode;
        }
    }

    public static class SolutionChange {
        public ISDKPictureHelper.SDKSolution solution;

        private SolutionChange() {
        }

        public SolutionChange(ISDKPictureHelper.SDKSolution solution) {
            this();
            this.solution = solution;
        }
    }

    /**
     * Neither constructor sets countTime or isPcOn, so they stay 0 and false until the sender
     * assigns them; the no-argument form also leaves origin null.
     */
    public static class PowerDialogShown {
        public String origin;
        public int countTime;
        public boolean isPcOn;

        public PowerDialogShown() {
        }

        public PowerDialogShown(String origin) {
            this.origin = origin;
        }
    }

    public static class BackLightHolderChanged {
    }

    public static class BackLightChanged {
    }

    public static class MicMuteChanged {
    }

    public static class MuteChanged {
    }

    public static class VolumeChanged {
    }

    /**
     * mIsPlugin is true for a headset being plugged in, as passed by the constructor.
     */
    public static class SoundHeadSetHotPlug {
        public boolean mIsPlugin;

        private SoundHeadSetHotPlug() {
        }

        public SoundHeadSetHotPlug(boolean isPlugin) {
            this();
            this.mIsPlugin = isPlugin;
        }
    }

    public static class VolumeRangeChanged {
        public int minVolume;
        public int maxVolume;

        private VolumeRangeChanged() {
        }

        /**
         * Stores both bounds as given, with no ordering check, so a receiver sees exactly the pair
         * the sender passed, for example (0, 100).
         */
        public VolumeRangeChanged(int minVolume, int maxVolume) {
            this();
            this.minVolume = minVolume;
            this.maxVolume = maxVolume;
        }
    }

    /**
     * Reports progress as a count pair rather than a percentage; for example, currentPackages=3
     * and totalPackages=12 is 25%, and a receiver computing that ratio must guard against
     * totalPackages of 0.
     */
    public static class HidUpgradeProgressUpdated {
        public int currentPackages;
        public int totalPackages;

        private HidUpgradeProgressUpdated() {
        }

        public HidUpgradeProgressUpdated(int currentPackages, int totalPackages) {
            this();
            this.currentPackages = currentPackages;
            this.totalPackages = totalPackages;
        }
    }

    public static class ABOTAStatusUpdate {
        private ABOTAStatusUpdate() {
        }

        /**
         * Chains to the private constructor and then sets both fields; declaring the fields after
         * the constructors has no effect because neither field has an initializer.
         */
        public ABOTAStatusUpdate(int status, float percent) {
            this();
            this.status = status;
            this.percent = percent;
        }

        public int status;
        public float percent;
    }

    /**
     * Each source event below carries only the affected SDKSourceItem, except SourceStartChange,
     * which adds a reason string; the class, not a field, tells the kind of source change apart.
     */
    public static class SourcePlugOut {
        public ISDKSourceHelper.SDKSourceItem sourceItem;

        private SourcePlugOut() {
        }

        public SourcePlugOut(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this();
            this.sourceItem = sourceItem;
        }
    }

    public static class SourcePlugInSticky {
        public ISDKSourceHelper.SDKSourceItem sourceItem;

        private SourcePlugInSticky() {
        }

        public SourcePlugInSticky(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this();
            this.sourceItem = sourceItem;
        }
    }

    public static class SourcePlugIn {
        public ISDKSourceHelper.SDKSourceItem sourceItem;

        private SourcePlugIn() {
        }

        public SourcePlugIn(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this();
            this.sourceItem = sourceItem;
        }
    }

    public static class SourceChangedInPIP {
        public ISDKSourceHelper.SDKSourceItem sourceItem;

        private SourceChangedInPIP() {
        }

        public SourceChangedInPIP(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this();
            this.sourceItem = sourceItem;
        }
    }

    public static class SourceChangedImmediately {
        public ISDKSourceHelper.SDKSourceItem sourceItem;

        private SourceChangedImmediately() {
        }

        public SourceChangedImmediately(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this();
            this.sourceItem = sourceItem;
        }
    }

    public static class SourceStartChange {
        public ISDKSourceHelper.SDKSourceItem sourceItem;
        public String reason;

        private SourceStartChange() {
        }

        /**
         * The reason string is stored unchanged and may be null; sourceItem is the input the
         * change is heading to.
         */
        public SourceStartChange(ISDKSourceHelper.SDKSourceItem sourceItem, String reason) {
            this();
            this.sourceItem = sourceItem;
            this.reason = reason;
        }
    }

    public static class SourceChanged {
        public ISDKSourceHelper.SDKSourceItem sourceItem;

        private SourceChanged() {
        }

        public SourceChanged(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this();
            this.sourceItem = sourceItem;
        }
    }
}
