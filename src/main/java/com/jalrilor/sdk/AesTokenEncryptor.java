/*
 * Encrypts a string with AES in CBC mode under a fresh random 16-byte IV and returns one text
 * token: the prefix "bcr_", then the Base64 IV, then the Base64 ciphertext.
 */
package com.jalrilor.sdk;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesTokenEncryptor {

    public static final byte[] iv = new byte[16];

    public static String encrypt(final String message) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Random rand = new SecureRandom();
        final byte[] iv = new byte[16];
        // The IV is random on each call, so encrypting the same message twice gives different
        // tokens.
        rand.nextBytes(iv);
        Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] byteKey = "AES_KEY_16_BYTES".getBytes();
        SecretKeySpec skSpec = new SecretKeySpec(byteKey, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        aesCipher.init(Cipher.ENCRYPT_MODE, skSpec, ivSpec);
        byte[] byteText = message.getBytes();
        byte[] byteCipherText = aesCipher.doFinal(byteText);
        // Base64.DEFAULT ends each encoded part with a newline. A 16-byte IV becomes 24 characters
        // plus that newline, and a 5-byte message pads to one 16-byte block.
        return String.format("%s%s%s", "bcr_", Base64.encodeToString(iv, Base64.DEFAULT), Base64.encodeToString(byteCipherText, Base64.DEFAULT));
    }
}
