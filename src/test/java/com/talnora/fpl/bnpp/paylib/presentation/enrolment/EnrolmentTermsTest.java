/*
 * Tests the terms presenters against a recording view that three subjects drive: the checkbox, the
 * accept clicks and the digital-key clicks. A proxy wallet API records the argument of each
 * activation and transaction-number call and answers success or serverError; every other call gets
 * an eligibility with no cards. AccountService is built over that API and a real SharedPreferences
 * store. open attaches the view and binds a state, and each test then emits events, waits until
 * shown reaches a count, and compares the log.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFRequest2;
import com.talnora.fpl.bnpp.paylib.data.entities.AskAFResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibServiceUrlProvider;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.AccountService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.CguPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.CguView;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.DigitalKeyCguPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.EligibilityCguPresenter;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;

/** Enrolment, terms step: tick the terms to accept them, open the terms document, then activate (or ask the digital key). */
@RunWith(RobolectricTestRunner.class)
public class EnrolmentTermsTest {

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    /**
     * Holds strings for most callbacks but the PopupModel object itself for popups, so tests can
     * read a popup's content and run its action.
     */
    private final List<Object> shown = new CopyOnWriteArrayList<>();
    /**
     * Holds the request argument of each API call, in order: a FormBody for activation and an
     * AskAFRequest2 for a transaction number.
     */
    private final List<Object> sent = new CopyOnWriteArrayList<>();
    private final PublishSubject<Boolean> checkbox = PublishSubject.create();
    private final PublishSubject<Void> accept = PublishSubject.create();
    private final PublishSubject<Void> digitalKey = PublishSubject.create();
    /**
     * When null, both recorded API calls succeed. Tests set or clear it between clicks to
     * alternate a failure and a success.
     */
    private RuntimeException serverError;
    private PaylibSettings settings;
    private AccountService account;

    @Before
    public void setUp() {
        PaylibManager.instance = null;
        // The merchant id is the service base address. The headers map the terms key to a relative
        // path, which the URL provider resolves against that base.
        settings = (PaylibSettings) Proxy.newProxyInstance(PaylibSettings.class.getClassLoader(),
                new Class<?>[]{PaylibSettings.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getEnabled": return Boolean.TRUE;
                        case "getMerchantId": return "https://pay.example.org/";
                        case "getHeaders": return Collections.singletonMap("URL_CG_PAYLIB_MC", "docs/cgu.pdf");
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        PaylibManager.getInstance().setSettings(settings);
        EligibilityResponse eligibility = GSON.fromJson("{\"cards\":[],\"walletExist\":\"false\"}", EligibilityResponse.class);
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> {
                    // Activation answers with a Single and the transaction request with an
                    // Observable, matching the Rx type each caller subscribes to.
                    if (method.getName().equals("activateP2p")) {
                        sent.add(args[0]);
                        return serverError != null ? Single.error(serverError) : Single.just(ResponseBody.create(null, "{}"));
                    }
                    if (method.getName().equals("requestTransactionNumber")) {
                        sent.add(args[0]);
                        return serverError != null ? Observable.error(serverError)
                                : Observable.just(GSON.fromJson("{\"transactionId\":73}", AskAFResponse.class));
                    }
                    return Observable.just(eligibility);
                });
        // The preferences store is backed by the app's private "paylib" SharedPreferences in the
        // Robolectric app.
        account = new AccountService(api, new EligibilityService(api, null, new PreferencesStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE))), null);
    }

    /**
     * Generic so callers keep the concrete presenter type. It installs a tracking helper that logs
     * "track <page>" before attaching the view, then binds the state.
     */
    private <P extends CguPresenter> P open(P presenter, EnrolmentState state) {
        presenter.helper = new TrackingHelper(RuntimeEnvironment.getApplication(), () -> page -> shown.add("track " + page), () -> null);
        presenter.attachView(new CguView() {
            @Override public Observable<Boolean> onCheckboxChanged() { return checkbox; }
            @Override public Observable<Void> onAcceptClicks() { return accept; }
            @Override public Observable<Void> onDigitalKeyClicks() { return digitalKey; }
            @Override public void openCguDocument(String cguFile) { shown.add("open " + cguFile); }
            @Override public void setAcceptEnabled(boolean enabled) { shown.add("accept " + enabled); }
            // Logs both the masked mobile and the state's transaction id, so the test can see what
            // the presenter put into the state.
            @Override public void showDigitalKeyValidation(String maskedMobile, EnrolmentState s) {
                shown.add("digital key " + maskedMobile + " transaction " + s.getIdTransaction());
            }
            @Override public void showEnrolmentSuccess() { shown.add("success"); }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        presenter.bindState(state);
        ShadowLooper.idleMainLooper(); // the activation stream subscribes on the main thread
        return presenter;
    }

    private final List<Integer> navigations = new CopyOnWriteArrayList<>();
    /**
     * Only navigations are recorded. The refusal popup's action is expected to navigate with tag
     * 100.
     */
    private final FragmentListener host = new FragmentListener() {
        @Override public void onMessage(String message) { }
        @Override public void onNavigate(int tag, android.os.Bundle args) { navigations.add(tag); }
        @Override public void onAction(String action) { }
    };

    /**
     * Polls for up to 5 seconds until shown has count entries; a timeout only shows up as a failed
     * assertion.
     */
    private void waitFor(int count) {
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void tickingEnablesAcceptAndTheTermsLinkIsResolvedAgainstTheServiceAddress() {
        ErrorMessageMapper errors = new ErrorMessageMapper(RuntimeEnvironment.getApplication());
        open(new EligibilityCguPresenter(errors, account, () -> null, () -> settings,
                new PaylibServiceUrlProvider(() -> settings)), EnrolmentState.empty());

        // Ticking logs "accept true" and unticking logs "accept false". The accept click then
        // leads to the tracked download and opens the terms document.
        checkbox.onNext(true);
        checkbox.onNext(false);
        accept.onNext(null);
        waitFor(6);

        assertEquals("[accept true, accept false, loading, hide, track Telecharger les CGU de paylib, "
                + "open https://pay.example.org/docs/cgu.pdf]", shown.toString());
    }

    @Test
    public void activationPostsTheOfferAndShowsTheSuccess() {
        ErrorMessageMapper errors = new ErrorMessageMapper(RuntimeEnvironment.getApplication());
        open(new EligibilityCguPresenter(errors, account, () -> null, () -> settings,
                new PaylibServiceUrlProvider(() -> settings)), EnrolmentState.empty());

        // On the eligibility presenter, the digital-key click activates the offer directly.
        digitalKey.onNext(null);
        waitFor(4);

        assertEquals("[loading, hide, hide, success]", shown.toString());
        // Only form fields 1 to 3 are checked; field 0 is not.
        FormBody form = (FormBody) sent.get(0);
        assertEquals("foncCode=210 productId=PRO-0000000000144 offerId=OFF-0000000000165",
                form.name(1) + "=" + form.value(1) + " " + form.name(2) + "=" + form.value(2) + " "
                        + form.name(3) + "=" + form.value(3));
    }

    @Test
    public void aRefusedActivationShowsThePopupWhoseActionLeavesThePaymentsAndTheButtonStillWorks() {
        // Code "E12" from activateP2p. The mapped popup text ends with the origin, a dash and the
        // code: "activateP2p-E12".
        serverError = new BnppServiceException(ServiceError.create("E12", "refused", "activateP2p"));
        ErrorMessageMapper errors = new ErrorMessageMapper(RuntimeEnvironment.getApplication());
        open(new EligibilityCguPresenter(errors, account, () -> host, () -> settings,
                new PaylibServiceUrlProvider(() -> settings)), EnrolmentState.empty());

        digitalKey.onNext(null);
        waitFor(3);

        // loading, hide and then the popup, which is at index 2.
        assertEquals(3, shown.size());
        PopupModel popup = (PopupModel) shown.get(2);
        assertEquals("Err gen unavailable: activateP2p-E12", popup.getContent().toString());
        // The popup's positive action calls the host listener supplied to the presenter, which
        // records tag 100.
        popup.getPositiveAction().run();
        assertEquals("[100]", navigations.toString());

        // The popup dismissed instead, the button still activates.
        serverError = null;
        // A second click after the failure still activates, so the click subscription survived the
        // error. Its four entries follow the three from the first attempt.
        digitalKey.onNext(null);
        waitFor(7);
        assertEquals("[loading, hide, hide, success]", shown.subList(3, 7).toString());
    }

    @Test
    public void theDigitalKeyAsksATransactionForTheEmailAndKeepsListeningAfterAnError() {
        ErrorMessageMapper errors = new ErrorMessageMapper(RuntimeEnvironment.getApplication());
        // The digital-key presenter starts from a state holding the email that its transaction
        // request is expected to carry.
        open(new DigitalKeyCguPresenter(errors, account, () -> null, () -> settings,
                new PaylibServiceUrlProvider(() -> settings)), EnrolmentState.empty().withCredentials("a@b.fr", "pw"));

        // The first click fails with "E5" from askAF, and its popup lands at index 2.
        serverError = new BnppServiceException(ServiceError.create("E5", "down", "askAF"));
        digitalKey.onNext(null);
        waitFor(3);
        serverError = null;
        digitalKey.onNext(null);
        waitFor(7);

        assertEquals("Err gen unavailable: askAF-E5", ((PopupModel) shown.get(2)).getContent().toString());
        // After the failure the second click succeeds, and the transaction id 73 from the answer
        // appears in both fields of the digital-key entry.
        assertEquals("[loading, hide, track Paiement/paylib/inscription/etape 4 validation par cle digitale, "
                + "digital key 73 transaction 73]", shown.subList(3, 7).toString());
        // Index 1 is the successful request; index 0 is the one that failed. It carries the email
        // from the bound credentials and authentication type "04".
        assertEquals("a@b.fr", ((AskAFRequest2) sent.get(1)).email());
        assertEquals("04", ((AskAFRequest2) sent.get(1)).strongAuthenticationType());
    }
}
