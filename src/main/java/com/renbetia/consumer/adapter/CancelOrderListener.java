/*
 * Callback that BuyerOrderAdapter invokes with the tapped order when its status is 2.
 */
package com.renbetia.consumer.adapter;

import com.renbetia.consumer.model.Order;

public interface CancelOrderListener {
	
	public void cancelOrder(Order order);

}
