/*
 * Static setters through which an injection component fills PaymentSummaryFragment's
 * keyboardDialogFactory and presenter fields. The fragment requests this injection in onCreate,
 * after super.onCreate.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import com.talnora.fpl.bnpp.paylib.presentation.base.FragmentFactory;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PinEntryPresenter;

public final class PaymentSummaryFragmentInjector {

    public static void injectKeyboardDialogFactory(PaymentSummaryFragment instance, FragmentFactory keyboardDialogFactory) {
        instance.keyboardDialogFactory = keyboardDialogFactory;
    }

    public static void injectPresenter(PaymentSummaryFragment instance, PinEntryPresenter presenter) {
        instance.presenter = presenter;
    }

}
