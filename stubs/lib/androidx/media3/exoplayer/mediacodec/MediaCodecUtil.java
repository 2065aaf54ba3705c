/*
 * Stand-in for androidx.media3 (not served here): the platform's decoders for a mime type.
 */
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

public final class MediaCodecUtil {
    /**
     * Ignores the secure and tunneling flags, which media3 uses to filter the decoders it returns.
     */
    public static List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) {
        List<MediaCodecInfo> decoders = new ArrayList<>();
        for (android.media.MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    decoders.add(new MediaCodecInfo(info.getName()));
                }
            }
        }
        return decoders;
    }
}
