package fr.lorveto.cashback;

import net.norvemex.mescomptes.R;

/**
 * Colour resource ids of the cashback screens under the names their code reads them by.
 */
public final class AppColors {
    private AppColors() {
    }

    public static final int status_pending = R.color.cashback_status_pending;
    public static final int status_validated = R.color.cashback_status_validated;
    public static final int status_paid = R.color.cashback_status_paid;
    public static final int validatedAmountValidMonth = R.color.cashback_validated_amount_valid_month;
    public static final int validatedAmountDefault = R.color.cashback_validated_amount_default;
}
