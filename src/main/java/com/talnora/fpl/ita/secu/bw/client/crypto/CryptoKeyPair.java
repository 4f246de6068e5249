package com.talnora.fpl.ita.secu.bw.client.crypto;

/**
 * Manages a pair of a public key and a private key together.
 */
public final class CryptoKeyPair {
	/**
	 * private key.
	 */
	private ICryptoKey privateKey;

	/**
	 * public key.
	 */
	private ICryptoKey publicKey;

	/**
	 * Constructor.
	 * 
	 * @param key
	 *            private key.
	 * @param publicKey
	 *            public key.
	 */
	public CryptoKeyPair(final ICryptoKey key, final ICryptoKey publicKey) {

		privateKey = key;
		this.publicKey = publicKey;

	}

	/**
	 * Gets the private key.
	 * 
	 * @return the private key.
	 */
	public final ICryptoKey getPrivateKey() {
		return privateKey;
	}

	/**
	 * Gets the public key.
	 * 
	 * @return the public key.
	 */
	public final ICryptoKey getPublickey() {
		return publicKey;
	}

}
