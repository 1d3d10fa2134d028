/*
 * Single-method callback that receives one Order.
 */
package com.renbetia.consumer.adapter;

import com.renbetia.consumer.model.Order;

public interface OrderCallback {
    public void onOrder(Order order);
}
