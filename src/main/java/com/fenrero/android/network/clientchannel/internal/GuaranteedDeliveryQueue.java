package com.fenrero.android.network.clientchannel.internal;

import wire.protocol.core.message.model.DataMessage;

/**
 * Messages that must reach the other side: kept until acknowledged and sent again after a
 * reconnection. Also keeps the last sequence received from the server.
 */
public interface GuaranteedDeliveryQueue {
	void connect(ChannelSession aChannelSession);

	void disconnect();

	/** Keeps the message, numbered, and sends it when connected. */
	void send(DataMessage aMessage);

	/** The last sequence received from the server. */
	long getAck();

	/** The server holds the messages up to this sequence: they are dropped. */
	void acknowledge(long anAck);

	/** Records a message received from the server and acknowledges it. */
	void sendAck(long aSequence);

	/** A resumed session: the server holds the messages up to this sequence. */
	void initSync(long anAck);

	/** A new session: the server holds the messages up to resetDone, and restarts its own numbering after resetAck. */
	void reset(long aResetAck, long aResetDone);
}
