/*
 * Drives the pending-transfer detail presenter through a cancel, then checks what its view was
 * told and which P2P API calls the transfer service made. The cancel helper builds the service
 * from the pending-list test's fixtures, so the recorded call strings come from there, and so does
 * the failure: a null answer list makes every API call other than login fail. Each test reads the
 * two recording lists once the helper has pumped the main looper until three view callbacks
 * arrived or five seconds passed.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PTransfer;
import com.talnora.fpl.bnpp.paylib.domain.model.OperationModel;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransferPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransferView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.functions.Action1;

/** Pending transfer detail: cancel the transfer; the server is asked to delete it and the pending list is reloaded. */
@RunWith(RobolectricTestRunner.class)
public class PendingTransferCancelTest {

    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Every view callback in order: strings for the plain ones, and the PopupModel object itself
     * for popups, so the failure test can check its type.
     */
    private final List<Object> shown = new CopyOnWriteArrayList<>();
    private final P2PTransfer pending = PendingTransfersTest.transfer("t1", "PENDING", System.currentTimeMillis(), "15.50");

    /**
     * Opens the detail on the pending transfer and cancels it. A null answer makes the delete
     * fail; otherwise the delete answers the list's first transfer. The service is returned so the
     * test can query it afterwards.
     */
    private P2PTransferService cancel(List<P2PTransfer> answer) {
        P2PTransferService service = PendingTransfersTest.transferService(asked, new List[]{answer});
        PendingTransferPresenter presenter = new PendingTransferPresenter(service,
                new ErrorMessageMapper(RuntimeEnvironment.getApplication()), null);
        presenter.attachView(new PendingTransferView() {
            @Override public Observable<Void> getRemindClicks() { return Observable.never(); }
            @Override public Observable<Void> getCancelClicks() { return Observable.never(); }
            @Override public Action1<Void> getRemindAction() { return v -> shown.add("remind"); }
            @Override public void showBeneficiaryNotRegistered(String payeeName) { shown.add("not registered"); }
            @Override public void showReminderSuccess(String payeeName, String amount, String label) { shown.add("reminded"); }
            @Override public void showCancelSuccess() { shown.add("cancelled"); }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        presenter.setOperation(OperationModel.fromTransfer(pending));
        presenter.cancelTransaction();
        // Pump until loading, the outcome and hide (three entries) have arrived, giving up after
        // five seconds so a stuck call fails on the assertions instead of hanging.
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        return service;
    }

    @Test
    public void cancelDeletesTheTransferAndReloadsThePendingList() {
        P2PTransferService service = cancel(Collections.singletonList(pending));

        assertEquals("[loading, cancelled, hide]", shown.toString());
        // The delete carries the transfer id and the bearer token that the fake login returned.
        assertEquals("[deleteTransfer [t1, Bearer tok]]", asked.toString());

        // Two summary queries after the cancel add only one getTransfers call: the first goes to
        // the API and the second is answered without it.
        service.getPendingSummary().toBlocking().value();
        service.getPendingSummary().toBlocking().value();
        assertEquals(2, asked.size());
        assertTrue(asked.get(1), asked.get(1).startsWith("getTransfers"));
    }

    @Test
    public void failedCancelShowsAPopup() {
        cancel(null);

        // The popup comes after hide, so loading is dismissed before the error shows.
        assertEquals("loading", shown.get(0));
        assertEquals("hide", shown.get(1));
        assertTrue(shown.get(2) instanceof PopupModel);
    }
}
