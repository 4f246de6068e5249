/*
 * Round-trips data through the client cipher keys using a fixed 16-byte key of repeated 7s. One
 * key ciphers and deciphers a message, the challenge key wraps and unwraps a key, and the base key
 * is built directly with an AES/GCM transformation.
 */
package com.alremex.bfi.sea.cryptoengine.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.alremex.bfi.common.BaseCipherKey;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class CipherKeyTest {

    @Test
    public void sessionKeyDeciphersWhatItCiphersAndHidesIt() {
        byte[] key = new byte[16];
        Arrays.fill(key, (byte) 7);
        byte[] clear = "challenge-response".getBytes(StandardCharsets.UTF_8);
        CipherKey cipherKey = new CipherKey(key);

        byte[] encrypted = cipherKey.cipher(clear);

        // ISO-8859-1 maps each byte to exactly one char, so any run of clear bytes left in the
        // output would show up as this text.
        assertFalse(new String(encrypted, StandardCharsets.ISO_8859_1).contains("challenge"));
        // A second instance built from the same key bytes does the deciphering, so the round trip
        // needs nothing but the key.
        assertArrayEquals(clear, new CipherKey(key).decipher(encrypted));
        byte[] wrappedKey = new CipherChallengeKey(key).cipherKey(key);
        assertArrayEquals(key, new CipherChallengeKey(key).decipherKey(wrappedKey));
    }

    @Test
    public void aGcmKeyDeciphersWhatItCiphers() {
        byte[] key = new byte[16];
        Arrays.fill(key, (byte) 7);
        byte[] clear = "challenge-response".getBytes(StandardCharsets.UTF_8);
        BaseCipherKey gcmKey = new BaseCipherKey(key, "AES/GCM/NoPadding", null);

        // The GCM key deciphers its own output back to the same bytes.
        assertArrayEquals(clear, gcmKey.decipher(gcmKey.cipher(clear)));
    }
}
