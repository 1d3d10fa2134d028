package com.fenbetec.widget;

/**
 * Tells whether the item at an adapter index is inside the range being shown.
 */
interface VisibilityChecker {
	boolean isVisible(int index);
}
