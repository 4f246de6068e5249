/*
 * Re-exposes Android string resource ids from the app's R class as int constants. Callers pass
 * them to Context.getString or stringResource rather than using them as text.
 */
package fr.lorveto.econsentement;

import net.norvemex.mescomptes.R;

/**
 * String resource ids of the e-consent (contract signature) screens under the names their code reads them by.
 */
public final class AppStrings {
    /**
     * The private constructor prevents instances, so the class only serves as a holder of static
     * constants.
     */
    private AppStrings() {}
    /**
     * Each field maps one name to the matching econsentement_-prefixed resource. Renaming a
     * resource in R means updating its line here.
     */
    public static final int cancelConfirmationAltMessage = R.string.econsentement_cancelConfirmationAltMessage;
    public static final int cancelConfirmationMessage = R.string.econsentement_cancelConfirmationMessage;
    public static final int cancelConfirmationTitle = R.string.econsentement_cancelConfirmationTitle;
    public static final int cancelledMessage = R.string.econsentement_cancelledMessage;
    public static final int cancelledOnValidationMessage = R.string.econsentement_cancelledOnValidationMessage;
    public static final int cancelledTitle = R.string.econsentement_cancelledTitle;
    public static final int endDateFormat = R.string.econsentement_endDateFormat;
    public static final int informationSynthesis = R.string.econsentement_informationSynthesis;
    public static final int laterConfirmationMessage = R.string.econsentement_laterConfirmationMessage;
    public static final int laterConfirmationTitle = R.string.econsentement_laterConfirmationTitle;
    public static final int pendingCosignatoriesCount = R.string.econsentement_pendingCosignatoriesCount;
    public static final int signatoryContent = R.string.econsentement_signatoryContent;
    public static final int signatoryTitle = R.string.econsentement_signatoryTitle;
    public static final int signedCosignatoriesCount = R.string.econsentement_signedCosignatoriesCount;
    public static final int signedOnDate = R.string.econsentement_signedOnDate;
    public static final int titularContent = R.string.econsentement_titularContent;
}
