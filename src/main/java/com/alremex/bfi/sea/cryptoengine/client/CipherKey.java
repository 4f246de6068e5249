/*
 * Holds key bytes as a cipher built with the session algorithm, mode, padding and provider read
 * from the client configuration; both overrides pass data straight to the base class.
 */
package com.alremex.bfi.sea.cryptoengine.client;

import com.alremex.bfi.common.BaseCipherKey;

public class CipherKey extends BaseCipherKey {
    public CipherKey(byte[] challengeKey) {
        super(challengeKey,
                CryptoEngineClientConfig.getSessionAlgorithmModePadding(),
                CryptoEngineClientConfig.getProvider());
    }

    @Override
    public byte[] cipher(byte[] clearData) {
        return super.cipher(clearData);
    }

    @Override
    public byte[] decipher(byte[] encryptedData) {
        return super.decipher(encryptedData);
    }
}
