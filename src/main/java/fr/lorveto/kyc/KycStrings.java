/*
 * Holds the string ids of these screens as static ints read from R.string. Each resource name is
 * the field name prefixed with kyc_; for example, webViewTitle reads R.string.kyc_webViewTitle.
 */
package fr.lorveto.kyc;

import net.norvemex.mescomptes.R;

/**
 * String resource ids of the KYC (personal information update) screens under the names their code reads them by.
 */
public final class KycStrings {
    /**
     * The private constructor keeps the class from being instantiated; only the constants are
     * used.
     */
    private KycStrings() {}
    public static final int instructionsHelloBank = R.string.kyc_instructionsHelloBank;
    public static final int instructionsSite = R.string.kyc_instructionsSite;
    public static final int personalInfoDocTransferProcess = R.string.kyc_personalInfoDocTransferProcess;
    public static final int personalInfoNotRequired = R.string.kyc_personalInfoNotRequired;
    public static final int personalInfoUnavailable = R.string.kyc_personalInfoUnavailable;
    public static final int personalInfoUpToDate = R.string.kyc_personalInfoUpToDate;
    public static final int personalInfoUpdateDataRequired = R.string.kyc_personalInfoUpdateDataRequired;
    public static final int personalInfoUpdateDocRequired = R.string.kyc_personalInfoUpdateDocRequired;
    /**
     * There are two ids for the transmitted message, one with a date and one without. Whoever
     * reads them chooses which applies; nothing here decides.
     */
    public static final int transmittedOnDate = R.string.kyc_transmittedOnDate;
    public static final int transmittedWithoutDate = R.string.kyc_transmittedWithoutDate;
    public static final int webViewTitle = R.string.kyc_webViewTitle;
}
