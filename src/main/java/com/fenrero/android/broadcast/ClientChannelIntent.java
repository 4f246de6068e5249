/*
 * Carries a client channel state change as an Intent with a fixed action. The channel, its new
 * state and an immutable copy of extra information are kept as final Java fields, readable
 * directly or by getters, rather than as intent extras. The two-argument constructor delegates to
 * the three-argument one, so every instance passes the same null checks.
 */
package com.fenrero.android.broadcast;

import android.content.Intent;

import com.fenrero.android.network.clientchannel.ClientChannel;

import java.util.Collections;
import java.util.Map;

import com.google.common.base.Preconditions;

import com.google.common.collect.ImmutableMap;

/**
 * Intent to get informed of channel state changes.
 */
public class ClientChannelIntent extends Intent {

	/**
	 * Every instance is created with this action through the super call in the three-argument
	 * constructor, so receivers can filter on it.
	 */
	public static final String ACTION_CLIENT_CHANNEL_STATE_CHANGED = "com.fenrero.android.network.clientchannel.ActionStateChanged";

	public static final String INFO_REJECT_CODE = "RejectCode";
	public static final String INFO_REJECT_MESSAGE = "RejectMessage";

	public enum ClientChannelState {
		CONNECTED,
		DISCONNECTED,
		REJECTED,
		SESSION_OPENED,
		CLOSED;
	}

	public final ClientChannel clientChannel;
	public final ClientChannelState clientChannelState;
	public final Map<String, Object> infos;

	public ClientChannel getClientChannel() {
		return this.clientChannel;
	}

	public ClientChannelState getClientChannelState() {
		return this.clientChannelState;
	}

	public Map<String, Object> getInfos() {
		return this.infos;
	}

	public ClientChannelIntent(ClientChannel aClientChannel, ClientChannelState aClientChannelState) {
	    // Delegates with an empty map, so infos is never null.
	    this(aClientChannel, aClientChannelState, Collections.<String, Object>emptyMap());
	}

	/**
	 * @param aClientChannel
	 *            The Client Channel having changed its state.
	 * @param aClientChannelState
	 *            New state
	 * @param infos
	 *            Additional information, must not be <code>null</code> but can be empty
	 */
	public ClientChannelIntent(ClientChannel aClientChannel, ClientChannelState aClientChannelState, Map<String, Object> infos) {
		super(ACTION_CLIENT_CHANNEL_STATE_CHANGED);

		Preconditions.checkNotNull(aClientChannel, "aClientChannel cannot be null");
		Preconditions.checkNotNull(aClientChannelState, "aClientChannelState cannot be null");
		// Each check throws NullPointerException with its message before any field is set.
		Preconditions.checkNotNull(infos, "aInfos cannot be null");

		this.clientChannel = aClientChannel;
		this.clientChannelState = aClientChannelState;
		// ImmutableMap.copyOf takes a snapshot, so later changes to the caller's map are not seen
		// and getInfos returns a map that rejects modification. A null key or value in the input
		// throws NullPointerException here.
		this.infos = ImmutableMap.copyOf(infos);
	}
}
