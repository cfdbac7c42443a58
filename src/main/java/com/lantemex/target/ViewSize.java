package com.lantemex.target;

/**
 * The largest size an image may take in its view; 0 or less means unknown.
 */
public interface ViewSize {

	int getMaxWidth();

	int getMaxHeight();
}
