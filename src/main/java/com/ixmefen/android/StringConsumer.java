/*
 * Single-method callback that receives one string value.
 */
package com.ixmefen.android;

public interface StringConsumer {
	void accept(final String value);
}
