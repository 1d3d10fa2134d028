// Stand-in for the HCI cloud SDK's InitParam: the parameters of hciInit as a config string.
package com.velvalia.hcicloudsdk.common;

public class InitParam extends ConfigString {
}
