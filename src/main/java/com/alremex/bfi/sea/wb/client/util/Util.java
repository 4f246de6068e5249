package com.alremex.bfi.sea.wb.client.util;

/**
 * Util
 */

public final class Util {
    /**
     * Constructor
     */
    private Util() {
    }

    /**
     * Gets the high four bits.
     *
     * @param enc the encoded
     * @return the high four bits
     */
    public static byte getHbits(byte enc) {
        int value = enc & 0xFF;
        value = value >> 4;
        return (byte) value;
    }

    /**
     * Gets the low four bits.
     *
     * @param enc the encoded
     * @return the low four bits
     */
    public static byte getLbits(byte enc) {
        int value = enc & 0x0F;
        return (byte) value;
    }
}
