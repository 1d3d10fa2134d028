// Stand-in for the HCI cloud SDK's AsrConfig: speech recognition parameters as a config string.
package com.velvalia.hcicloudsdk.common.asr;

import com.velvalia.hcicloudsdk.common.ConfigString;

public class AsrConfig extends ConfigString {
}
