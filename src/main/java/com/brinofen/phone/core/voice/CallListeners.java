/*
 * Holds the callbacks for one call, one field per kind: call events, audio, video, data, network,
 * errors, media and state. Every field is protected and stays null until assigned.
 */
package com.brinofen.phone.core.voice;

import velvalia.obfuscated.AudioListener;
import velvalia.obfuscated.DataListener;
import velvalia.obfuscated.ErrorListener;
import velvalia.obfuscated.MediaListener;
import velvalia.obfuscated.NetworkListener;
import velvalia.obfuscated.StateListener;
import velvalia.obfuscated.VideoListener;

class CallListeners
{

	protected CallEventListener	 eventListener;
	protected AudioListener		 audioListener;
	protected VideoListener		 videoListener;
	protected DataListener		 dataListener;
	protected NetworkListener	 networkListener;
	protected ErrorListener		 errorListener;
	protected MediaListener		 mediaListener; 
	protected StateListener		 stateListener;
}
