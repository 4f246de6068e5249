/*
 * Undoes sixteen rounds on a pair of chars, with every sum and shift cut back to 16 bits by the
 * char casts.
 */
package com.a.cipher;

public class CharCipher  {
    // TEA-style 16-round decryption of a two-char block in place, using 16-bit arithmetic.
    public static void decrypt(char[] block, char key0, char key1, char key2, char key3) {
        char sum = (char) 58224;
        for (int i = 0; i < 16; i++) {
            char right = block[1];
            char left = block[0];
            // The right half is restored first from the unchanged left, then the left from the new
            // right, the reverse of how each round mixed them.
            char newRight = (char) (right - (((sum + left) ^ ((left << 4) + key2)) ^ ((left >>> 5) + key3)));
            block[1] = newRight;
            block[0] = (char) (left - (((newRight + sum) ^ ((newRight << 4) + key0)) ^ ((newRight >>> 5) + key1)));
            sum = (char) (sum - 40503);
        }
    }
}
