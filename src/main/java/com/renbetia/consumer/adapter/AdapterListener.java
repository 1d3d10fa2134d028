/*
 * Declares no methods; OrderAdapter only stores an instance passed to setListener.
 */
package com.renbetia.consumer.adapter;

public interface AdapterListener {
}
