package fr.lorveto.kyc;

import net.norvemex.mescomptes.R;

/**
 * Colour of a status text that no state colours.
 */
public final class ColorRes {
    private ColorRes() {}
    public static final int defaultStatusTextColor = R.color.kyc_default_status_text;
}
