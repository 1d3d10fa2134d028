/*
 * Handler that reaches the translation fragment through a WeakReference and returns early once the
 * fragment has been collected. For what 1 it records the text in its own transcript buffer, tagged
 * by arg1 (1 state, 2 result, 3 error), and logs the whole transcript; arg1 2 also sends the text
 * to sendTextTranslation. For what 2 it shows micFrames[arg1] in micImage.
 */
package com.renbetia.consumer.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

class TranslationMessageHandler extends Handler {
	
	//message types
	private static final int MESSAGE_STATECHANGE = 1;
	private static final int MESSAGE_VOICE = 2;
		
	/**
	 * Weak so that a queued message does not keep a detached fragment reachable.
	 */
	private WeakReference fragmentRef = null;
	private StringBuffer transcript = new StringBuffer("");
	
	public TranslationMessageHandler(NBMachineTranslationFragment fragment) {
		fragmentRef = new WeakReference(fragment);
	}
	
	@Override
	public void handleMessage(Message msg) {
    	if(fragmentRef.get() == null) return;    	
    	switch (msg.what) {
    		case MESSAGE_STATECHANGE:
    			switch (msg.arg1) {
		    		case 1:
		    			// msg.obj must be non-null for every what 1 message, since toString() is
		    			// called on it.
		    			if (!msg.obj.toString().equalsIgnoreCase(""))
							transcript.append("STATE : " + msg.obj.toString() + "\n");
		    			if ("状态为：开始录音".equals(msg.obj.toString())){
		    				
		    			}
		    			break;
		    			
		    		case 2:
		    			if (!msg.obj.toString().equalsIgnoreCase(""))
		    				transcript.append("RESULT : " + msg.obj.toString() + "\n");
						
		    			
		    			((NBMachineTranslationFragment)fragmentRef.get()).sendTextTranslation(msg.obj.toString());
		    			
						break;
						
		    		case 3:
		    			if (!msg.obj.toString().equalsIgnoreCase(""))
		    				transcript.append("ERROR : " + msg.obj.toString() + "\n");
		    			
		    			break;
		    			
		    		default:
		    			break;
		    		}

					Log.i("MainActivity", "mASRResult : " + transcript);
					break;
			case MESSAGE_VOICE:
				((NBMachineTranslationFragment)fragmentRef.get()).micImage.setImageDrawable(((NBMachineTranslationFragment)fragmentRef.get()).micFrames[msg.arg1]);
				break;
			default:
				break;
    	}
    }
}
