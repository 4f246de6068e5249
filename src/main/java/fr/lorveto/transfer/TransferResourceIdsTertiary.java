/*
 * Holds three literal int ids as compile-time constants, so callers compiled against them copy the
 * values inline.
 */
package fr.lorveto.transfer;

public final class TransferResourceIdsTertiary {
    /**
     * {@code 2131367285}
     */
    public static final int resourceId1 = 2131367285;

    /**
     * {@code 2131367307}
     */
    public static final int resourceId2 = 2131367307;

    /**
     * {@code 2131367325}
     */
    public static final int resourceId3 = 2131367325;
}
