/*
 * A singleton facade over NativeBridge that runs device scans, produces reports wrapped as
 * ConfidentialData, returns detected compromises and the last violation report id, registers an
 * IPanic callback, forwards sensor events and triggers panic. The scan and report methods lock
 * BlackWhiteAPI.class and call BlackWhiteAPI.checkInitialized before the native call. The other
 * methods call the bridge without that check. Several methods update two static counters and use
 * the parity of an intermediate sum to choose which arguments they pass. A private helper builds
 * strings from a shared character buffer.
 */
package com.talnora.fpl.ita.secu.bw.client;

import android.hardware.SensorEvent;
import android.util.Log;

import com.stringcodec.state.DecodeState;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NoCompromisesException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.NotInitializedBlackWhiteAPIException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.PanickedBlackWhiteAPIException;

import app.nativebridge.NativeBridge;

public class TRCAPI extends NativeBridge {

	/**
	 * The constructor is private, so this static initializer creates the only instance.
	 */
	public static TRCAPI instance;
	/**
	 * Tagged with BlackWhiteAPI's canonical name, not this class's name, and handed to
	 * NoCompromisesException when that exception is thrown.
	 */
	private static final BWLogger logger;
	/**
	 * Both counters are kept in 0..127 by % 128. Methods read one counter, store into the other,
	 * and branch on the parity of the sum. After the static block, state is 51, because
	 * stateCounter starts at 0.
	 */
	private static int state, stateCounter;
	private static char[] decodeBuffer;

	static {
		state = 1;
		// Runs before logger and instance are assigned, so decodeBuffer is set before the rest of
		// the class can use it.
		initBuffer();
		logger = BWLogger.getLogger(BlackWhiteAPI.class);
		instance = new TRCAPI();
		int step = stateCounter + 51;
		state = step % 128;
	}

	private TRCAPI() {
	}
	public static void initBuffer() {
		String value = "";
		decodeBuffer = value.toCharArray();
	}
	/**
	 * Builds a string from a slice of decodeBuffer described by indexAndSize as {start, length,
	 * subtrahend, rotation}. It copies that slice, optionally rebuilds each char from the input
	 * bytes, rotates it left, optionally reverses it, and subtracts a constant from every char.
	 * All the work runs under DecodeState.lock, because the loop counter is the shared static
	 * DecodeState.index.
	 */
	private static String decodeString(boolean rotate, int[] indexAndSize, String input) {
		byte[] inputBytes;
		try {
			// getBytes with a charset name declares a checked UnsupportedEncodingException, and
			// rethrow lets it escape unchecked.
			inputBytes = input != null ? input.getBytes("") : null;
		} catch (Throwable e) {
			throw rethrow(e);
		}
		int[] bookI = indexAndSize;
		String entity;
		synchronized (DecodeState.lock) {
			int index = bookI[0], size = bookI[1], slice = bookI[2], rotateOffset = bookI[3];
			char[] buffer = decodeBuffer;
			char[] keyData = new char[size];
			System.arraycopy(buffer, index, keyData, 0, size);
			char[] nextKeyData;
			if (inputBytes != null) {
				nextKeyData = new char[size];
				char last = 0;
				// Each output char is twice the source char, plus one when the matching input byte
				// is 1, minus the previous output char. For example, source 5 with byte 1 and
				// previous output 3 gives 10 + 1 - 3 = 8.
				for (DecodeState.index = 0; DecodeState.index < size; DecodeState.index += 1) {
					if (inputBytes[DecodeState.index] == 1) {
						nextKeyData[DecodeState.index] = (char) (((keyData[DecodeState.index] << 1) + 1) - last);
					} else {
						nextKeyData[DecodeState.index] = (char) ((keyData[DecodeState.index] << 1) - last);
					}
					last = nextKeyData[DecodeState.index];
				}
				keyData = nextKeyData;
			}
			// Rotates left by rotateOffset. For example, with size 5 and offset 2, abcde becomes
			// cdeab.
			if (rotateOffset > 0) {
				nextKeyData = new char[size];
				System.arraycopy(keyData, 0, nextKeyData, 0, size);
				System.arraycopy(nextKeyData, 0, keyData, size - rotateOffset, rotateOffset);
				System.arraycopy(nextKeyData, rotateOffset, keyData, 0, size - rotateOffset);
			}
			// Reverses the chars, so cdeab becomes baedc.
			if (rotate) {
				nextKeyData = new char[size];
				for (DecodeState.index = 0; DecodeState.index < size; DecodeState.index += 1) {
					nextKeyData[DecodeState.index] = keyData[(size - DecodeState.index) - 1];
				}
				keyData = nextKeyData;
			}
			// Subtracts indexAndSize[2], which is the same value as slice, from every char.
			if (slice > 0) {
				for (DecodeState.index = 0; DecodeState.index < size; DecodeState.index += 1){
					keyData[DecodeState.index] -= indexAndSize[2];
				}
			}
			entity = new String(keyData);
		}
		return entity;
	}

	public void doScan() throws NotInitializedBlackWhiteAPIException,
					PanickedBlackWhiteAPIException {
		// Locking BlackWhiteAPI.class keeps the initialization check and the native call together,
		// so no other code locking that class runs in between. checkInitialized may throw the
		// declared exceptions before the bridge is reached.
		synchronized(BlackWhiteAPI.class) {
			BlackWhiteAPI.checkInitialized();
			NativeBridge.avw(1L, 1, true, null, null, null);
		}
	}

	public ConfidentialData generateReport() throws NotInitializedBlackWhiteAPIException,
					PanickedBlackWhiteAPIException {
		synchronized(BlackWhiteAPI.class) {
			BlackWhiteAPI.checkInitialized();
			// The native result is used as a handle and wrapped; the caller can release it through
			// ConfidentialData.dispose.
			return new ConfidentialData(NativeBridge.ccm(true));
		}
	}

	public int[] getCompromises() throws NoCompromisesException {
		int[] result;
		int step = stateCounter + 91;
		state = step % 128;
		result = NativeBridge.omm(null, 1);
		// A null array from the bridge is reported as NoCompromisesException rather than returned
		// as an empty result.
		if (result == null) {
			throw new NoCompromisesException(logger);
		}
		step = stateCounter + 47;
		state = step % 128;
		if (step % 2 == 0) {
			throw new NullPointerException();
		}
		return result;
	}

	public String getEncryptedReport(byte[] remotePublicKey) throws NotInitializedBlackWhiteAPIException,
			PanickedBlackWhiteAPIException {
		synchronized(BlackWhiteAPI.class) {
			BlackWhiteAPI.checkInitialized();
			return NativeBridge.vwe(remotePublicKey, 1, 1, 1L, 1, 1L, true);
		}
	}

	public String getLastViolationReportId() throws NoCompromisesException {
		String result;
		int step = stateCounter + 117;
		state = step % 128;
		// The parity of step chooses between two argument sets for the native call.
		result = step % 2 == 0 ?
			NativeBridge.wyt(0L, null, null, true, 0L, 1L) :
			NativeBridge.wyt(1L, null, null, true, 1L, 1L);
		// Both a null id and an empty id raise NoCompromisesException.
		if (result != null && !result.isEmpty()) {
			step = stateCounter + 45;
			state = step % 128;
			if (step % 2 == 0) {
				throw new ArithmeticException("/ by zero");
			}
			return result;
		} else {
			throw new NoCompromisesException(logger);
		}
	}

	public ConfidentialData getReport() throws NotInitializedBlackWhiteAPIException,
					PanickedBlackWhiteAPIException {
		synchronized(BlackWhiteAPI.class) {
			BlackWhiteAPI.checkInitialized();
			// The native call returns an int here, which is widened to the long handle that
			// ConfidentialData takes.
			int handle = NativeBridge.kcu(true, 1, null, null, 1L, 1L, true);
			return new ConfidentialData(handle);
		}
	}

	/**
	 * Registers the callback with the bridge and logs the outcome by result code: 1 at debug, -1
	 * at error and -2 at warn. Any other code is not logged. The tags and messages come from
	 * decodeString.
	 */
	public void registerPanic(IPanic panic) {
		int step = stateCounter + 17;
		state = step % 128;
		int result = NativeBridge.elw(panic, null, null, 1L, 1L, null, 1L, 1L, true);
		if (result == 1){
			Log.d(decodeString(false, new int[]{},"").intern(), decodeString(false, new int[]{},"").intern());
		} else if (result == -1) {
			step = state + 79;
			stateCounter = step % 128;
			Log.e(decodeString(false, new int[]{},"").intern(), decodeString(true, new int[]{},"").intern());
		} else if(result == -2) {
			step = state + 21;
			stateCounter = step % 128;
			Log.w(decodeString(false, new int[]{},"").intern(), decodeString(false, new int[]{},"").intern());
		}
	}

	public String getTRCStatus() {
		String result;
		int step = state + 109;
		stateCounter = step % 128;
		// The parity of step chooses which argument set is passed to the status query.
		result = step % 2 != 0 ? NativeBridge.qda(0L, 0L, 0L, 0L, null, true, 0L, null) :
						NativeBridge.qda(1L, 1L, 1L, 1L, null, true, 1L, null);
		step = stateCounter + 77;
		state = step % 128;
		if (step % 2 == 0) {
			throw new NullPointerException();
		}
		return result;
	}

	/**
	 * Forwards the sensor event to the bridge; only the flags passed with it depend on the parity
	 * of step.
	 */
	public void onDevicePositionSensorChanged(SensorEvent event){
		int step = state + 71;
		stateCounter = step % 128;
		if (step % 2 == 0){
			NativeBridge.leu(event, 1, null, 1, 1, null, null, true, null, null, null);
		} else {
			NativeBridge.leu(event, 0, null, 1, 0, null, null, true, null, null, null);
		}
	}

	public void onProximitySensorChanged(SensorEvent event){
		int step = state + 113;
		stateCounter = step % 128;
		if (step % 2 == 0){
			// Only the boolean flag passed with the event depends on the parity of step.
			NativeBridge.fzm(event, true, 1L);
		} else {
			NativeBridge.fzm(event, false, 1L);
		}
		step = stateCounter + 15;
		state = step % 128;
		if (step % 2 == 0) {
			throw new NullPointerException();
		}
	}

	public void panic() {
		int step = state + 11;
		stateCounter = step % 128;
		// The counter updates around this call do not change the arguments passed to the bridge.
		NativeBridge.ucl(null, true, 1L, true);
		step = state + 77;
		stateCounter = step % 128;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to the inferred type T is unchecked, so Java accepts throwing any Throwable
		// here. The RuntimeException return type lets callers write throw rethrow(e) so the branch
		// visibly ends.
		throw (T) thrown;
	}

}
