/*
 * Call kinds with numeric codes; the two deprecated kinds and VOICE all share code 0.
 */
package com.brinofen.phone.core.voice;

public enum CallType
{
    @Deprecated
    VOICEP2P(0x00),
    @Deprecated
	VOICEP2L(0x00),
	VOICE(0x00),
	VIDEO(0x01);
	
	private int value;

	private CallType(int value)
	{
		this.value = value;
	}
	
	
	public int getValue() 
	{
		return value;
	}
}
