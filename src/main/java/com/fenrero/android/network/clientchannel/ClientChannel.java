package com.fenrero.android.network.clientchannel;

import com.fenrero.android.network.request.Request;

import java.util.Map;

import com.google.common.collect.BiMap;

/**
 * Defines a channel allowing to communicate with a server endpoint.
 */
public interface ClientChannel {

    /**
     * Connect the channel.
     */
    void connect();

    /**
     * Disconnect current channel.
     */
    void disconnect();

	/**
	 * @return <code>true</code> if channel is connected; <code>false</code> otherwise
	 */
	boolean isConnected();

	/**
	 * @return Specified server url
	 */
	String getServerUrl();

    /**
     * Sets whether connection is maintained automatically
     */
    void setAutoReconnect(boolean aIsAutoReconnect);

    /**
     * Send a {@link Message} on the channel.<br>
     * <br>
     * Other variants:
     * <ol>
     * <li>{@link #sendMessage(String, Object, DeliveryMode, long)}</li>
     * <li>{@link #sendMessage(String, Object)}</li>
     * <li>{@link #sendMessage(Message)}</li>
     * </ol>
     */
    void sendMessage(Message<?> aMessage, DeliveryMode aDeliveryMode, long aTimeToLive);

	/**
	 * Send a {@link Message} on the channel.
	 */
	void sendMessage(Message<?> aMessage);

	/**
	 * See {@link #sendMessage(Message, DeliveryMode, long)}
	 *
	 * @param aMessageGuaranteedDelivery
	 *            delivery mode of the message
	 */
	<T> void sendMessage(String aMessageType, T aMessageContent, DeliveryMode aMessageGuaranteedDelivery, long aMessageTimeToLive);

	/**
	 * See {@link #sendMessage(Message, DeliveryMode, long)}
	 */
	<T> void sendMessage(String aMessageType, T aMessageContent);

	<Q, R> int sendRequest(Request<Q, R> aRequest, Request.Callback<Q, R> aCallback, long aTimeout, DeliveryMode aDeliveryMode, long aTimeToLive);

	<Q, R> int sendRequest(Request<Q, R> aRequest, Request.Callback<Q, R> aCallback, long aTimeout);

	<Q, R> int sendRequest(Request<Q, R> aRequest, Request.Callback<Q, R> aCallback);

	/**
	 * Takes the id returned by sendRequest.
	 */
	void cancelRequest(int aRequestId);

	/**
	 * Adds entries to the user infos of the channel.
	 *
	 * @param aUserInfos user infos to add
	 */
	void addUserInfos(Map<String, String> aUserInfos);

	/**
	 * @return the user infos of the channel
	 */
	Map<String, String> getUserInfos();

	/**
	 * Listeners are registered per message type; the same listener may be registered for several
	 * types.
	 */
	void registerMessageProcessor(String aMessageType, MessageListener<? extends Object> aMessageProcessor);

	void unregisterMessageProcessor(String aMessageType, MessageListener<? extends Object> aMessageProcessorToUnregister);

	/**
	 * Removes the listener from every message type it was registered for.
	 */
	void unregisterForAllMessageTypesMessageProcessor(MessageListener<?> aMessageProcessorToUnregister);

	/**
	 * Registers classes that can be carried in message payloads, keyed by alias.
	 *
	 * @param aClasses
	 *            mapping between aliases and classes
	 */
	void addSerializables(BiMap<String, Class<?>> aClasses);

    /**
     * Possible delivery mode for messages.
     */
    static enum DeliveryMode {
        /**
         * Default for MessageImpl's short constructor, which sets guaranteed delivery to true.
         */
        GUARANTEED_DELIVERY,
        NOT_GUARANTEED_DELIVERY
    }
}
