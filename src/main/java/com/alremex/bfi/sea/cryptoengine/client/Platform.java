package com.alremex.bfi.sea.cryptoengine.client;

/**
 * The platform the crypto engine runs on; off Android it names its security provider itself.
 */
public enum Platform {
    Android,
    Java
}
