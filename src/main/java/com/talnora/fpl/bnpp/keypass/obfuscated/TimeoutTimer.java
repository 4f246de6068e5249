/*
 * Fires once after 30 seconds to end profile polling: it sets timedOut, which stops further polls,
 * hides loading and moves the flow on.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.CountDownTimer;

final class TimeoutTimer extends CountDownTimer {
    public final TransactionAcceptance acceptance;

    public TimeoutTimer(TransactionAcceptance presenter) {
        super(30000L, 30000L);
        this.acceptance = presenter;
    }

    @Override
    public final void onTick(long j) {}

    @Override
    public final void onFinish() {
        acceptance.timedOut = true;
        BasePresenter.hideLoading();
        acceptance.proceedToNextStep();
    }
}
