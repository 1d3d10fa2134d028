package com.brinofen.phone.core.voice;

/**
 * Callbacks for a device's connection changes, errors and call progress.
 */
public interface CallEventListener
{

	/**
	 * 设备状态为连接中时，此事件触发，指示设备对网络连接状态的改变
	 */
	public void onConnected();

	/**
	 * 设备状态为连接中时，此事件触发，指示设备对网络连接的断开
	 */
	public void onDisconnected();

	/**
	 * 设备状态为运行中时，此事件触发，指示设备运行发生错误
	 * 
	 * @param event
	 *            事件数据
	 */
	public void onError(ErrorReason event);

	/**
	 * 设备状态为运行中时，此事件触发，指示设备运行到相应阶段
	 * 
	 * @param event
	 *            事件数据
	 */
	public void onCallEvent(CallEvent event);
	
}
