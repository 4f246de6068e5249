/*
 * Receives the result of the context-only accept request for a TransactionAcceptance presenter and
 * works with that presenter's 5 second countdown, so that whichever of the two finishes second
 * calls TransactionAcceptance.onTransactionAccepted. A failed request shows an accept error dialog
 * instead.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.talnora.fpl.bnpp.keypass.R;

import timber.log.Timber;

final class AcceptSubscriber implements rx.Observer {
    public final TransactionAcceptance acceptance;

    public AcceptSubscriber(TransactionAcceptance presenter) {
        this.acceptance = presenter;
    }

    @Override
    public final void onCompleted() {}

    @Override
    public final void onError(Throwable error) {
        Timber.e(error, "Failed to accept transaction");
        
        BaseView view = this.acceptance.view;
        if (view == null) {
            return;
        }
        
        // The most recent return code recorded by SdkResultTracker is passed to the dialog as its
        // SDK error code.
        String returnCode = SdkResultTracker.getInstance().getReturnCode();
        ((TransactionView) this.acceptance.view).showErrorDialog(R.string.acceptErrorTitle, R.string.acceptErrorMessage, R.string.acceptErrorAction, returnCode);
        
        BasePresenter.hideLoading();
    }

    @Override
    public final void onNext(Object response) {
        Timber.d("Transaction validation finished");
        // The result is stored before countdownDone is checked, so onTransactionAccepted reads it
        // whether it runs here or later from the countdown's onFinish.
        this.acceptance.validationResult = ResultCode.findByResponse((SdkCommonResponse) response);
        
        // Check if countdown already finished
        boolean countdownDone = this.acceptance.countdownDone;
        if (countdownDone) {
            TransactionAcceptance.onTransactionAccepted(this.acceptance);
        } else {
            // Mark as received, wait for countdown
            this.acceptance.responseReceived = true;
        }
    }
}
