/*
 * Checks the request-money presenter against a configuration with a minimum of 1, a maximum of 300
 * and a daily limit of 600. Amount edits and form submissions are pushed through PublishSubjects,
 * and every view call is recorded as a label in shown. Tracking labels land in tracked through the
 * helper's second supplier. Tests wait by entry count, since a valid request produces four calls
 * while a refused one never reaches loading.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p;

import static org.junit.Assert.assertEquals;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.P2pForm;
import com.talnora.fpl.bnpp.paylib.presentation.utils.ContextStrings;
import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.RequestMoneyPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.RequestMoneyView;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/** P2P: ask a contact for money; the amount is checked against the limits and the SMS text is prepared. */
@RunWith(RobolectricTestRunner.class)
public class RequestMoneyTest {

    private final List<String> shown = new CopyOnWriteArrayList<>();
    /**
     * The helper's second supplier returns tracked::add, so each tracked label is appended here.
     */
    private final List<String> tracked = new CopyOnWriteArrayList<>();
    private final PublishSubject<BigDecimal> amounts = PublishSubject.create();
    private final PublishSubject<P2pForm> forms = PublishSubject.create();

    private void open() {
        // Limits under test: at least 1 and at most 300 per request. The other values are set as
        // the builder offers them.
        AbstractPaylibConfiguration limits = AbstractPaylibConfiguration.builder().setHceMaxAmountWithoutPin("20")
                .setP2pMinAmount(new BigDecimal("1")).setP2pMaxAmount(new BigDecimal("300"))
                .setP2pMaxDailyAmount(new BigDecimal("600")).setPushToken("t").build();
        // The presenter's first argument is null in these tests.
        RequestMoneyPresenter presenter = new RequestMoneyPresenter(null,
                new OperationBus(), limits,
                new ContextStrings(RuntimeEnvironment.getApplication()));
        // The first and third arguments are null. Only the second supplier is used to collect
        // labels.
        presenter.helper = new TrackingHelper(null, () -> tracked::add, () -> null);
        presenter.attachView(new RequestMoneyView() {
            @Override public Observable<Void> contactsClicks() { return Observable.never(); }
            @Override public void showContactSelected(PaylibContact contact, PaylibPhone phone) { shown.add("contact"); }
            @Override public void showAlert(String error) { shown.add("alert " + error); }
            @Override public Observable<BigDecimal> amountChanges() { return amounts; }
            @Override public Observable<P2pForm> formSubmissions() { return forms; }
            @Override public void showEligibility(String eligibility) { shown.add("eligibility " + eligibility); }
            @Override public void showError(String error) { shown.add("error " + error); }
            @Override public void showAmount(String amount) { shown.add("amount " + amount); }
            // Records whether the P2P SMS template or another template was chosen, followed by the
            // amount and message.
            @Override public void showRequestMoneyMessage(int template, String amount, String message) {
                shown.add((template == R.string.paylib__p2p_request_money_sms_p2p ? "sms p2p " : "sms other ") + amount + " " + message);
            }
            @Override public Observable<Void> parametersClicks() { return Observable.never(); }
            @Override public Action1<Void> parametersAction() { return v -> shown.add("parameters"); }
            @Override public Action1<Void> contactsAction() { return v -> shown.add("contacts"); }
            @Override public void showPopup(PopupModel model) { shown.add("popup"); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
    }

    /**
     * Polls until the given number of entries is recorded, or 5 seconds pass.
     */
    private void waitFor(int count) {
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void aValidRequestPreparesTheSmsText() {
        open();
        // 12.50 lies within 1 to 300, and the recipient flag is true.
        forms.onNext(P2pForm.create(new BigDecimal("12.50"), "0612345678", true, "Jean"));
        waitFor(4);

        // "amount null" means no amount error. The amount is shown as 12,5, with a comma and no
        // trailing zero, and the P2P template is used.
        assertEquals("[amount null, loading, sms p2p 12,5 Jean, hide]", shown.toString());
        // Exactly one tracking label is sent for a valid request.
        assertEquals("[Valider la demande de remboursement]", tracked.toString());
    }

    @Test
    public void aZeroAmountWithDecimalsAsksForAnAmount() {
        open();
        // 0.00 has scale 2, so it is not equal to BigDecimal.ZERO under equals. It is still
        // refused as a missing amount.
        forms.onNext(P2pForm.create(new BigDecimal("0.00"), "0612345678", true, "Jean"));

        // The only entry is the fill-amount message. Nothing is loaded or sent.
        assertEquals("[amount " + RuntimeEnvironment.getApplication().getString(
                R.string.paylib__p2p_request_money_error_please_fill_amount) + "]", shown.toString());
    }

    @Test
    public void amountsOutsideTheLimitsAreRefused() {
        open();
        // 301 exceeds the 300 maximum, so an amount error naming 300 is shown when the amount
        // changes.
        amounts.onNext(new BigDecimal("301"));
        waitFor(1);
        // 0.5 is below the minimum of 1.
        forms.onNext(P2pForm.create(new BigDecimal("0.5"), "0612345678", false, "..."));

        // Two amount errors and nothing else, so no request was prepared.
        assertEquals(2, shown.size());
        assertEquals("amount P2p make transfer error amount too big: 300", shown.get(0));
        // substring(7) strips the "amount " prefix, leaving the too-small message formatted with
        // the minimum of 1.
        assertEquals(RuntimeEnvironment.getApplication().getString(
                R.string.paylib__p2p_make_transfer_error_amount_too_small, new BigDecimal("1")), shown.get(1).substring(7));
    }
}
