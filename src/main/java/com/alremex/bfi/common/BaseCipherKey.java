/*
 * Encrypts and decrypts byte arrays with one secret key and a JCA transformation such as
 * "AES/CBC/PKCS5Padding", optionally from a named provider. cipher prepends the IV that the Cipher
 * generated to the ciphertext. decipher learns the IV length by starting an encryption with the
 * same transformation, reads that many leading bytes as the IV or GCM nonce, and decrypts the
 * rest. Checked crypto failures are rethrown as CryptoRuntimeException.
 */
package com.alremex.bfi.common;

import com.alremex.bfi.sea.cryptoengine.common.CryptoRuntimeException;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A symmetric key with its transformation. The IV made for each encryption leads the encrypted
 * data.
 */
public class BaseCipherKey {

    private final SecretKeySpec key;
    private final String transformation;
    private final String provider;

    public BaseCipherKey(byte[] key, String transformation, String provider) {
        // The key algorithm is the part before the first slash, so "AES/CBC/PKCS5Padding" gives an
        // AES key.
        this.key = new SecretKeySpec(key, transformation.split("/")[0]);
        this.transformation = transformation;
        this.provider = provider;
    }

    public byte[] cipher(byte[] clearData) {
        try {
            Cipher cipher = newCipher();
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // Modes without an IV, such as ECB, return null here, so nothing is prepended and the
            // output is the ciphertext alone.
            byte[] iv = cipher.getIV() == null ? new byte[0] : cipher.getIV();
            byte[] encrypted = cipher.doFinal(clearData);
            // Example: a 16-byte CBC IV and 32 bytes of ciphertext give 48 bytes, with the IV at
            // indexes 0 to 15.
            byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new CryptoRuntimeException(e);
        }
    }

    public byte[] decipher(byte[] encryptedData) {
        try {
            Cipher cipher = newCipher();
            // This init only finds the IV length and the GCM tag size that this transformation
            // uses. They must match what cipher produced for the split below to fall at the right
            // byte.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            AlgorithmParameters params = cipher.getParameters();
            int ivLength = cipher.getIV() == null ? 0 : cipher.getIV().length;
            if (ivLength == 0) {
                cipher.init(Cipher.DECRYPT_MODE, key);
            } else if (params != null && "GCM".equalsIgnoreCase(params.getAlgorithm())) {
                int tLen = params.getParameterSpec(GCMParameterSpec.class).getTLen();
                cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(tLen, encryptedData, 0, ivLength));
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encryptedData, 0, ivLength));
            }
            return cipher.doFinal(encryptedData, ivLength, encryptedData.length - ivLength);
        } catch (GeneralSecurityException e) {
            throw new CryptoRuntimeException(e);
        }
    }

    private Cipher newCipher() throws GeneralSecurityException {
        return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
    }
}
