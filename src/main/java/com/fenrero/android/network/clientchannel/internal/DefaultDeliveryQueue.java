/*
 * Each guaranteed message is kept in send order, with its own sequence number, until the server
 * acknowledges it. Every message still held is resent when a session connects, stamped with the
 * latest received sequence. received tracks the highest server sequence seen, and each outgoing
 * message carries it as its ack. Every method is synchronized on the queue.
 */
package com.fenrero.android.network.clientchannel.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wire.protocol.core.message.model.DataMessage;
import wire.protocol.core.message.model.IdleMessage;

public class DefaultDeliveryQueue implements GuaranteedDeliveryQueue {
	public final List<DataMessage> pending = new ArrayList<DataMessage>();
	public ChannelSession session;
	public long nextSequence = 1;
	public long received;

	@Override
	public synchronized void connect(ChannelSession aChannelSession) {
		session = aChannelSession;
		for (DataMessage message : pending) {
			session.send(message.withAck(received));
		}
	}

	@Override
	public synchronized void disconnect() {
		session = null;
	}

	@Override
	public synchronized void send(DataMessage aMessage) {
		// Numbering starts at 1. The caller's id and envelope are kept, while the sequence and ack
		// are replaced.
		DataMessage numbered = new DataMessage(aMessage.id, nextSequence++, received, true, aMessage.envelope);
		pending.add(numbered);
		if (session != null) {
			session.send(numbered);
		}
	}

	@Override
	public synchronized long getAck() {
		return received;
	}

	@Override
	public synchronized void acknowledge(long anAck) {
		// This drops every held message up to and including anAck. For example, with sequences 1
		// to 5 held, acknowledge(3) leaves 4 and 5.
		for (Iterator<DataMessage> it = pending.iterator(); it.hasNext(); ) {
			if (it.next().sequence <= anAck) {
				it.remove();
			}
		}
	}

	@Override
	public synchronized void sendAck(long aSequence) {
		// Math.max keeps received from moving back when an older sequence arrives again.
		received = Math.max(received, aSequence);
		if (session != null) {
			session.send(new IdleMessage(received));
		}
	}

	@Override
	public synchronized void initSync(long anAck) {
		acknowledge(anAck);
	}

	@Override
	public synchronized void reset(long aResetAck, long aResetDone) {
		acknowledge(aResetDone);
		// Unlike sendAck, this sets received directly and may lower it.
		received = aResetAck;
	}
}
