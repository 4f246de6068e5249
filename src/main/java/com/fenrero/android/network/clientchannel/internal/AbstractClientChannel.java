package com.fenrero.android.network.clientchannel.internal;

import android.content.Context;

import com.fenrero.android.log.Logger;

import com.google.common.base.Preconditions;

import wire.protocol.core.io.ByteBufferInput;
import wire.protocol.core.message.model.ConnectMessage;
import wire.protocol.core.message.model.DataMessage;
import wire.protocol.core.message.model.IdleMessage;
import wire.protocol.core.message.model.Message;
import wire.protocol.core.message.model.ReadyMessage;
import wire.protocol.core.message.model.RejectMessage;
import wire.protocol.core.codec.binary.PayloadDecoder;
import wire.protocol.core.serialization.CodecContext;
import wire.protocol.core.serialization.ProtocolCodec;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringUtils;

/**
 * Abstract implementation of client connection.
 *
 */
public abstract class AbstractClientChannel implements SessionHandler {
	/** Logger tag. */
	private static final String TAG = "AbstractClientChannel";
	
	/** Application context. */
	public final Context context;
	
	/** Server URL. */
	public final String serverUrl;
	
	/** Information about the user. */
	public Map<String, String> userInfos;
	
	/** Message queues. */
	public final GuaranteedDeliveryQueue guaranteedQueue;
	public final ImmediateSendQueue immediateQueue;
	
	/** Channel connection. */
	public ChannelSession connection;

	/** Channel connection request counter. */
	public final AtomicInteger connectionCount;
	
	/** Flag being set when reconnect functionality is required. */
	public boolean autoReconnect;

	/** UUID supplied by the server. */
	public String uuid;
	
	/** Channel started state. */
	public final AtomicBoolean startedFlag;

	/** Channel connected state. */
	public final AtomicBoolean connectedFlag;

	/** Message codecs. */
	public final CodecContext codecContext;
	public final ProtocolCodec codec;

	static {
		// Prefer IPv4 addresses for socket connections
		System.setProperty("java.net.preferIPv6Addresses", "false");
	}

	/**
	 * Construct a client connection.
	 * 
	 * @param anApplicationContext application context, not null.
	 * @param aServerUrl server URL, not null.
	 * @param aUserInfoMap map containing user information, not null.
	 * @param aCodec codec to use to serialize and de-serialize messages.
	 * @param aCodecContext codec context to use to serialize and de-serialize messages.
	 */
	public AbstractClientChannel(Context anApplicationContext, String aServerUrl, Map<String, String> aUserInfoMap, ProtocolCodec aCodec, CodecContext aCodecContext) {
		this(anApplicationContext, aServerUrl, aUserInfoMap, aCodec, aCodecContext, new DefaultDeliveryQueue(), new DefaultImmediateSendQueue());
	}

	/**
	 * Construct a client connection.
	 * 
	 * @param anApplicationContext application context, not null.
	 * @param aServerUrl server URL, not null.
	 * @param aUserInfoMap map containing user information, not null.
	 * @param aCodec codec to use to serialize and de-serialize messages.
	 * @param aCodecContext codec context to use to serialize and de-serialize messages.
	 * @param aGuaranteedDeliveryQueue guaranteed delivery queue implementation, not null.
	 * @param aImmediateSendQueue immediate send queue implementation, not null.
	 */
	public AbstractClientChannel(Context anApplicationContext, String aServerUrl, Map<String, String> aUserInfoMap, ProtocolCodec aCodec, CodecContext aCodecContext, GuaranteedDeliveryQueue aGuaranteedDeliveryQueue, ImmediateSendQueue aImmediateSendQueue) {
		// Preconditions
		Preconditions.checkNotNull(anApplicationContext, "anApplicationContext can not be null");
		// A server URL that is empty or only whitespace is rejected as well as null.
		Preconditions.checkArgument(StringUtils.isNotBlank(aServerUrl), "aServerUrl can not be blank");
		Preconditions.checkNotNull(aUserInfoMap, "aUserInfoMap can not be null");
		Preconditions.checkNotNull(aGuaranteedDeliveryQueue, "aGuaranteedDeliveryQueue cannot be null");
		Preconditions.checkNotNull(aImmediateSendQueue, "aImmediateSendQueue cannot be null");

		// Initialize attributes
		this.serverUrl = aServerUrl;
		this.userInfos = aUserInfoMap;
		this.context = anApplicationContext;
		// Neither codec is checked for null; a null codec only fails when a data message is
		// decoded.
		this.codec = aCodec;
		this.codecContext = aCodecContext;
		this.guaranteedQueue = aGuaranteedDeliveryQueue;
		this.immediateQueue = aImmediateSendQueue;
		this.autoReconnect = true;
		this.connectionCount = new AtomicInteger(0);
		// The empty string means no session; messageReceived() relies on this to detect the first
		// session.
		this.uuid = "";
		this.startedFlag = new AtomicBoolean(false);
		this.connectedFlag = new AtomicBoolean(false);
	}

	
	@SuppressWarnings("hiding")
	public void addUserInfos(Map<String, String> aUserInfos) {
		Preconditions.checkNotNull(aUserInfos, "aUserInfos cannot be null");
		// Writes into the map the caller passed in at construction, so that map must be mutable;
		// duplicate keys are overwritten.
		this.userInfos.putAll(aUserInfos);
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenrero.android.network.clientchannel.internal.SessionHandler#closed(com.fenrero.android.network.clientchannel.internal.ChannelSession)
	 */
	@Override
	public void closed(ChannelSession aChannelSession) {
		Logger.d(TAG, "ClientChannel is closed");
		// Only the current session reports a disconnect, and only once: the compare-and-set from
		// true to false stops a later disconnected() or disconnect() from notifying again.
		if (aChannelSession == connection && connectedFlag.compareAndSet(true, false)) {
			sessionDisconnected();
		}
		// Cleared even when the channel was never connected, so the next connect() builds a new
		// SocketConnector instead of reusing a closed session.
		if (aChannelSession == connection) {
			connection = null;
		}
	}
	
	public void connect() {
		// Counts every caller, even when already started; each connect() must be matched by a
		// disconnect() before the channel really shuts down.
		connectionCount.incrementAndGet();
		// Only the first caller starts the session; later callers only raise the count.
		if (startedFlag.compareAndSet(false, true)) {
			Logger.d(TAG, "OnConnect START");
			if (connection == null) {
				connection = new SocketConnector(context, this.serverUrl, this);
			}
			connection.setAutoReconnect(this.autoReconnect);
			connection.connect();
		} else {
			Logger.d(TAG, "Channel is already connected");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenrero.android.network.clientchannel.internal.SessionHandler#connected(com.fenrero.android.network.clientchannel.internal.ChannelSession)
	 */
	@Override
	public void connected(ChannelSession aChannelSession) {
		// Callbacks from a session other than the current one, or after disconnect(), are ignored
		// so a stale socket cannot start a handshake.
		if (startedFlag.get() && aChannelSession == connection) {
			Logger.d("SocketListener","connected");
			// Initiate Protocol with Server : Handshake/Connect
			ConnectMessage connect = new ConnectMessage(Message.VERSION, this.uuid, this.guaranteedQueue.getAck(), this.userInfos);
			aChannelSession.send(connect);
		}
	}

	public void disconnect() {
		// Extra calls without a matching connect() leave the count at zero.
		if (connectionCount.get() > 0 && connectionCount.decrementAndGet() == 0 && startedFlag.compareAndSet(true, false)) {
			// If we're no longer connected by a client : disconnect
			guaranteedQueue.disconnect();
			immediateQueue.disconnect();
			if (connection != null) {
				// Cleared before the session is disconnected, and notified only when a ready
				// message had arrived.
				boolean wasConnected = connectedFlag.compareAndSet(true, false);
				connection.disconnect();
				if (wasConnected) {
					sessionDisconnected();
				}
				connection = null;
			}
		}
	}

	
	@Override
	public void disconnected(ChannelSession aChannelSession) {
		Logger.d("SocketListener", "disconnected");
		// Shares the compare-and-set with closed(), so whichever callback comes first notifies and
		// the other does nothing.
		if (aChannelSession == connection && connectedFlag.compareAndSet(true, false)) {
			// Disconnect Queues
			guaranteedQueue.disconnect();
			immediateQueue.disconnect();
			sessionDisconnected();
		}
	}


	/*
	 * (non-Javadoc)
	 * @see com.fenrero.android.network.clientchannel.internal.SessionHandler#exceptionCaught(com.fenrero.android.network.clientchannel.internal.ChannelSession, java.lang.Throwable)
	 */
	@Override
	public void exceptionCaught(ChannelSession aChannelSession, Throwable aCause) {
		Logger.e("SocketListener", "Exception caught", aCause);
		aChannelSession.close();
	}

	public int getNbConnected() {
		return connectionCount.get();
	}

	public String getUuid() {
		return this.uuid;
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenrero.android.network.clientchannel.internal.SessionHandler#idle(com.fenrero.android.network.clientchannel.internal.ChannelSession, com.fenrero.android.network.clientchannel.internal.SessionHandler.IdleStatus)
	 */
	@Override
	public final void idle(ChannelSession aChannelSession, IdleStatus aStatus) {
		Preconditions.checkNotNull(aStatus, "aStatus cannot be null");
		// Throws for events from any session but the current one, including after connection was
		// set to null.
		Preconditions.checkState(aChannelSession == connection, "idle called for an invalid connection");
		Logger.d("SocketListener", "idle");
		switch (aStatus) {
			case READ_IDLE:
				// If we're not connected yet, it's because authentication
				// process did take too much time : disconnect
				if (this.isStarted() && !isConnected()) {
					Logger.w(
							TAG,
							"channelIdle(READER_IDLE). Authentication timed-out: disconnect.");
					this.connection.close();
				}
				break;
			case WRITE_IDLE:
				// Keep-alive goes out only after the handshake; before it, the read idle check
				// above decides instead.
				if (this.isConnected()) {
					// Send idle message
					IdleMessage idleMessage = new IdleMessage(guaranteedQueue.getAck());
					Logger.i(TAG, "channelIdle(WRITER_IDLE). Send %s",
							idleMessage);
					this.connection.send(idleMessage);
				}
				break;
			default:
				throw new IllegalStateException("Unknown Idle status.");
		}
	}

	public boolean isConnected() {
		return connectedFlag.get();
	}

	public boolean isStarted() {
		return startedFlag.get();
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenrero.android.network.clientchannel.internal.SessionHandler#messageReceived(com.fenrero.android.network.clientchannel.internal.ChannelSession, wire.protocol.core.message.model.Message)
	 */
	@Override
	public final void messageReceived(ChannelSession aChannelSession, Message aMessage) {
		Preconditions.checkNotNull(aMessage, "aMessage cannot be null");
		Preconditions.checkState(aChannelSession == connection, "messageReceived called for an invalid connection");
		Logger.d("SocketListener", "Received %s", aMessage);
		if (aMessage instanceof ReadyMessage) {
			ReadyMessage ready = (ReadyMessage) aMessage;
			// Transition from startedFlag & !connectedFlag to startedFlag & connectedFlag
			Preconditions.checkState(isStarted() && connectedFlag.compareAndSet(false, true),
					"Unexpected connection state while processing %s", ready);
			Preconditions.checkNotNull(ready, "aReadyMessage cannot be null");
			// An empty uuid marks the first session since construction or since a failed queue
			// initialization.
			boolean firstSession = "".equals(uuid);
			boolean newSession = !ready.sessionId.equals(uuid);
			try {
				// The queue is reset when the server asks for it or when it hands out a different
				// session than the one resumed; otherwise it is resynced from the server's ack.
				if (ready.reset || (!firstSession && newSession)) {
					// Reset
					Logger.d(TAG,
							"resetQueue firstSession=%s; newSession=%s; resetAck=%s; resetDone=%s", firstSession, newSession,
							ready.resetAck, ready.resetDone);
					guaranteedQueue.reset(ready.resetAck, ready.resetDone);
				} else {
					// Synchronization
					Logger.d(TAG,
							"initSyncQueue firstSession=%s; newSession=%s; ack=%s", firstSession, newSession,
							ready.ack);
					guaranteedQueue.initSync(ready.ack);
				}
			} catch (Exception e) {
				// Forget the session identifier after a failed initialization
				this.uuid = "";
				// The session is closed and processing stops here.
				connectedFlag.set(false);
				exceptionCaught(this.connection, e);
				return;
			}

			// Send idle messages at three quarters of the server timeout
			int writeIdleTime = ready.timeout * 3 / 4;
			this.connection.setIdleTime(IdleStatus.WRITE_IDLE, writeIdleTime * 1000);

			// The channel is connected
			guaranteedQueue.connect(connection);
			immediateQueue.connect(connection);

			// Compared with the uuid as it was before the try block.
			if (newSession) {
				this.uuid = ready.sessionId;
				sessionOpened(this.uuid, ready.sessionInfo);
			}
			sessionConnected();
		} else if (aMessage instanceof RejectMessage) {
			// RejectMessage
			RejectMessage reject = (RejectMessage) aMessage;
			Preconditions.checkNotNull(reject, "aReject cannot be null");
			int errorCode = reject.code;
			String reason = reject.reason;
			Logger.i(TAG, "rejected (errorCode=%s, reason=%s)", errorCode, reason);
			// A try-later rejection is not reported to the subclass; the session is only closed,
			// which leaves reconnecting to the connector.
			if (errorCode != RejectMessage.RejectCode.TRY_LATER.ordinal()) {
				sessionRejected(errorCode, reason);
			}
			// Disconnect
			if (connection != null) {
				connection.close();
			}
		} else if (aMessage instanceof DataMessage) {
			// DataMessage
			DataMessage dataMessage = (DataMessage) aMessage;
			Preconditions.checkNotNull(dataMessage, "aMessage cannot be null");
			if (dataMessage.guaranteed) {
				// Acknowledge message reception
				guaranteedQueue.acknowledge(dataMessage.ack);
			}
			try {
				ByteBuffer bb = ByteBuffer.wrap(dataMessage.envelope.content);
				ByteBufferInput bbi = new ByteBufferInput(bb);
				// The codec must also be a PayloadDecoder or this cast throws ClassCastException,
				// which is not caught below.
				Object message = ((PayloadDecoder) this.codec).decode(this.codecContext, bbi);
				processMessage(dataMessage.envelope.type, message, dataMessage.id, dataMessage.guaranteed);
			} catch (IllegalArgumentException e) {
				Logger.e(TAG, "Unable to decode message %s. Skipped.",
						e, "MESSAGE");
			}
			if (dataMessage.guaranteed) {
				// Send a synchronous ACK
				guaranteedQueue.sendAck(dataMessage.sequence);
			}
		} else {
			// Thrown on the session's callback thread for any message type other than ready,
			// reject or data.
			throw new IllegalStateException(String.format(
					"Unexpected message type %s", aMessage));
		}
	}

	/**
	 * Process a message received to the server.
	 * 
	 * @param aMessageType type of the message.
	 * @param aMessage message.
	 * @param anId message identifier.
	 * @param isGuaranteed flag to know if the message had to be guaranteed.
	 */
	public abstract void processMessage(String aMessageType, Object aMessage, long anId, boolean isGuaranteed);
	
	/**
	 * Notify connection to server has succeeded.
	 */
	public abstract void sessionConnected();

	/**
	 * Notify connection to server has been disconnected.
	 */
	public abstract void sessionDisconnected();

	/**
	 * Notify connection to server has failed.
	 *  
	 * @param aCode failure code.
	 * @param aMessage error message.
	 */
	public abstract void sessionRejected(int aCode, String aMessage);

	/**
	 * Notify channel was connected and a new session has been opened.
	 * 
	 * @param aSessionID session identifier.
	 * @param aSessionInfo session information.
	 */
	public abstract void sessionOpened(String aSessionID, String aSessionInfo);

	/**
	 * Enable or disable automatic reconnection.
	 */
	public void setAutoReconnect(boolean aAutoReconnect) {
		this.autoReconnect = aAutoReconnect;
	}
	
	/**
	 * Force the connected state for tests.
	 * 
	 * @param aFlag true to mark channel as connected, false otherwise.
	 */
	public void setConnectedForUnitTests(boolean aFlag) {
		connectedFlag.set(aFlag);
	}
	
	/**
	 * Inject the current session for tests.
	 * 
	 * @param aChannelSession session, null to remove attached session.
	 */
	public void setConnectionForUnitTests(ChannelSession aChannelSession) {
		this.connection = aChannelSession;
	}
	
	/**
	 * Force the started state for tests.
	 * 
	 * @param aFlag true to mark channel as started, false otherwise.
	 */
	public void setStartedForUnitTests(boolean aFlag) {
		startedFlag.set(aFlag);
	}

	/**
	 * Inject UUID for tests.
	 * 
	 * @param aUuid aUuid UUID that must be returned by {@link #getUuid()}, not null.
	 */
	public void setUuidForUnitTests(String aUuid) {
		this.uuid = aUuid;
	}
}
