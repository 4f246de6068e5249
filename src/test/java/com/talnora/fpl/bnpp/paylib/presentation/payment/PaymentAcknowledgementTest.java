/*
 * Runs PaymentAckPresenter against a PreferencesStore over real Robolectric shared preferences and
 * an anonymous view that logs every call into shown. The view's end and failedLinkClicks are
 * subjects the tests fire directly. The assertions follow the calls with no looper idling or
 * waiting, so the expected reactions have to happen synchronously on the test thread.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PaymentAckPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PaymentAckView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.subjects.PublishSubject;

/** Contactless payment: the "request sent" screen shows amount and card, rings and vibrates once, and ends the payment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentAcknowledgementTest {

    private final List<String> shown = new ArrayList<>();
    private final PublishSubject<Void> end = PublishSubject.create();
    private final PublishSubject<Void> failedLink = PublishSubject.create();
    /**
     * Uses the same "paylib" file the store wraps, so a value written here before open is visible
     * to the presenter.
     */
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE);
    private final PreferencesStore store = new PreferencesStore(preferences);

    private PaymentAckPresenter open() {
        PaymentAckPresenter presenter = new PaymentAckPresenter(store);
        presenter.attachView(new PaymentAckView() {
            @Override public Observable<Void> end() { return end; }
            @Override public void showAmount(String amount) { shown.add("amount " + amount); }
            @Override public void showCardInfo(String cardFullname, String label) { shown.add("card " + cardFullname + " " + label); }
            @Override public Observable<Void> failedLinkClicks() { return failedLink; }
            @Override public void playSound() { shown.add("sound"); }
            @Override public void showInformation() { shown.add("information"); }
            @Override public void terminate() { shown.add("terminate"); }
            @Override public void vibrate2() { shown.add("vibrate"); }
            @Override public void showPopup(PopupModel model) { shown.add("popup"); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        return presenter;
    }

    @Test
    public void firstDisplayRingsAndVibratesThenEndClosesThePayment() {
        open().presentPayment("12,50 EUR", "Visa ****1111", "Shop");
        // A tap on the failed link is expected to show the information, and end to terminate the
        // screen.
        failedLink.onNext(null);
        end.onNext(null);

        assertEquals("[amount 12,50 EUR, card Visa ****1111 Shop, sound, vibrate, information, terminate]", shown.toString());
        // After this first display the store's flag three must read true.
        assertTrue(store.isFlagThree());
    }

    @Test
    public void silencedSettingsAndRestoredScreensStayQuiet() {
        // With false stored under "a", the first display is expected to vibrate without ringing.
        preferences.edit().putBoolean("a", false).apply();
        PaymentAckPresenter presenter = open();
        presenter.presentPayment("3 EUR", "Visa", "Bakery");
        // Restoring the screen repeats only the amount and the card, with no vibration or sound.
        presenter.restorePayment("3 EUR", "Visa", "Bakery");

        assertEquals("[amount 3 EUR, card Visa Bakery, vibrate, amount 3 EUR, card Visa Bakery]", shown.toString());
    }
}
