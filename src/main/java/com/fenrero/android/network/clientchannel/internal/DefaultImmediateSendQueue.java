/*
 * Each message goes straight to the current session, and nothing is held back.
 */
package com.fenrero.android.network.clientchannel.internal;

import wire.protocol.core.message.model.DataMessage;

public class DefaultImmediateSendQueue implements ImmediateSendQueue {
	public volatile ChannelSession session;

	@Override
	public void connect(ChannelSession aChannelSession) {
		session = aChannelSession;
	}

	@Override
	public void disconnect() {
		session = null;
	}

	@Override
	public boolean send(DataMessage aMessage) {
		// The field is read once into a local, so a concurrent disconnect cannot clear it between
		// the check and the send.
		ChannelSession current = session;
		if (current == null) {
			return false;
		}
		current.send(aMessage);
		return true;
	}
}
