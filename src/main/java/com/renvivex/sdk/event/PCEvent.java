/*
 * Defines PC-side notification types as static nested classes of a holder with a private
 * constructor. Each is a plain data carrier whose constructor copies its arguments into public
 * fields. Several are payload-free markers. The accelerator classes form a launch, start, stop and
 * exit set, where start carries brush settings and stop carries a clear delay.
 */
package com.renvivex.sdk.event;

import android.graphics.Rect;

import com.renvivex.sdk.interfaces.ISDKPcRemoteHelper;
import com.renvivex.sdk.model.SDKPCStatus;

/**
 * 电脑侧相关的消息通知
 */
public class PCEvent {
    private PCEvent() {
    }

    public static class GetSendWakeUdpRequest {

    }

    public static class DetectPCOff {
    }

    public static class DetectPCSleep {
    }

    public static class NotifyPcStatusChanged {
        public SDKPCStatus pcStatus;

        private NotifyPcStatusChanged() {
        }

        public NotifyPcStatusChanged(SDKPCStatus pcStatus) {
            this();
            this.pcStatus = pcStatus;
        }
    }

    public static class RecorderMessage {
        public ISDKPcRemoteHelper.SDKEasiRecorderStatus status;

        private RecorderMessage() {
        }

        public RecorderMessage(ISDKPcRemoteHelper.SDKEasiRecorderStatus status) {
            this();
            this.status = status;
        }
    }

    public static class GetMachineLockQRCodeResult {
        public int result;
        public String content;

        private GetMachineLockQRCodeResult() {
        }

        /**
         * Pairs an int result code with its string content, both stored unchanged.
         */
        public GetMachineLockQRCodeResult(int result, String content) {
            this();
            this.result = result;
            this.content = content;
        }
    }

    public static class GetMachineLockQRCodeData {
        public String qrCodeMessage;

        private GetMachineLockQRCodeData() {
        }

        public GetMachineLockQRCodeData(String qrCodeMessage) {
            this();
            this.qrCodeMessage = qrCodeMessage;
        }
    }

    public static class USBUnlockCheckResult {
        public int result;
        public String user;

        private USBUnlockCheckResult() {
        }

        public USBUnlockCheckResult(int result, String user) {
            this();
            this.result = result;
            this.user = user;
        }
    }

    public static class AcceleratorLaunch {
    }

    public static class AcceleratorStart {
        public float brushWidth;
        public int brushColor;
        public boolean singleWrite;
        public int delay;
        public Rect drawRect;

        private AcceleratorStart() {
        }

        /**
         * The short form leaves singleWrite false, delay 0 and drawRect null.
         */
        public AcceleratorStart(float brushWidth, int brushColor) {
            this();
            this.brushWidth = brushWidth;
            this.brushColor = brushColor;
        }

        /**
         * Chains to the two-argument form for the brush settings, then sets the remaining three
         * fields; drawRect is kept by reference, not copied.
         */
        public AcceleratorStart(float brushWidth, int brushColor, boolean singleWrite, int delay, Rect drawRect) {
            this(brushWidth, brushColor);
            this.singleWrite = singleWrite;
            this.delay = delay;
            this.drawRect = drawRect;
        }
    }

    public static class AcceleratorStop {
        public int cleanDelayMillis;

        private AcceleratorStop() {
        }

        /**
         * The delay is stored as given; a value of 0 is passed through like any other.
         */
        public AcceleratorStop(int cleanDelayMillis) {
            this();
            this.cleanDelayMillis = cleanDelayMillis;
        }
    }


    public static class AcceleratorExit {
        public AcceleratorExit() {
        }
    }

    public static class SP20Command {
        public byte[] mCommand;

        private SP20Command() {
        }

        /**
         * Keeps the command array by reference without copying, so later writes to the caller's
         * array show through.
         */
        public SP20Command(byte[] command) {
            this();
            this.mCommand = command;
        }
    }

}
