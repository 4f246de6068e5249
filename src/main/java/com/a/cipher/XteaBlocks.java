package com.a.cipher;

public class XteaBlocks  {
    // Runs the given number of rounds over the block (left, right) and stores the result in out;
    // when encrypt is false the subkeys are applied in reverse order.
    public static void cryptBlock(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] tables, int[] out) {
        if (!encrypt) {
            reverse(subkeys);
        }
        // subkeys needs rounds + 2 entries: one per round, plus the last two for the output
        // whitening.
        for (int i = 0; i < rounds; i++) {
            int mixed = left ^ subkeys[i];
            left = right ^ roundFunction(mixed, tables);
            right = mixed;
        }
        // The whitening keys come from the end of the array, so the same code works for any round
        // count.
        int newRight = left ^ subkeys[subkeys.length - 2];
        int newLeft = right ^ subkeys[subkeys.length - 1];
        if (!encrypt) {
            reverse(subkeys);
        }
        out[0] = newLeft;
        out[1] = newRight;
    }

    public static void reverse(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int swap = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = swap;
        }
    }

    public static int roundFunction(int value, int[][] tables) {
        // + binds tighter than ^, so this is ((t0 + t1) ^ t2) + t3.
        return (tables[0][value >>> 24] + tables[1][(value >>> 16) & 255] ^ tables[2][(value >>> 8) & 255]) + tables[3][value & 255];
    }
}
