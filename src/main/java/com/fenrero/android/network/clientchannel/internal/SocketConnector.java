/*
 * connect() starts a daemon reader thread and a one-second idle check. The reader thread opens the
 * socket, tells the handler it is connected, then hands each decoded frame to the handler until it
 * is stopped or an I/O error occurs. send() writes frames from any thread. The reader, the
 * scheduler and send() share socket and output, and closeSocket clears the two together. The
 * scheduler also runs reconnections. close() and disconnect() set stopped, shut the scheduler down
 * and close the socket, and close() also tells the handler.
 */
package com.fenrero.android.network.clientchannel.internal;

import android.content.Context;

import com.fenrero.android.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import wire.protocol.core.message.model.Message;

/**
 * A {@link ChannelSession} over a TCP socket to "host:port" (a leading "scheme://" is ignored).
 * Each frame is its length (4 bytes) followed by one protocol message. A socket that drops is
 * opened again after {@link #RECONNECT_DELAY_MS} while auto reconnect is on; after close() or
 * disconnect() the session is over.
 */
public class SocketConnector implements ChannelSession {
	private static final String TAG = "SocketConnector";
	public static final long RECONNECT_DELAY_MS = 5000L;
	/** The read idle time before the server's timeout is known. */
	public static final int DEFAULT_READ_IDLE_MS = 30000;

	public final Context context;
	public final String host;
	public final int port;
	public final SessionHandler handler;
	public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	public volatile boolean autoReconnect = true;
	public volatile boolean stopped;
	public volatile Socket socket;
	public volatile DataOutputStream output;
	public volatile long lastRead;
	public volatile long lastWrite;
	public volatile int readIdleMs = DEFAULT_READ_IDLE_MS;
	public volatile int writeIdleMs;

	public SocketConnector(Context aContext, String aServerUrl, SessionHandler aHandler) {
		this.context = aContext;
		this.handler = aHandler;
		String address = aServerUrl.contains("://") ? aServerUrl.substring(aServerUrl.indexOf("://") + 3) : aServerUrl;
		int colon = address.lastIndexOf(':');
		if (colon < 0) {
			throw new IllegalArgumentException("No port in server address " + aServerUrl);
		}
		this.host = address.substring(0, colon);
		this.port = Integer.parseInt(address.substring(colon + 1).trim());
	}

	@Override
	public void connect() {
		stopped = false;
		Thread reader = new Thread(this::run, "fenrero-channel");
		reader.setDaemon(true);
		reader.start();
		// Because the check runs once a second, a silence is reported up to about a second after
		// its idle time has passed.
		scheduler.scheduleWithFixedDelay(this::checkIdle, 1, 1, TimeUnit.SECONDS);
	}

	private void run() {
		Socket current = null;
		try {
			current = new Socket();
			// The connection attempt gives up after 10000 ms. A failure takes the IOException
			// path, then a retry follows while auto reconnect is on.
			current.connect(new InetSocketAddress(host, port), 10000);
			// socket is set only once the connection exists, so until then checkIdle returns at
			// once.
			socket = current;
			output = new DataOutputStream(new BufferedOutputStream(current.getOutputStream()));
			lastRead = lastWrite = System.currentTimeMillis();
			handler.connected(this);
			DataInputStream input = new DataInputStream(new BufferedInputStream(current.getInputStream()));
			while (!stopped) {
				// The 4-byte big-endian prefix gives the frame size. End of stream throws
				// EOFException, which takes the lost-connection path. A negative size throws
				// NegativeArraySizeException, which goes to exceptionCaught.
				byte[] frame = new byte[input.readInt()];
				input.readFully(frame);
				lastRead = System.currentTimeMillis();
				// The message is decoded from its own stream over the frame, so the socket stream
				// stays on frame boundaries whatever the decoder reads.
				handler.messageReceived(this, Message.read(new DataInputStream(new ByteArrayInputStream(frame))));
			}
		} catch (IOException e) {
			// Once stopped is set, an I/O error is the result of close or disconnect closing the
			// socket, so it is not reported.
			if (!stopped) {
				Logger.w(TAG, "Connection to %s:%s lost: %s", host, port, e.getMessage());
				handler.disconnected(this);
			}
		} catch (RuntimeException e) {
			handler.exceptionCaught(this, e);
		} finally {
			closeSocket(current);
			if (!stopped && autoReconnect) {
				scheduler.schedule(() -> {
					Thread reader = new Thread(this::run, "fenrero-channel");
					reader.setDaemon(true);
					reader.start();
				}, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
			}
		}
	}

	private void checkIdle() {
		if (socket == null || stopped) {
			return;
		}
		long now = System.currentTimeMillis();
		// Resetting the stamp means an ongoing silence is reported again each period. For example,
		// with readIdleMs at 30000 and nothing read, READ_IDLE fires about every 30 s. A value of
		// zero or less turns the check off, and writeIdleMs starts at 0.
		if (readIdleMs > 0 && now - lastRead >= readIdleMs) {
			lastRead = now;
			handler.idle(this, SessionHandler.IdleStatus.READ_IDLE);
		}
		if (writeIdleMs > 0 && now - lastWrite >= writeIdleMs) {
			lastWrite = now;
			handler.idle(this, SessionHandler.IdleStatus.WRITE_IDLE);
		}
	}

	/**
	 * This is synchronized so that frames written from different threads never interleave on the
	 * socket.
	 */
	@Override
	public synchronized void send(Message aMessage) {
		DataOutputStream out = output;
		if (out == null) {
			return;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			aMessage.write(new DataOutputStream(bytes));
			// The message is encoded into a buffer first so its size is known. For example, a
			// 12-byte message goes out as 16 bytes.
			out.writeInt(bytes.size());
			bytes.writeTo(out);
			out.flush();
			lastWrite = System.currentTimeMillis();
		} catch (IOException e) {
			Logger.w(TAG, "Unable to send %s: %s", aMessage, e.getMessage());
			// Closing the socket makes the reader's blocked read fail, which starts the disconnect
			// path.
			closeSocket(socket);
		}
	}

	@Override
	public void close() {
		stopped = true;
		scheduler.shutdownNow();
		closeSocket(socket);
		handler.closed(this);
	}

	@Override
	public void disconnect() {
		stopped = true;
		scheduler.shutdownNow();
		closeSocket(socket);
	}

	private void closeSocket(Socket aSocket) {
		if (aSocket == null) {
			return;
		}
		try {
			aSocket.close();
		} catch (IOException e) {
			// Already closed
		}
		// The fields are cleared only for the current socket, so closing an older socket late
		// cannot wipe out a newer connection's output.
		if (aSocket == socket) {
			socket = null;
			output = null;
		}
	}

	@Override
	public void setAutoReconnect(boolean anAutoReconnect) {
		this.autoReconnect = anAutoReconnect;
	}

	@Override
	public void setIdleTime(SessionHandler.IdleStatus aStatus, int aMillis) {
		if (aStatus == SessionHandler.IdleStatus.READ_IDLE) {
			readIdleMs = aMillis;
		} else {
			writeIdleMs = aMillis;
		}
	}
}
