/*
 * Call-stage event enum with one constant, an incoming system call.
 */
package com.brinofen.phone.core.voice;

public enum CallEvent
{

	SYSCallComing;
}
