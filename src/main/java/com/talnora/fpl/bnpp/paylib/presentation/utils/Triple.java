/*
 * An immutable holder of three values with value-based equality. Two triples are equal when each
 * position holds equal values or both hold null. hashCode combines the three element hashes in
 * order, so equal triples hash alike.
 */
package com.talnora.fpl.bnpp.paylib.presentation.utils;

/**
 * Container holding three values.
 *
 * @param <T> type of the first value.
 * @param <U> type of the second value.
 * @param <V> type of the third value.
 */
public final class Triple<T, U, V> {
    public final T first;
    public final U second;
    public final V third;

    public Triple(T first, U second, V third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof rejects null and ignores type arguments, so two triples with equal elements
        // compare equal whatever their declared generic types.
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple other = (Triple) o;
        return objectsEqual(other.first, this.first)
                && objectsEqual(other.second, this.second)
                && objectsEqual(other.third, this.third);
    }

    @Override
    public int hashCode() {
        // Null elements count as 0. For example, Triple.of(null, null, null) hashes to ((31 * 31)
        // + 0) * 31 = 29791.
        int result = 31 + (first == null ? 0 : first.hashCode());
        result = result * 31 + (second == null ? 0 : second.hashCode());
        result = result * 31 + (third == null ? 0 : third.hashCode());
        return result;
    }

    public static <T, U, V> Triple<T, U, V> of(T a, U b, V c) {
        return new Triple<>(a, b, c);
    }

    public static boolean objectsEqual(Object a, Object b) {
        // The identity check makes two nulls equal and skips equals for the same instance.
        // Otherwise a non-null a decides equality through its own equals.
        return a == b || (a != null && a.equals(b));
    }

    public T getFirst() {
        return first;
    }

    public U getSecond() {
        return second;
    }

    public V getThird() {
        return third;
    }
}
