package com.ta.android.network;

import com.talnora.fpl.ita.secu.bw.client.crypto.ICryptoKey;

/**
 * Secure communication channel data composed of a <b>crypto key</b> and the <b>encrypted seed</b>
 */
public class SecureChannelData {

    /** Encrypted seed */
    private byte[] encryptedSeed;

    /**
     * Crypto key of the channel
     */
    private ICryptoKey key;

    /**
     * Constructor
     *
     * @param seed Encrypted seed
     * @param key Crypto key of the channel
     */
    public SecureChannelData(byte[] seed, ICryptoKey key) {
        this.encryptedSeed = seed;
        this.key = key;
    }

    /**
     * @return Encrypted seed
     */
    public byte[] getEncryptedSeed() {
        return encryptedSeed;
    }

    /**
     * @return Crypto key of the channel
     */
    public ICryptoKey getKey() {
        return key;
    }

    /**
     * @param encryptedSeed Encrypted seed
     */
    public void setEncryptedSeed(byte[] encryptedSeed) {
        this.encryptedSeed = encryptedSeed;
    }

    /**
     * @param key Crypto key of the channel
     */
    public void setKey(ICryptoKey key) {
        this.key = key;
    }
}
