/*
 * Walks the host from the payments home through the pending history to one transfer's detail. It
 * triggers that detail's cancel-success screen directly, then clicks close and checks that the
 * host is back on the pending list. The test reuses PendingHistoryScreenTest's one-transfer JSON
 * and its navigation helpers, so changes there also affect this test.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history;

import static org.junit.Assert.assertTrue;

import com.talnora.fpl.bnpp.paylib.presentation.base.SdkScreenHost;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.CancelTransferConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingDetailFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pending transfer was cancelled: its confirmation's close button leads back past the detail to the pending list. */
@RunWith(RobolectricTestRunner.class)
public class CancelTransferConfirmationTest {

    private final SdkScreenHost sdk = new SdkScreenHost();

    @After
    public void tearDown() throws Exception {
        // Each test starts the host itself with its own data, so only the stop is shared.
        sdk.stop();
    }

    @Test
    public void closeGoesBackToThePendingTransfers() throws Exception {
        sdk.start(true, PendingHistoryScreenTest.ONE_TRANSFER);
        HistoryPendingFragment pending = PendingHistoryScreenTest.openPendingHistory(sdk);
        PendingHistoryScreenTest.waitLoaded(pending);
        // Opens the first transfer of the first section, which is the only transfer in
        // ONE_TRANSFER.
        pending.presenter.onOperationClick(pending.adapter.sections.get(0).second.get(0));
        // The cancel presenter calls this once the server cancelled the transfer (see PendingTransferCancelTest).
        ((HistoryPendingDetailFragment) sdk.shown()).showCancelSuccess();
        // The cast fails the test if showCancelSuccess did not replace the shown screen with the
        // confirmation.
        CancelTransferConfirmationFragment confirmation = (CancelTransferConfirmationFragment) sdk.shown();

        confirmation.closeButton.performClick();
        // The shown fragment is the failure message, so a wrong destination, such as the detail
        // screen, is named in the report.
        assertTrue(String.valueOf(sdk.shown()), sdk.shown() instanceof HistoryPendingFragment);
    }
}
