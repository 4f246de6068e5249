/*
 * Drives the pending-transfer detail presenter's remind and cancel buttons over a real contact
 * service whose P2P API is a reflection proxy. open builds the presenter, attaches a view whose
 * click streams are subjects the tests push into, and sets the operation to a pending transfer.
 * remind then emits one remind click and pumps the main looper until three view callbacks have
 * arrived. The proxy answers login with a token. Any other call gets a contact list carrying the
 * status given to open and the number in answeredNumber, or an error when that status is null.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthContactResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthLoginResponse;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.domain.model.OperationModel;
import com.talnora.fpl.bnpp.paylib.domain.services.AuthService;
import com.talnora.fpl.bnpp.paylib.domain.services.ContactService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransferPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransferView;

import java.lang.reflect.Proxy;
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

/** Pending transfer detail: remind the payee; the server says whether the payee's phone is registered for P2P. */
@RunWith(RobolectricTestRunner.class)
public class PendingTransferReminderTest {

    /**
     * Gson with the SDK's type adapter factory registered, used to turn the fake JSON answers into
     * the response classes.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    private final List<String> asked = new CopyOnWriteArrayList<>();
    private final List<Object> shown = new CopyOnWriteArrayList<>();
    private final PublishSubject<Void> remindClicks = PublishSubject.create();
    private final PublishSubject<Void> cancelClicks = PublishSubject.create();
    /**
     * The phone number the fake contact check reports; one test sets a different number before
     * open so that the answer names a number other than the payee's.
     */
    private String answeredNumber = "+33612345678";

    /** The detail's presenter; the contact check answers `status` for the payee's phone, or fails when it is null. */
    private void open(String status) {
        P2PApi api = (P2PApi) Proxy.newProxyInstance(P2PApi.class.getClassLoader(), new Class<?>[]{P2PApi.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("login")) {
                        return Observable.just(GSON.fromJson("{\"accessToken\":\"tok\"}", AuthLoginResponse.class));
                    }
                    // Only the first two arguments are recorded; the registered-payee test expects
                    // the number among them and the bearer header last.
                    asked.add(method.getName() + " " + args[0] + " " + args[1]);
                    return status == null ? Observable.error(new RuntimeException("down"))
                            : Observable.just(GSON.fromJson("{\"contacts\":[{\"typeId\":\"PHONE\",\"valueId\":\"" + answeredNumber + "\","
                            + "\"p2pPayeeStatus\":\"" + status + "\"}]}", AuthContactResponse.class));
                });
        // Configuration API whose every call answers a single null; here it is only used to build
        // AuthService.
        MPaiementApi config = (MPaiementApi) Proxy.newProxyInstance(MPaiementApi.class.getClassLoader(),
                new Class<?>[]{MPaiementApi.class}, (proxy, method, args) -> Observable.just(null));
        PendingTransferPresenter presenter = new PendingTransferPresenter(null,
                new ErrorMessageMapper(RuntimeEnvironment.getApplication()),
                new ContactService(null, PhoneNumberUtil.getInstance(), api, new AuthService(api, config)));
        presenter.attachView(new PendingTransferView() {
            @Override public Observable<Void> getRemindClicks() { return remindClicks; }
            @Override public Observable<Void> getCancelClicks() { return cancelClicks; }
            // The cancel test expects this action to run on a cancel click, which is why its entry
            // reads "confirm cancel".
            @Override public Action1<Void> getRemindAction() { return v -> shown.add("confirm cancel"); }
            @Override public void showBeneficiaryNotRegistered(String payeeName) { shown.add("not registered " + payeeName); }
            @Override public void showReminderSuccess(String payeeName, String amount, String label) {
                shown.add("reminded " + payeeName + " " + amount + " " + label);
            }
            @Override public void showCancelSuccess() { shown.add("cancelled"); }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        presenter.setOperation(OperationModel.fromTransfer(
                PendingTransfersTest.transfer("t1", "PENDING", System.currentTimeMillis(), "15.50")));
        ShadowLooper.idleMainLooper();
    }

    /**
     * One remind click, then pumping until loading, hide and the outcome (three entries) arrive or
     * five seconds pass.
     */
    private void remind() {
        remindClicks.onNext(null);
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void aRegisteredPayeeIsReminded() {
        open("KNOWN");
        remind();

        // The payee is shown by their phone in national format, the amount "15.50" comes out as
        // 15.5, and the transfer's label follows.
        assertEquals("[loading, hide, reminded 06 12 34 56 78 15.5 Dinner]", shown.toString());
        // Exactly one contact request, carrying the payee's number in international form and
        // ending with the bearer header from the fake login.
        assertEquals(1, asked.size());
        assertTrue(asked.get(0), asked.get(0).startsWith("createContact") && asked.get(0).contains("+33612345678")
                && asked.get(0).endsWith("Bearer tok"));
    }

    @Test
    public void aPayeeNotRegisteredIsToldSo() {
        open("UNKOWN");
        remind();
        assertEquals("[loading, hide, not registered 06 12 34 56 78]", shown.toString());
    }

    @Test
    public void aFailedCheckCountsAsNotRegistered() {
        // A failing check (null status) gives the same not-registered message as an unregistered
        // payee, not a popup.
        open(null);
        remind();
        assertEquals("[loading, hide, not registered 06 12 34 56 78]", shown.toString());
    }

    @Test
    public void aFailedReminderLeavesTheRemindButtonWorking() {
        // The contact answer now names a number other than the payee's; the test expects that to
        // end in a popup rather than a reminder.
        answeredNumber = "+33699999999";
        open("KNOWN");
        remind();
        // A second click after the failed one must still reach the presenter, so the failure must
        // not end the click subscription.
        remindClicks.onNext(null);
        long deadline = System.currentTimeMillis() + 5000;
        // Six entries: loading, hide and a popup for each of the two clicks.
        while (shown.size() < 6 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals(6, shown.size());
        assertEquals("[loading, hide, loading, hide]", "[" + shown.get(0) + ", " + shown.get(1) + ", "
                + shown.get(3) + ", " + shown.get(4) + "]");
        assertTrue(shown.get(2) instanceof PopupModel);
        assertTrue(shown.get(5) instanceof PopupModel);
    }

    @Test
    public void theCancelButtonFirstAsksForConfirmation() {
        open("KNOWN");
        // The assertions follow the subject's emission without any looper pumping, so the
        // confirmation is shown synchronously and the API proxy must not have been called.
        cancelClicks.onNext(null);
        assertEquals("[confirm cancel]", shown.toString());
        assertEquals("[]", asked.toString());
    }
}
