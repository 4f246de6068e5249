package fr.lorveto.lifeinsurance;

/**
 * Drawable resource ids of the risk-profile status icons under the names their code reads them by.
 */
public final class StatusIcons {
    private StatusIcons() {}
    public static final int completedValidated = R.drawable.ic_life_insurance_status_completed_validated;
    public static final int partiallyValidated = R.drawable.ic_life_insurance_status_partially_validated;
    public static final int fill = R.drawable.ic_life_insurance_status_fill;
    public static final int expired = R.drawable.ic_life_insurance_status_expired;
    public static final int refused = R.drawable.ic_life_insurance_status_refused;
}
