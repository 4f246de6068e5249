/*
 * Wraps challenge key bytes as a cipher whose algorithm, mode, padding and provider come from the
 * client configuration, and exposes encrypting and decrypting of key material.
 */
package com.alremex.bfi.sea.cryptoengine.client;

import com.alremex.bfi.common.BaseCipherKey;

public class CipherChallengeKey extends BaseCipherKey {

    public CipherChallengeKey(byte[] challengeKey){
        super(challengeKey,
                CryptoEngineClientConfig.getSessionAlgorithmModePadding(),
                CryptoEngineClientConfig.getProvider()
        );
    }

    public byte[] cipherKey(byte[] clearKey){
        return super.cipher(clearKey);
    }

    public byte[] decipherKey(byte[] cipherKey){
        return super.decipher(cipherKey);
    }

}
