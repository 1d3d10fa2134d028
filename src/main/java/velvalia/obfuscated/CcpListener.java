/*
 * Adds no members to core.i; sendEncryptedMessage takes it as its listener parameter.
 */
package velvalia.obfuscated;

public interface CcpListener extends com.yuntongxun.ecsdk.core.i {
	
}
