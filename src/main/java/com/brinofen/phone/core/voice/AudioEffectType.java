/*
 * Names the three audio effect kinds (gain, echo, noise), each carrying code 0, 1 or 2 from
 * getValue.
 */
package com.brinofen.phone.core.voice;

public enum AudioEffectType
{

    /**
     * 自动增益控制
     */
    AUDIO_AGC(0x00),
    /**
     * 回声消除
     */
    AUDIO_EC(0x01),
    /**
     * 噪声抑制
     */
    AUDIO_NS(0x02);

    private int value;

    private AudioEffectType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
