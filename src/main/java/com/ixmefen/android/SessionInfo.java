package com.ixmefen.android;

/**
 * Provides access to state of a session.
 */
public interface SessionInfo extends AvailabilityCheck {

	/**
	 * Returns the name of the CSA.
	 *
	 * @return The CSA name.
	 */
	String getCsaName();

	/**
	 * Returns the ID of the CSA.
	 *
	 * @return The CSA ID.
	 */
	String getCsaId();

	/**
	 * Returns the URL of the CSA.
	 *
	 * @return The URL.
	 */
	String getCsaUrl();

	/**
	 * Returns the key of the CSA.
	 *
	 * @return The key.
	 */
	String getCsaKey();
}
