/*
 * Cancels the alarm through CCPReceivers.AlarmReceiver.cancelAlarm with the ECClientService's
 * application context whenever cancel is invoked.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.booter.CCPReceivers;

import velvalia.obfuscated.CancelCallback;

class AlarmCancelTask implements CancelCallback {
	final ECClientService service;

	AlarmCancelTask(ECClientService ecClientService)
	{
		super();
		service = ecClientService;
	}
	
	@Override
	public void cancel(){
		CCPReceivers.AlarmReceiver.cancelAlarm(service.getApplicationContext());
	}
}
