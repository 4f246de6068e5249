package fr.lorveto.demat;

import net.norvemex.mescomptes.R;

/**
 * Colour resource ids of the demat subscription's account family bars, under the names the view
 * model mappers read them by (the mappers name it, no file declared it).
 */
public final class Action {
    private Action() {}
    public static final int ICO_BANK_AS_1 = R.color.demat_family_bank;
    public static final int ICO_INSURANCE_AS_1 = R.color.demat_family_insurance;
    public static final int ICO_MARKET_FINANCE_AS_1 = R.color.demat_family_market_finance;
    public static final int ICO_HOME_AS_1 = R.color.demat_family_home;
}
