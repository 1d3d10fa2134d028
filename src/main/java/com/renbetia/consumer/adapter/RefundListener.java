/*
 * Callback that OrderAdapter invokes with the tapped order when its status is 34.
 */
package com.renbetia.consumer.adapter;

import com.renbetia.consumer.model.Order;

public interface RefundListener {
	
	public void agreeRefund(Order order);

}
