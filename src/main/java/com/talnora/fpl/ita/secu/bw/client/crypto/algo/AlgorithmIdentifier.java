package com.talnora.fpl.ita.secu.bw.client.crypto.algo;

public enum AlgorithmIdentifier {
	ALGO_NULL((byte) 0),
	AES_256((byte) 3),
	AES_CBC_NOPADDING_256((byte) 6),
	AES_CBC_PKCS5PADDING_256((byte) 7),
	ARQC_AES_CMAC((byte) 8),
	ARQC_43_128((byte) 13),
	ARQC_43((byte) 14),
	ARQC_14_128((byte) 15),
	ARQC_14((byte) 16),
	SHA_256((byte) 17),
	@Deprecated
	SHA_1((byte) 18),
	RSA_2048((byte) 20),
	AES_CBC_PKCS7PADDING_256((byte) 21), 
	RSA_4096((byte) 22),
	HMAC_SHA_256((byte) 24),

	KDF2_SHA_256((byte) 25),
	RSA_OAEP_SHA_256_2048(
			(byte) 27),

	RSA_OAEP_SHA_256_4096(
			(byte) 28),
	RSA_SHA256_2048(
			(byte) 29),
	KEYSTORE_ECDSA_P256(
			(byte) 0x20),
	KEYSTORE_ECDSA_P521(
			(byte) 0x21),
	KEYSTORE_ECDSA_P384(
			(byte) 0x22),
	@Deprecated
	KEYSTORE_RSA_1024(
			(byte) 0x23),
	KEYSTORE_RSA_2048(
			(byte) 0x24),
	KEYSTORE_RSA_3072(
			(byte) 0x25),
	KEYSTORE_RSA_4096(
			(byte) 0x26);

	/**
	 * @param pId
	 *            the id
	 */
	private AlgorithmIdentifier(final byte pId) {
		id = pId;
	}

	/**
	 * @param pId
	 *            the algo id
	 * @return the algorithm identifier with the given id, or null if none
	 *         matches
	 */
	public static AlgorithmIdentifier getAlgoFromID(final byte pId) {

		for (final AlgorithmIdentifier algo : AlgorithmIdentifier.values()) {
			if (algo.getId() == pId) {
				return algo;
			}
		}

		return null;
	}

	/**
	 * the algorithm id.
	 */
	private byte id;

	/**
	 * @return the id as a string
	 */
	public final String getFullName() {
		return "" + getId();
	}

	/**
	 * @return the id
	 */
	public final byte getId() {
		return id;
	}
}
