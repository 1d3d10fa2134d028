// Stand-in for the HCI cloud SDK's TtsConfig: speech synthesis parameters as a config string.
package com.velvalia.hcicloudsdk.common.tts;

import com.velvalia.hcicloudsdk.common.ConfigString;

public class TtsConfig extends ConfigString {
}
