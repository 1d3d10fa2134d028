/*
 * Returns an integer width for the page at a given position.
 */
package com.renbetia.consumer.widget;

public interface PageWidthProvider {
    public int getPageWidth(int position);
}
