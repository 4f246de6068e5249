/*
 * Contract between PaymentAckPresenter and its screen: two click streams the presenter subscribes
 * to, plus display, feedback and exit commands it calls.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;

public interface PaymentAckView extends BaseView {

    /**
     * Emits once per tap on the end-of-transaction control.
     */
    Observable<Void> end();

    void showAmount(String amount);

    void showCardInfo(String cardFullname, String label);

    /**
     * Emits once per tap on the failed-payment link.
     */
    Observable<Void> failedLinkClicks();

    void playSound();

    void showInformation();

    void terminate();

    void vibrate2();
}
