/*
 * Wraps a list of audio cards as an SDKParsable response; the list is kept by reference in a
 * public field.
 */
package com.renvivex.sdk.internal.response.audio;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKAudioCard;

import java.util.List;

public class RespGetAudioCard implements SDKParsable {

    public List<SDKAudioCard> mCards;

    private RespGetAudioCard() {

    }

    public RespGetAudioCard(List<SDKAudioCard> cards) {
        mCards = cards;
    }
}
