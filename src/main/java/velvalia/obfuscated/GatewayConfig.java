/*
 * Holds the process-wide gateway address and type. Both are mutable statics that any caller can
 * reassign.
 */
package velvalia.obfuscated;

public final class GatewayConfig
{
  public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";
  public static GatewayType gatewayType = GatewayType.RPC_WALLET;
}
