/*
 * Four colour ids read from R.color, named first to fourth. colorFirst reads kyc_status_first, the
 * same ordinal that drawableFirst uses in KycDrawables.
 */
package fr.lorveto.kyc;

import net.norvemex.mescomptes.R;

/**
 * Colours of the four personal information states.
 */
public final class KycColors {
    private KycColors() {}
    public static final int colorFirst = R.color.kyc_status_first;
    public static final int colorSecond = R.color.kyc_status_second;
    public static final int colorThird = R.color.kyc_status_third;
    public static final int colorFourth = R.color.kyc_status_fourth;
}
