package fr.lorveto.transfer;

/**
 * The ids are static final int compile-time constants. Users inline the values, so changing one
 * requires recompiling every caller.
 */
public final class TransferResourceIds {
    /**
     * {@code 2131099717}
     */
    public static final int resourceId1 = 2131099717;

    /**
     * {@code 2131099718}
     */
    public static final int resourceId2 = 2131099718;

    /**
     * {@code 2131099719}
     */
    public static final int resourceId3 = 2131099719;
}
