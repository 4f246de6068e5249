package fr.lorveto.lifeinsurance;

/**
 * Background colour resource ids of the synthesis performance badge (gain or loss).
 */
public final class BackgroundColors {
    private BackgroundColors() {}
    public static final int positive = R.color.life_insurance_background_positive;
    public static final int negative = R.color.life_insurance_background_negative;
}
