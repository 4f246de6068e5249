/*
 * Tests TransactionHistoryPresenter over a proxied wallet API and over a transfer service built by
 * PendingTransfersTest.transferService from the given transfers. The proxy's getTransactionHistory
 * answers one card payment parsed from HISTORY, and every other call answers a null eligibility.
 * The view stub appends a label, a day list or a total to shown for each callback, so each test
 * waits for a count of entries and then reads them by position. The pending transfers decide the
 * total passed with the transactions, which is null when there are none.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PTransfer;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.model.Transaction;
import com.talnora.fpl.bnpp.paylib.domain.services.TransactionHistoryService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.history.model.HistoryTotalModel;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.TransactionHistoryPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.TransactionHistoryView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

/** History tab: see the card payments by day with the total of the transfers still pending, and filter them. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest {

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();
    /**
     * The first test expects this payment as an amount of -12.5, so its value of 1250 ends up in
     * the Transaction divided by 100 and with a negative sign.
     */
    private static final String HISTORY = "{\"groups\":{\"profiles\":["
            + "{\"name\":\"VAD\",\"title\":\"Shop\",\"card\":{\"number\":\"r1\"},\"address\":{\"cardNumber\":\"4970123412345678\"},"
            + "\"limit\":{\"status\":\"00\"},\"amount\":{\"value\":1250,\"currency\":\"EUR\",\"code\":\"2\",\"label\":\"Mon Dec 14 10:00:00 UTC 2026\"}}"
            + "]}}";

    private final List<Object> shown = new CopyOnWriteArrayList<>();

    private TransactionHistoryPresenter presenter(List<P2PTransfer> transfers) {
        // transferService takes its answer wrapped in a one-element array.
        List<P2PTransfer>[] answer = new List[]{transfers};
        final CustomerProfile profile = GSON.fromJson(HISTORY, CustomerProfile.class);
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> method.getName().equals("getTransactionHistory")
                        ? Observable.just(profile) : Observable.just((EligibilityResponse) null));
        // The same proxy serves the history service and is also passed to the presenter itself.
        TransactionHistoryPresenter presenter = new TransactionHistoryPresenter(
                new TransactionHistoryService(api, PendingTransfersTest.transferService(new ArrayList<>(), answer)),
                api, new ErrorMessageMapper(RuntimeEnvironment.getApplication()));
        presenter.attachView(new TransactionHistoryView() {
            @Override public void retryLoading() { shown.add("retry"); }
            // The day groups are recorded as the list itself, so a test can cast it back and read
            // the amounts.
            @Override public void showTransactions(List<Pair<Date, List<Transaction>>> transactions) { shown.add(transactions); }
            @Override public void showContent() { shown.add("content"); }
            @Override public void showFilterScreen() { shown.add("filters"); }
            @Override public void setEmptyState(boolean state) { shown.add("empty " + state); }
            // Each call adds two entries, the days and then the total or "no pending", so this one
            // callback fills two positions in shown.
            @Override public void showFilteredTransactions(List<Pair<Date, List<Transaction>>> transactions, HistoryTotalModel totals) {
                shown.add(transactions);
                shown.add(totals == null ? "no pending" : totals);
            }
            @Override public void setFilterApplied(boolean state) { shown.add("filtered " + state); }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        return presenter;
    }

    /**
     * Pumps the main looper and yields until shown has count entries or five seconds pass, without
     * failing on timeout.
     */
    private void waitFor(int count) {
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void paymentsAndPendingTotalAreShown() {
        long now = System.currentTimeMillis();
        // Two PENDING transfers of 15.50 and 4.50 and one PAID transfer of 100; the expected total
        // is 15.50 + 4.50 = 20 over 2 operations, so the PAID transfer is left out.
        presenter(Arrays.asList(PendingTransfersTest.transfer("t1", "PENDING", now, "15.50"),
                PendingTransfersTest.transfer("t2", "PENDING", now, "4.50"),
                PendingTransfersTest.transfer("t3", "PAID", now, "100"))).loadTransactions();
        waitFor(6);

        // The first four entries come before the days at index 4 and the total at index 5.
        assertEquals(Arrays.asList("loading", "content", "hide", "empty false"), shown.subList(0, 4));
        List<Pair<Date, List<Transaction>>> days = (List<Pair<Date, List<Transaction>>>) shown.get(4);
        // The amount is a double, so it is compared within 0.001.
        assertEquals(-12.5, days.get(0).second.get(0).getAmount(), 0.001);
        HistoryTotalModel pending = (HistoryTotalModel) shown.get(5);
        assertEquals(2, pending.getOperationNumber());
        // compareTo is used instead of equals, so 20 matches a sum such as 20.00 whatever its
        // scale.
        assertEquals(0, pending.getTotalAmount().value().compareTo(new java.math.BigDecimal("20")));
    }

    @Test
    public void noPendingTransferHidesThePendingHeader() {
        // With no transfers the total is null, which the stub records as "no pending" at index 5.
        presenter(new ArrayList<>()).loadTransactions();
        waitFor(6);
        assertEquals("no pending", shown.get(5));
    }

    @Test
    public void transfersFilterWithOnlyPendingTransfersIsNotEmptyButOtherFiltersAre() {
        long now = System.currentTimeMillis();
        List<P2PTransfer> pending = Arrays.asList(PendingTransfersTest.transfer("t1", "PENDING", now, "15.50"));
        // Filter 1 keeps the single pending transfer, so the empty state is false and the filter
        // is marked as applied.
        presenter(pending).filterTransactions(1);
        waitFor(5);
        assertEquals(Arrays.asList("loading", "hide", "empty false"), shown.subList(0, 3));
        assertEquals("filtered true", shown.get(4));

        // The second presenter writes into the same shown list, so the list is emptied first and
        // read again from index 0.
        shown.clear();
        // Filter 3 leaves nothing for this one pending transfer, so the third entry reports an
        // empty state of true.
        presenter(pending).filterTransactions(3);
        waitFor(5);
        assertEquals("empty true", shown.get(2));
    }
}
