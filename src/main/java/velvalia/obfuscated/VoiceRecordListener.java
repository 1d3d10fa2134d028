/*
 * Marker interface with no methods; VoiceRecordStub only stores an instance of it.
 */
package velvalia.obfuscated;

public abstract interface VoiceRecordListener
{
}
