/*
 * Gives the email reliability screens' string resources short field names. Each holds the id read
 * from R.string under the fiabilisation_email_ prefix; statusToFill, for example, reads
 * R.string.fiabilisation_email_statusToFill.
 */
package fr.lorveto.fiabilisationemail;

import net.norvemex.mescomptes.R;

/**
 * String resource ids of the email reliability (fiabilisation email) screens under the names their code reads them by.
 */
public final class AppStrings {
    /**
     * The private constructor stops instantiation; callers only read the static fields.
     */
    private AppStrings() {}
    public static final int email_address_format = R.string.fiabilisation_email_email_address_format;
    public static final int solicitation_no = R.string.fiabilisation_email_solicitation_no;
    public static final int solicitation_yes = R.string.fiabilisation_email_solicitation_yes;
    public static final int statusActivated = R.string.fiabilisation_email_statusActivated;
    public static final int statusToActivate = R.string.fiabilisation_email_statusToActivate;
    public static final int statusToConfirm = R.string.fiabilisation_email_statusToConfirm;
    public static final int statusToFill = R.string.fiabilisation_email_statusToFill;
    public static final int statusToModify = R.string.fiabilisation_email_statusToModify;
}
