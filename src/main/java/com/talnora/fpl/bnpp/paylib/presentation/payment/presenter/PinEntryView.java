/*
 * Contract the PIN entry screen offers PinEntryPresenter: a validate click stream, summary
 * display, termination and a validation callback.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;

public interface PinEntryView extends BaseView {
    /**
     * Each emission leads the presenter to track the page and then call onPinValidated.
     */
    Observable<Void> validate();

    void showAmount(String amount);

    void showCardInfo(String cardFullname, String label);

    void terminate();

    /**
     * Sur Validation
     */
    void onPinValidated();
}
