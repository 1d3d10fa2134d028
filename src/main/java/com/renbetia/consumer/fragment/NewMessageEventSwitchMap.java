/*
 * Lookup table indexed by EMNotifierEvent.Event ordinal. EventNewMessage maps to 1 and every other
 * event stays 0.
 */
package com.renbetia.consumer.fragment;

import com.easemob.EMNotifierEvent;

class NewMessageEventSwitchMap
{
	static final int[] $SwitchMap$com$easemob$EMNotifierEvent$Event = new int[EMNotifierEvent.Event.values().length];

	static
	{
		try
		{
			$SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventNewMessage.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
			// enum constant missing at runtime; leave it unmapped
		}
	}
}
