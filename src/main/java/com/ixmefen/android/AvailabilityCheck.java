package com.ixmefen.android;

/**
 * Implemented by classes that return whether the client is available or not for use.
 */
public interface AvailabilityCheck {

	/**
	 * Returns true if the product is available.
	 *
	 * @return True if available; false if not.
	 */
	boolean isAvailable();
}
