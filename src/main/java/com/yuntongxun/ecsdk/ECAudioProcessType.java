/*
 * Lists three audio processing kinds: AUDIO_AGC, AUDIO_EC and AUDIO_NS.
 */
package com.yuntongxun.ecsdk;

public enum ECAudioProcessType{

    AUDIO_AGC,

    AUDIO_EC,

    AUDIO_NS,
}
