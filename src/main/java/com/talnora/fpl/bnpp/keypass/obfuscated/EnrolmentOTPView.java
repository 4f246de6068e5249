package com.talnora.fpl.bnpp.keypass.obfuscated;

/**
 * Callbacks for the "OTP not received" screen.
 */
public interface EnrolmentOTPView extends BaseView {
    void close();

    void goToVocalOTPValidation();

    void showErrorDialog();

    void hideVocalOtpBlock();

    void showVocalOtpBlock();

    void showTechnicalErrorDialog();
}
