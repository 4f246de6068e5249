/*
 * Four icon ids from R.drawable, named first to fourth like the KycColors fields. drawableThird,
 * for instance, reads R.drawable.ic_kyc_status_third, whose ic_ prefix the colour resources lack.
 */
package fr.lorveto.kyc;

import net.norvemex.mescomptes.R;

/**
 * Icons of the four personal information states.
 */
public final class KycDrawables {
    private KycDrawables() {}
    public static final int drawableFirst = R.drawable.ic_kyc_status_first;
    public static final int drawableSecond = R.drawable.ic_kyc_status_second;
    public static final int drawableThird = R.drawable.ic_kyc_status_third;
    public static final int drawableFourth = R.drawable.ic_kyc_status_fourth;
}
