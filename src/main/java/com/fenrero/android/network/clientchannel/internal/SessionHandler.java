package com.fenrero.android.network.clientchannel.internal;

import wire.protocol.core.message.model.Message;

/**
 * Told of what happens on a {@link ChannelSession}: its connection, its messages, its silences
 * and its end.
 */
public interface SessionHandler {

	/** Which direction has been silent for the session's idle time. */
	enum IdleStatus {
		READ_IDLE,
		WRITE_IDLE
	}

	void connected(ChannelSession aChannelSession);

	void disconnected(ChannelSession aChannelSession);

	void closed(ChannelSession aChannelSession);

	void exceptionCaught(ChannelSession aChannelSession, Throwable aCause);

	void idle(ChannelSession aChannelSession, IdleStatus aStatus);

	void messageReceived(ChannelSession aChannelSession, Message aMessage);
}
