/*
 * Each outgoing message becomes a data message carrying three things: a fresh message id, the last
 * server sequence from guaranteedQueue as its ack, and its content encoded through the registry.
 * It then goes to the guaranteed queue or the immediate queue. sendRequest registers a
 * PendingRequest under a new id before sending, and can arm a timer on the timeouts thread.
 * Incoming payloads reach processMessage: responses settle their pending request, and everything
 * else goes to the listeners of its type. pendingRequests is shared by the sending thread, the
 * timer, cancelRequest and processMessage. Whichever removes an entry first owns it, so each
 * request's callback fires at most once.
 */
package com.fenrero.android.network.clientchannel.internal;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrero.android.broadcast.ClientChannelIntent;
import com.fenrero.android.broadcast.ClientChannelIntent.ClientChannelState;
import com.fenrero.android.log.Logger;
import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.network.clientchannel.Message;
import com.fenrero.android.network.clientchannel.MessageImpl;
import com.fenrero.android.network.clientchannel.MessageListener;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.internal.PackagedRequest;
import com.fenrero.android.network.request.internal.PackagedResponse;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import wire.protocol.core.codec.binary.PayloadDecoder;
import wire.protocol.core.message.model.DataMessage;

/**
 * The {@link ClientChannel}: messages and requests travel as data messages whose content the
 * payload codec writes; a request goes out as a {@link PackagedRequest} and its answer comes back
 * as a {@link PackagedResponse} with the same identifier, code 0 meaning success. State changes are
 * broadcast locally as {@link ClientChannelIntent}s.
 */
public class ClientChannelImpl extends AbstractClientChannel implements ClientChannel {
	private static final String TAG = "ClientChannelImpl";

	/** A request waiting for its response. */
	static final class PendingRequest {
		final Request<Object, Object> request;
		final Request.Callback<Object, Object> callback;
		/**
		 * This is written after the entry is already in pendingRequests and read on other threads,
		 * hence volatile. It is null when no timeout was asked for. If a response arrives before
		 * it is set, the timer still fires later but finds no entry.
		 */
		volatile ScheduledFuture<?> timeout;

		PendingRequest(Request<Object, Object> request, Request.Callback<Object, Object> callback) {
			this.request = request;
			this.callback = callback;
		}
	}

	public final ClassMappingRegistry registry;
	public final PayloadDecoder payloadCodec;
	/**
	 * There is one listener list per message type. CopyOnWriteArrayList lets processMessage
	 * iterate a list while other threads add or remove listeners.
	 */
	public final Map<String, List<MessageListener<?>>> processors = new ConcurrentHashMap<String, List<MessageListener<?>>>();
	public final Map<Integer, PendingRequest> pendingRequests = new ConcurrentHashMap<Integer, PendingRequest>();
	/**
	 * Request ids and message ids come from separate counters, and both start at 1.
	 */
	public final AtomicInteger nextRequestId = new AtomicInteger(1);
	public final AtomicLong nextMessageId = new AtomicLong(1);
	/**
	 * One thread runs every request timeout, so requestDidTimeout arrives on that thread, not on
	 * the caller's.
	 */
	public final ScheduledExecutorService timeouts = Executors.newSingleThreadScheduledExecutor();

	public ClientChannelImpl(Context anApplicationContext, String aServerUrl, Map<String, String> aUserInfoMap,
			ClassMappingRegistry aRegistry, PayloadDecoder aDecoder) {
		super(anApplicationContext, aServerUrl, aUserInfoMap, aDecoder, aRegistry);
		this.registry = aRegistry;
		this.payloadCodec = aDecoder;
	}

	@Override
	public String getServerUrl() {
		return serverUrl;
	}

	@Override
	public Map<String, String> getUserInfos() {
		return userInfos;
	}

	@Override
	public void sendMessage(Message<?> aMessage, DeliveryMode aDeliveryMode, long aTimeToLive) {
		boolean guaranteed = aDeliveryMode == DeliveryMode.GUARANTEED_DELIVERY;
		// Sequence 0 is a placeholder here. DefaultDeliveryQueue replaces it with its own number,
		// while the immediate path sends it unchanged.
		DataMessage data = new DataMessage(nextMessageId.getAndIncrement(), 0, guaranteedQueue.getAck(), guaranteed,
				new DataMessage.Envelope(aMessage.getType(), payloadCodec.encode(registry, aMessage.getContent())));
		if (guaranteed) {
			guaranteedQueue.send(data);
		} else if (!immediateQueue.send(data)) {
			Logger.w(TAG, "Not connected: %s dropped", aMessage.getType());
		}
	}

	@Override
	public void sendMessage(Message<?> aMessage) {
		// The message's own guaranteed flag and ttl choose the delivery mode and the time to live.
		sendMessage(aMessage, aMessage.isGuaranteedDelivery() ? DeliveryMode.GUARANTEED_DELIVERY : DeliveryMode.NOT_GUARANTEED_DELIVERY,
				aMessage.getTtl());
	}

	@Override
	public <T> void sendMessage(String aMessageType, T aMessageContent, DeliveryMode aMessageGuaranteedDelivery, long aMessageTimeToLive) {
		sendMessage(new MessageImpl<T>(aMessageType, aMessageContent, aMessageTimeToLive,
				aMessageGuaranteedDelivery == DeliveryMode.GUARANTEED_DELIVERY));
	}

	@Override
	public <T> void sendMessage(String aMessageType, T aMessageContent) {
		sendMessage(new MessageImpl<T>(aMessageType, aMessageContent));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <Q, R> int sendRequest(Request<Q, R> aRequest, Request.Callback<Q, R> aCallback, long aTimeout, DeliveryMode aDeliveryMode, long aTimeToLive) {
		final int id = nextRequestId.getAndIncrement();
		final PendingRequest pending = new PendingRequest((Request<Object, Object>) aRequest, (Request.Callback<Object, Object>) aCallback);
		pendingRequests.put(id, pending);
		// A timeout of zero or less arms no timer, so the request stays pending until a response
		// or cancelRequest removes it.
		if (aTimeout > 0) {
			pending.timeout = timeouts.schedule(new Runnable() {
				@Override
				public void run() {
					// The entry is removed before the callback runs. A response arriving at the
					// same moment then finds nothing, so the caller sees either the timeout or the
					// result, never both.
					if (pendingRequests.remove(id) != null && pending.callback != null) {
						pending.callback.requestDidTimeout(pending.request);
					}
				}
			}, aTimeout, TimeUnit.MILLISECONDS);
		}
		// The request is sent only after its entry is registered, so a response that comes back at
		// once still finds it. The request's own type travels inside the PackagedRequest, under
		// REQUEST_ALIAS.
		sendMessage(ClassMappingRegistry.REQUEST_ALIAS, new PackagedRequest(id, aRequest.getType(), aRequest.getContent()), aDeliveryMode, aTimeToLive);
		return id;
	}

	@Override
	public <Q, R> int sendRequest(Request<Q, R> aRequest, Request.Callback<Q, R> aCallback, long aTimeout) {
		return sendRequest(aRequest, aCallback, aTimeout, DeliveryMode.NOT_GUARANTEED_DELIVERY, 0L);
	}

	@Override
	public <Q, R> int sendRequest(Request<Q, R> aRequest, Request.Callback<Q, R> aCallback) {
		return sendRequest(aRequest, aCallback, 0L);
	}

	@Override
	public void cancelRequest(int aRequestId) {
		// Once the entry is removed, a late response is logged and dropped, and no callback runs.
		// cancel(false) stops a timer that has not yet fired but does not interrupt one already
		// running.
		PendingRequest pending = pendingRequests.remove(aRequestId);
		if (pending != null && pending.timeout != null) {
			pending.timeout.cancel(false);
		}
	}

	@Override
	public void registerMessageProcessor(String aMessageType, MessageListener<? extends Object> aMessageProcessor) {
		// This is synchronized so that two first registrations for the same type cannot each
		// create a list and lose a listener. A listener already in the list is not added twice.
		synchronized (processors) {
			List<MessageListener<?>> list = processors.get(aMessageType);
			if (list == null) {
				list = new CopyOnWriteArrayList<MessageListener<?>>();
				processors.put(aMessageType, list);
			}
			if (!list.contains(aMessageProcessor)) {
				list.add(aMessageProcessor);
			}
		}
	}

	@Override
	public void unregisterMessageProcessor(String aMessageType, MessageListener<? extends Object> aMessageProcessorToUnregister) {
		// An emptied list stays in the map, and processMessage treats it like a missing one.
		List<MessageListener<?>> list = processors.get(aMessageType);
		if (list != null) {
			list.remove(aMessageProcessorToUnregister);
		}
	}

	@Override
	public void unregisterForAllMessageTypesMessageProcessor(MessageListener<?> aMessageProcessorToUnregister) {
		for (List<MessageListener<?>> list : processors.values()) {
			list.remove(aMessageProcessorToUnregister);
		}
	}

	@Override
	public void addSerializables(BiMap<String, Class<?>> aClasses) {
		registry.setMapping(aClasses);
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void processMessage(String aMessageType, Object aMessage, long anId, boolean isGuaranteed) {
		if (aMessage instanceof PackagedResponse) {
			PackagedResponse response = (PackagedResponse) aMessage;
			// The pending request is matched by identifier, not by message type. Removing it here
			// takes the entry away from the timer and from cancelRequest.
			PendingRequest pending = pendingRequests.remove(response.getIdentifier());
			if (pending == null) {
				Logger.d(TAG, "Response %s has no pending request (timed out or cancelled)", response.getIdentifier());
				return;
			}
			if (pending.timeout != null) {
				pending.timeout.cancel(false);
			}
			// The code and content are stored on the request even when there is no callback.
			pending.request.setResponseCode(response.getCode());
			pending.request.setResponseContent(response.getContent());
			if (pending.callback == null) {
				return;
			}
			if (response.getCode() == 0) {
				pending.callback.requestDidSucceed(pending.request);
			} else {
				// Any non-zero code is a failure, and the content's text becomes the error
				// message. For example, code 3 with content "busy" gives RequestError(id, 3,
				// "busy"), and null content stays null.
				RequestError error = new RequestError(response.getIdentifier(), response.getCode(),
						response.getContent() == null ? null : String.valueOf(response.getContent()));
				pending.callback.requestDidFailWithError(pending.request, error);
			}
			return;
		}
		List<MessageListener<?>> list = processors.get(aMessageType);
		if (list == null || list.isEmpty()) {
			Logger.d(TAG, "No processor for message type %s", aMessageType);
			return;
		}
		// All listeners share one message with ttl 0. They are called in registration order on the
		// thread that called processMessage.
		MessageImpl message = new MessageImpl(aMessageType, aMessage, 0L, isGuaranteed);
		for (MessageListener listener : list) {
			listener.messageReceived(message);
		}
	}

	private void broadcast(ClientChannelState aState, Map<String, Object> anInfos) {
		// This is a local broadcast, so only receivers inside this app process see the state.
		LocalBroadcastManager.getInstance(context).sendBroadcast(new ClientChannelIntent(this, aState, anInfos));
	}

	@Override
	public void sessionConnected() {
		broadcast(ClientChannelState.CONNECTED, ImmutableMap.<String, Object>of());
	}

	@Override
	public void sessionDisconnected() {
		broadcast(ClientChannelState.DISCONNECTED, ImmutableMap.<String, Object>of());
	}

	@Override
	public void sessionRejected(int aCode, String aMessage) {
		// ImmutableMap.of rejects null values, so a null reject message is sent as an empty
		// string.
		broadcast(ClientChannelState.REJECTED, ImmutableMap.<String, Object>of(
				ClientChannelIntent.INFO_REJECT_CODE, aCode,
				ClientChannelIntent.INFO_REJECT_MESSAGE, aMessage == null ? "" : aMessage));
	}

	@Override
	public void sessionOpened(String aSessionID, String aSessionInfo) {
		broadcast(ClientChannelState.SESSION_OPENED, ImmutableMap.<String, Object>of());
	}
}
