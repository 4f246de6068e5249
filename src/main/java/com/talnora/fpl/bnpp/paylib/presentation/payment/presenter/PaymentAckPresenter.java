/*
 * Drives the payment acknowledgement screen. When a view attaches, the presenter subscribes to its
 * close and failed-link click streams. A first display shows the amount and card and may play a
 * sound or vibrate, depending on stored preference flags; a restored display only shows the data.
 * Closing sets a stored flag before the view terminates. Tracking records the request-sent page
 * and then clears the helper's amount.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.presenter;

import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import rx.functions.Action1;

/**
 * Presenter for the acknowledgement view; reads and writes the payment preference flags through
 * the injected store.
 */
public class PaymentAckPresenter extends BasePresenter<PaymentAckView> {

    /**
     * Source of the sound, vibration and end-of-transaction flags; it is read on first
     * presentation and written when the user closes.
     */
    public final PreferencesStore paymentData;

    /**
     * Last amount shown, kept whether the payment was presented for the first time or restored.
     */
    public String amount;

    public PaymentAckPresenter(PreferencesStore paymentData) {
        this.paymentData = paymentData;
    }

    @Override public void attachView(final PaymentAckView view) {
        super.attachView(view);
/**
 * on clic bouton_fin_transaction ___ Boolean = true
 */

        subscriptions.add(view.end().subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                // The flag is written before the view is told to terminate, so it is already
                // stored when the screen goes away.
                paymentData.setFlagThree(true);
                view.terminate();
            }
        }));
        subscriptions.add(view.failedLinkClicks().subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                // The failed-link tap only opens an information popup; it changes no stored state.
                view.showInformation();
            }
        }));
    }

    public void presentPayment(String amount, String cardFullname, String label) {
        // Returns silently when no view is attached, so nothing is stored or shown and no sound or
        // vibration is triggered.
        if (view == null) {
            return;
        }

        this.amount = amount;

        view.showAmount(amount);
        view.showCardInfo(cardFullname, label);

        /**
         * Active sound
         * Vibrate sound
         */
        if (paymentData.isFlagOne()) {
            // Sound and vibration are checked independently: both, one or neither can fire.
            view.playSound();
        }
        if (paymentData.isFlagTwo()) {
            view.vibrate2();
        }
    }

    /**
     * Sends the request-sent page event, asking for the amount to be included.
     */
    public void trackRequestSent() {
        helper.createPageTracker("Paiement/paylib/sans contact/demande de paiement transmise")
                .withSendAmount(true)
                .track();
        // The helper's amount is cleared only after the page is tracked.
        helper.setAmount(null);
    }

    /**
     * Same display path as presentPayment but without sound or vibration, so a restored screen
     * does not signal the payment a second time.
     */
    public void restorePayment(String amount, String cardFullname, String label) {
        if (view == null) {
            return;
        }

        this.amount = amount;

        view.showAmount(amount);
        view.showCardInfo(cardFullname, label);
    }

}
