/*
 * Three connection states: connected, disconnected or unknown.
 */
package com.brinofen.phone.core.voice;

/**
 * 连接状态标识
 */
public enum ConnectionState
{
	CONNECTED,
	DISCONNECTED,
	UNKNOWN
}
