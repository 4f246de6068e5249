/*
 * Holds one literal int id as a compile-time constant.
 */
package fr.lorveto.transfer;

public final class TransferSingleResourceId {
    /**
     * {@code 2131559000}
     */
    public static final int resourceId1 = 2131559000;
}
