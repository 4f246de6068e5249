package com.alremex.bfi.sea.cryptoengine.client;

/**
 * The algorithms of the client crypto engine: SHA-256 for the authentication digests, AES in CBC
 * mode for the session keys.
 */
public class CryptoEngineClientConfig {

    private static final String AUTHENT_HASH = "SHA-256";
    private static final int AUTHENT_ALGORITHM_SIZE = 256;
    private static final String SESSION_ALGORITHM_MODE_PADDING = "AES/CBC/PKCS5Padding";

    private final Platform platform;

    public CryptoEngineClientConfig(Platform platform) {
        this.platform = platform;
    }

    public Platform getPlatform() {
        return platform;
    }

    public static String getAuthentHash() {
        return AUTHENT_HASH;
    }

    /**
     * @return the size in bits of the authentication digest
     */
    public static int getAuthentAlgorithmSize() {
        return AUTHENT_ALGORITHM_SIZE;
    }

    public static String getSessionAlgorithmModePadding() {
        return SESSION_ALGORITHM_MODE_PADDING;
    }

    /**
     * @return the name of the security provider to ask for, or null for the platform's own
     */
    public static String getProvider() {
        return null;
    }
}
