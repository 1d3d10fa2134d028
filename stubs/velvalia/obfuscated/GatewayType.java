// Stand-in for the security SDK's gateway kinds: the one its gateway configuration names.
package velvalia.obfuscated;

enum GatewayType {
	RPC_WALLET
}
