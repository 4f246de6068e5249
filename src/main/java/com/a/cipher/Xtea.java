package com.a.cipher;

public class Xtea  {
    // Round function: mixes the four bytes of the value through four 256-entry lookup tables.
    public static int roundFunction(int value) {
        int[][] tables = KeyTables.current.tables;
        // + binds tighter than ^, so this is ((t0 + t1) ^ t2) + t3. The shift by 24 always yields
        // 0..255.
        return (tables[0][value >>> 24] + tables[1][(value >>> 16) & 255] ^ tables[2][(value >>> 8) & 255]) + tables[3][value & 255];
    }

    public static void reverse(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int swap = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = swap;
        }
    }

    // Runs 16 rounds over the 64-bit block held in four chars and writes the result back;
    // when encrypt is false the subkeys are applied in reverse order.
    public static int[] cryptBlock(char[] block, int[] subkeys, boolean encrypt) {
        // Each char carries 16 bits, so block[0] is the high half of left and block[2] is the high
        // half of right.
        int left = (block[0] << 16) + block[1];
        int right = (block[2] << 16) + block[3];
        // The subkeys are reversed in place and reversed back below, so the caller's array ends in
        // its original order.
        if (!encrypt) {
            reverse(subkeys);
        }
        for (int i = 0; i < 16; i++) {
            int mixed = left ^ subkeys[i];
            left = right ^ roundFunction(mixed);
            right = mixed;
        }
        // The output whitening uses subkeys 16 and 17, so the array needs at least 18 entries.
        int newRight = left ^ subkeys[16];
        int newLeft = right ^ subkeys[17];
        // The halves are returned and also written back into block.
        int[] result = {newLeft, newRight};
        block[0] = (char) (newLeft >>> 16);
        block[1] = (char) (newLeft & 65535);
        block[2] = (char) (newRight >>> 16);
        block[3] = (char) (newRight & 65535);
        if (!encrypt) {
            reverse(subkeys);
        }
        return result;
    }
}
