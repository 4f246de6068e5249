package com.fenrero.android.network.clientchannel;

/**
 * Receives the messages of the types it is registered for on a client channel.
 *
 * @param <T> type of the message content
 */
public interface MessageListener<T> {
	void messageReceived(Message<T> aMessage);
}
