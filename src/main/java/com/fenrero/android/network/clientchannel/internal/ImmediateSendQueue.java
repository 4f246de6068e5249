package com.fenrero.android.network.clientchannel.internal;

import wire.protocol.core.message.model.DataMessage;

/**
 * Messages that are worth sending only while connected: sent at once, dropped when there is no
 * session.
 */
public interface ImmediateSendQueue {
	void connect(ChannelSession aChannelSession);

	void disconnect();

	/** @return whether the message went out */
	boolean send(DataMessage aMessage);
}
