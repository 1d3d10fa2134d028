/*
 * Lists setting levels for three audio effects: noise suppression (kNs), gain control (kAgc) and
 * echo cancellation (kEc), each with a code read through getValue. Each family starts its
 * numbering again at 0.
 */
package com.brinofen.phone.core.voice;

public enum AudioEffectLevel
{

    /**
     * Codes repeat across families, so getValue alone cannot tell kNsUnchanged from kAgcUnchanged
     * or kEcUnchanged.
     */
    kNsUnchanged(0x0),
    /*       使用平台默认值 */
    kNsDefault(0x1),
    /*       多人说话模式 */
    kNsConference(0x2),
    /*       最低程度的噪音抑制 */
    kNsLowSuppression(0x3),
    /*       噪音抑制 */
    kNsModerateSuppression(0x4),
    /*       较高程度的噪音抑制 */
    kNsHighSuppression(0x5),
    /*       非常高的噪音抑制 */
    kNsVeryHighSuppression(0x6),

    kAgcUnchanged(0x0),
    kAgcDefault(0x1),
    /*       自适应模拟模式 */
    kAgcAdaptiveAnalog(0x2),
    /*       自适应数字模式 */
    kAgcAdaptiveDigital(0x3),
    /*       固定数字模式 */
    kAgcFixedDigital(0x4),

    kEcUnchanged(0x0),
    /*       默认值 */
    kEcDefault(0x1),
    /*       多人通话模式 */
    kEcConference(0x2),
    kEcAec(0x3),
    kEcAecm(0x4)
    ;

    private int value;

    private AudioEffectLevel(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
