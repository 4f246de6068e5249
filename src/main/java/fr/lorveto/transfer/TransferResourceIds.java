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

    // The status backgrounds that the beneficiary screens read by name, the same squares as the list's.
    public static final int pendingStatusBackground = R.drawable.shape_rectangle_red_square;
    public static final int temporisedStatusBackground = R.drawable.shape_rectangle_yellow_square;
    public static final int blockedStatusBackground = R.drawable.shape_rectangle_grey_square;
}
