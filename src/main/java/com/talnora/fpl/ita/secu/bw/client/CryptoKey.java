/*
 * Implements ICryptoKey over a native key handle. Each query calls a CryptoKeyBridge static method
 * with the handle while holding the lock on BlackWhiteAPI.instance. It then maps the raw result to
 * a Java type: a byte id becomes an AlgorithmIdentifier or a KeyType, and a long becomes a
 * KeyUsage.
 */
package com.talnora.fpl.ita.secu.bw.client;

import com.talnora.fpl.ita.secu.bw.client.crypto.ICryptoKey;
import com.talnora.fpl.ita.secu.bw.client.crypto.algo.AlgorithmIdentifier;
import com.talnora.fpl.ita.secu.bw.client.crypto.dictionnaries.KeyType;
import com.talnora.fpl.ita.secu.bw.client.crypto.dictionnaries.KeyUsage;

import nativekeys.CryptoKeyBridge;

public class CryptoKey extends CryptoKeyBridge implements ICryptoKey {

	private long handle;
	
	public CryptoKey(long handle) {
		super();
		this.handle = handle;
	}

	@Override
	public AlgorithmIdentifier getKeyAlgorithm() {
		byte id;
		// Only the native call runs inside the lock, and the id is mapped after the lock is
		// released. Key queries are therefore serialized with any other code that locks the same
		// instance.
		synchronized (BlackWhiteAPI.instance) {
			id = CryptoKeyBridge.ash(handle, 1, null, true, 1L, 1L, true, true, true);
		}
		return AlgorithmIdentifier.getAlgoFromID(id);
	}

	@Override
	public KeyType getType() {
		byte id;
		synchronized (BlackWhiteAPI.instance) {
			id = CryptoKeyBridge.kaq(handle, 1L);
		}
		return KeyType.getTypeFromID(id);
	}

	@Override
	public KeyUsage getUsage() {
		long result;
		synchronized (BlackWhiteAPI.instance) {
			result = CryptoKeyBridge.fzt(handle, true, null, true);
		}
		// The raw long is passed unchanged to KeyUsage.fromMask to build the usage value.
		return KeyUsage.fromMask(result);
	}

	@Override
	public boolean isExtractable() {
		synchronized (BlackWhiteAPI.instance) {
			// Returning from inside the synchronized block still releases the lock once the native
			// call has returned.
			return CryptoKeyBridge.evy(handle, null, true, 1);
		}
	}

	@Override
	public long getHandle() {
		return handle;
	}
	
	

}
