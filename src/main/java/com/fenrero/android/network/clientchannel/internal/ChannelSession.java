package com.fenrero.android.network.clientchannel.internal;

import wire.protocol.core.message.model.Message;

/**
 * One connection to the server, which carries protocol messages both ways.
 */
public interface ChannelSession {
	void connect();

	/** Ends the connection at the client's request; no reconnection follows. */
	void disconnect();

	/** Ends the connection after a fault; it is opened again when auto reconnect is on. */
	void close();

	void send(Message aMessage);

	void setAutoReconnect(boolean anAutoReconnect);

	void setIdleTime(SessionHandler.IdleStatus aStatus, int aMillis);
}
