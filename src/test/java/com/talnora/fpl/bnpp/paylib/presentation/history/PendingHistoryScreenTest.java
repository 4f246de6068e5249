/*
 * Tests the pending-history screen inside SdkScreenHost, which is started with true and a JSON
 * array of transfers. Its static helpers go from the first shown screen, a TransferFailedFragment,
 * through its close button to the payments home and then to its history. They also wait until the
 * pending list or its empty text appears. CancelTransferConfirmationTest reuses these helpers and
 * ONE_TRANSFER. The tests check the title, the recorded action, the visibilities and the listed
 * transfer, then open that transfer's detail.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.base.SdkScreenHost;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingDetailFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferFailedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With the host's redesign flag on, the payments home's history opens the pending transfers: the user sees them
 * (or the pending empty text) and taps one to open its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingHistoryScreenTest {

    /**
     * A single PENDING transfer with id t1 and an amount of 15.5, also used by
     * CancelTransferConfirmationTest.
     */
    static final String ONE_TRANSFER = "[{\"id\":\"t1\",\"state\":\"PENDING\",\"creationDate\":\"2026-12-01T10:00:00Z\","
            + "\"label\":\"Dinner\",\"payerIdType\":\"IBAN\",\"payerIdValue\":\"FR76\",\"maskedPayerIban\":\"FR76****1234\","
            + "\"payeeIdType\":\"PHONE\",\"payeeIdValue\":\"0612345678\",\"payeeLabel\":\"Jean\",\"amount\":15.5,"
            + "\"currency\":\"EUR\",\"parameters\":{}}]";

    private final Context context = RuntimeEnvironment.getApplication();
    private final SdkScreenHost sdk = new SdkScreenHost();

    @After
    public void tearDown() throws Exception {
        sdk.stop();
    }

    /** Opens the payments home, then its history, as the user does. */
    static HistoryPendingFragment openPendingHistory(SdkScreenHost sdk) {
        ((TransferFailedFragment) sdk.shown()).closeButton.performClick();
        // The cast only succeeds if the close click has replaced the failed-transfer screen with
        // the payments home.
        HomeEnrolledFragment home = (HomeEnrolledFragment) sdk.shown();
        home.historyLayout.performClick();
        // Fails here, naming the shown fragment, if the history click opened some other screen.
        assertTrue(String.valueOf(sdk.shown()), sdk.shown() instanceof HistoryPendingFragment);
        return (HistoryPendingFragment) sdk.shown();
    }

    /** Waits until the list or its empty text is shown. */
    static void waitLoaded(HistoryPendingFragment pending) {
        // The condition becomes true once the adapter holds a section or the empty text has
        // content; SdkScreenHost.waitUntil decides how long it keeps checking.
        SdkScreenHost.waitUntil(() -> !pending.adapter.sections.isEmpty() || pending.emptyView.getText().length() > 0);
    }

    @Test
    public void thePendingTransferIsListedAndTappingItOpensItsDetail() throws Exception {
        sdk.start(true, ONE_TRANSFER);
        HistoryPendingFragment pending = openPendingHistory(sdk);
        PendingHistoryScreenTest.waitLoaded(pending);

        // The host's toolbar title is the history title once the pending list is open.
        assertEquals(context.getString(R.string.paylib__toolbar_title_history), sdk.host.title.getText().toString());
        // Opening the history records this action in the host's action list.
        assertTrue(sdk.actions.toString(), sdk.actions.contains("Paiement/paylib/historique"));
        // The host's asked list is the failure message, to help explain an empty text shown by
        // mistake.
        assertEquals(sdk.asked.toString(), View.GONE, pending.emptyView.getVisibility());
        assertEquals(View.VISIBLE, pending.historyRecyclerView.getVisibility());
        assertEquals("t1", pending.adapter.sections.get(0).second.get(0).getId());

        // Calls the presenter directly with the listed transfer, as a tap on its row would.
        pending.presenter.onOperationClick(pending.adapter.sections.get(0).second.get(0));
        assertTrue(String.valueOf(sdk.shown()), sdk.shown() instanceof HistoryPendingDetailFragment);
    }

    @Test
    public void noPendingTransferShowsThePendingEmptyText() throws Exception {
        // An empty array loads no sections, so waitLoaded returns once the empty text is set.
        sdk.start(true, "[]");
        HistoryPendingFragment pending = openPendingHistory(sdk);
        PendingHistoryScreenTest.waitLoaded(pending);

        assertEquals(View.VISIBLE, pending.emptyView.getVisibility());
        assertEquals(context.getString(R.string.paylib__history_pending_no_operations), pending.emptyView.getText().toString());
    }
}
