package fr.lorveto.card;

// Raw resource identifiers used by the card module.
public final class CardResourceIds {

    /**
     * Raw resource ids tied to the generated resource table.
     */
    public static final int titleRes = 2131820594;

    public static final int messageRes = 2131820595;
}
