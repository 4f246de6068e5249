package com.ixmefen.android.dependencies;

/**
 * A set of common null-safe operations on objects.
 */
public class ObjectUtils {
    /**
     * Generate a hash from the given arguments.
     * @param items Items that should be hashed, may be {@code null}
     * @return Hash
     */
    public static int hash(Object... items) {
        // Seed 7 and multiplier 31; order matters, e.g. hash(a, b) usually differs from hash(b,
        // a). Null items add 0, and overflow simply wraps.
        int result = 7;
        for ( Object item : items ) {
            result = 31 * result + hashCodeOf(item);
        }
        return result;
    }


    /** @return {@code true} if both arguments are instances of the same class, or both are {@code null} */
    public static boolean sameClass(Object a, Object b) {
        // Identity first covers both-null and the same instance.
        if ( a == b ) {
            return true;
        } else if ( a == null || b == null ) {
            return false;
        }
        // Exact class match; a subclass instance does not count as the same class.
        return a.getClass() == b.getClass();
    }


    /**
     * Compares two objects for equality, allowing one or both of them to be {@code null}.
     * @param a A value, may be {@code null}
     * @param b B value, may be {@code null}
     * @return {@code true} if both objects are equal, or both are {@code null}, or both represent the same
     *         object
     */
    public static boolean equal(Object a, Object b) {
        if ( a == b ) {
            return true;
        } else if ( a == null || b == null ) {
            return false;
        }
        // Relies on a's equals, so an asymmetric equals can give a different result with the
        // arguments swapped.
        return a.equals(b);
    }


    /**
     * Returns the hash code of the given object or zero if it is {@code null}.
     * @param item Object, may be {@code null}
     * @return Hash code, or zero if {@code item} is {@code null}
     */
    public static int hashCodeOf(Object item) {
        // Keeps hash() from throwing on null items.
        return item != null ? item.hashCode() : 0;
    }
}
