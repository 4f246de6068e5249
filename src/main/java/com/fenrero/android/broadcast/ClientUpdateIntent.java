/*
 * Wraps an update notice as an Intent with the fixed ACTION_CLIENT_UPDATE action, holding title,
 * message, url and a mandatory flag as final fields.
 */
package com.fenrero.android.broadcast;

import android.content.Intent;

/**
 * Intent to get informed of client upgrade.
 */
public class ClientUpdateIntent extends Intent {

	public static final String ACTION_CLIENT_UPDATE = "com.fenrero.android.network.clientchannel.ActionClientUpdate";

	public final String title;

	public final String message;

	public final String url;

	public final boolean mandatory;

	public ClientUpdateIntent(String title, String message, String url, boolean mandatory) {
		super(ACTION_CLIENT_UPDATE);

		// Values are stored as given, without null checks.
		this.title = title;
		this.message = message;
		this.url = url;
		this.mandatory = mandatory;
	}

	public String getTitle() {
		return this.title;
	}

	public String getMessage() {
		return this.message;
	}

	public String getUrl() {
		return this.url;
	}

	public boolean isMandatory() {
		return this.mandatory;
	}
}
