/*
 * Callback that OrderAdapter invokes with the order when a status-2 operation button is tapped.
 */
package com.renbetia.consumer.adapter;

import com.renbetia.consumer.model.Order;

public interface AcceptListener {
	
	public void accept(Order order);

}
