package com.renvivex.sdk.interfaces;

/**
 * SDK 音频辅助类<br>
 */
public interface ISDKAudioHelper {
    enum SDKSoundMode {
        AMP_PEQ_STANDARD,//均衡
        AMP_PEQ_MOVIE,//电影音乐
        AMP_PEQ_CLASSROOM,//教室，人声
        AMP_PEQ_MEETING,//会议，高音
        AMP_PEQ_CUSTOM//自定义
    }

    /**
     * Abstract with an empty default body, so listeners override only the callbacks they need.
     */
    abstract class SDKAudioNotifyListener {
        /**
         * 音量更新<br>
         */
        public void onVolumeChanged() {}
    }

    enum SDKSoundOutputType {
        INTERNAL,//内部喇叭
        EXTERNAL,//外部喇叭
        BOTH,//内外喇叭
        LINE_OUT
    }

    /**
     * 耳机、LINEOUT<br>
     */
    enum SDKLineOutSource {
        EARPHONE,//耳机
        LINE_OUT//LINEOUT
    }

    /**
     * Constants are identified by name and declaration order; inserting or reordering them changes
     * what an ordinal-based encoding sends.
     */
    enum SDKTotalVolumeMode {
        NORMAL,//普通模式
        NIGHT,//夜晚模式
        OFF//静音
    }
}
