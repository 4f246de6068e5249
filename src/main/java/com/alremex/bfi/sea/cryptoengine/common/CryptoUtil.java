package com.alremex.bfi.sea.cryptoengine.common;

/**
 * Encoding helpers of the crypto engine.
 */
public final class CryptoUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private CryptoUtil() {
    }

    /**
     * @return the bytes as upper case hexadecimal, two characters a byte
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            hex[i * 2] = HEX[(bytes[i] & 0xff) >>> 4];
            hex[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(hex);
    }
}
