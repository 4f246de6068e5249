/*
 * Handles the PIN entry screen. On attach it subscribes to the view's validate stream: each
 * emission first sends a tracking event and then tells the view the PIN is validated. It also
 * shows the payment summary, tracks the recap page and closes the view, each guarded against a
 * missing view where a view call is made.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import rx.functions.Action1;

/**
 * Presenter without injected dependencies; it works only through the attached view and the
 * inherited helper.
 */
public class PinEntryPresenter extends BasePresenter<PinEntryView> {

    public PinEntryPresenter() {
    }

    private void trackPinEntry(Void aVoid) {

        helper.createPageTracker("Paiement/paylib/sans contact/saisie du code  secret pour validation")
                .track();
    }

    @Override public void attachView(final PinEntryView view) {
        super.attachView(view);

        // Captures the presenter so the lambda in doOnNext can call its private tracking method.
        PinEntryPresenter presenter = this;
        // Tracking runs in doOnNext, before the subscriber, so the page event is sent before
        // onPinValidated for every validation.
        subscriptions.add(view.validate()
                .doOnNext(aVoid -> presenter.trackPinEntry(aVoid))
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {
                        view.onPinValidated();
                    }
                })
        );
    }

    public void onPinChanged(String pin) {

    }

    /**
     * Does nothing when no view is attached.
     */
    public void showPaymentInfo(String amount, String cardFullname, String label) {

        if (view == null) {
            return;
        }

        view.showAmount(amount);
        view.showCardInfo(cardFullname, label);
    }

    /**
     * Sends the recap page event with the amount included.
     */
    public void trackRecap() {
        helper.createPageTracker("Paiement/paylib/sans contact/recapitulatif paiement en cours")
                .withSendAmount(true)
                .track();

    }

    /**
     * La fermeture de la fenetre
     */
    public void close() {
        // A missing view makes close a no-op rather than an error.
        if (view == null) {
            return;
        }
        view.terminate();
    }
}
