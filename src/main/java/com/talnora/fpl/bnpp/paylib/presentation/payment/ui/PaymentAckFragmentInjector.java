/*
 * Static helper that stores a given PaymentAckPresenter in a PaymentAckFragment's presenter field,
 * for an injection component to call.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PaymentAckPresenter;

public final class PaymentAckFragmentInjector {

    public static void injectPresenter(PaymentAckFragment instance, PaymentAckPresenter presenter) {
        instance.presenter = presenter;
    }

}
