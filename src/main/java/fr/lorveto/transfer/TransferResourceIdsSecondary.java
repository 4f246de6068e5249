package fr.lorveto.transfer;

/**
 * Compile-time constants, inlined into callers. Edits take effect only after callers are
 * recompiled.
 */
public final class TransferResourceIdsSecondary {
    /**
     * {@code 2131232353}
     */
    public static final int resourceId1 = 2131232353;

    /**
     * {@code 2131232936}
     */
    public static final int resourceId2 = 2131232936;

    // The drawable that the debit account presenter reads by name.
    public static final int ic_chevron_blue = R.drawable.ic_chevron_blue;
}
