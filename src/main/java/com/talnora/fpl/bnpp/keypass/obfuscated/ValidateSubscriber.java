/*
 * Receives the full validation response for a TransactionAcceptance presenter. Together with the
 * presenter's 5 second countdown, it calls handleValidationResult once both have finished. A
 * failure hides loading and shows a validation error dialog with no SDK error code.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.talnora.fpl.bnpp.keypass.R;

import timber.log.Timber;

final class ValidateSubscriber implements rx.Observer {
    public final TransactionAcceptance acceptance;

    public ValidateSubscriber(TransactionAcceptance presenter) {
        this.acceptance = presenter;
    }

    @Override
    public final void onCompleted() {}

    @Override
    public final void onError(Throwable t) {
        Timber.e(t, "Failed to validate transaction");
        BasePresenter.hideLoading();
        if (acceptance.view != null) {
            ((TransactionView) acceptance.view).showErrorDialog(R.string.validateErrorTitle, R.string.validateErrorMessage, R.string.validateErrorAction, null);
        }
    }

    @Override
    public final void onNext(Object obj) {
        Timber.d("Transaction validation finished");
        // The result is stored before the countdown check, so handleValidationResult reads it
        // whether it runs now or from the countdown's onFinish.
        acceptance.validationResult = ResultCode.findByResponse((SdkCommonResponse) obj);
        
        // Check if we can run immediately (countdown done)
        boolean countdownDone = acceptance.countdownDone;
        if (countdownDone) {
            TransactionAcceptance.handleValidationResult(acceptance);
        } else {
            // Otherwise, mark as received and wait for the countdown
            acceptance.responseReceived = true;
        }
    }
}
