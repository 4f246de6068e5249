/*
 * Wraps plain int arithmetic in static helpers, including a circular step backwards through an
 * index range.
 */
package com.a.cipher;

public class IntMath  {
    public static int multiplyAdd(int value, int offset, int factor) {
        return (value * factor) + offset;
    }

    public static int mod(int value, int divisor) {
        return value % divisor;
    }

    public static int divide(int value, int divisor) {
        return value / divisor;
    }

    // Index before the given one, wrapping around at zero.
    public static int previousIndex(int index, int size) {
        // Adding size first keeps the value non-negative at index 0: with index 0 and size 5,
        // (0+5-1)%5 gives 4.
        return ((index + size) - 1) % size;
    }
}
