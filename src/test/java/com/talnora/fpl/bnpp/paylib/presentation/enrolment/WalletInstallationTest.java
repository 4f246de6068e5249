/*
 * Runs EnrolmentInstallationPresenter.runInstallation against a real InstallationService,
 * EligibilityService and CardEligibilityService that all share one proxied wallet API. The proxy's
 * createWallet records the card page it is sent and answers either an empty body or the given
 * error. Every other API call answers an eligibility holding a single card. The view stub records
 * each callback in shown, and the steps subject records each progress value, so a test can compare
 * both sequences once install returns. install rebuilds the whole graph for each test and blocks
 * until the first view callback arrives or five seconds pass.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.CardListPage;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.domain.services.InstallationService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.installation.EnrolmentInstallationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.installation.InstallationView;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.subjects.PublishSubject;

/** Enrolment, last step: create the wallet with the chosen cards, showing progress, then success or the error. */
@RunWith(RobolectricTestRunner.class)
public class WalletInstallationTest {

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();
    /**
     * A single card whose id c1 is the one the enrolment state in install selects and marks as
     * favourite.
     */
    private static final String CARD = "{\"cardId\":\"c1\",\"personalLabel\":\"P\",\"cardLabel\":\"L\",\"genericLabel\":\"G\","
            + "\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\",\"cardVisual\":\"V\",\"css\":\"C\","
            + "\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
            + "\"cypheredSupportType\":\"****1111\",\"selected\":true,\"preferential\":true,\"status\":\"active\",\"hceVisualCode\":\"H\"}";

    private final List<Object> shown = new CopyOnWriteArrayList<>();
    /**
     * Values the presenter emits on the steps subject, in emission order.
     */
    private final List<Integer> progress = new CopyOnWriteArrayList<>();
    /**
     * Each card page sent to createWallet, so a test can count the creation calls.
     */
    private final List<CardListPage> created = new CopyOnWriteArrayList<>();

    /**
     * A null createError makes createWallet succeed; any other value makes it fail with that
     * exception.
     */
    private void install(RuntimeException createError) {
        // Clearing the singleton makes getInstance build a fresh manager, so the settings below
        // apply to this test only.
        PaylibManager.instance = null;
        // Same settings proxy as in the P2P test: getEnabled is true, other boolean getters false,
        // all else null.
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.TRUE
                        : method.getReturnType() == boolean.class ? false : null));
        EligibilityResponse eligibility = GSON.fromJson("{\"cards\":[" + CARD + "],\"walletExist\":\"false\","
                + "\"checkKeypass\":true,\"allowDigitalKey\":true}", EligibilityResponse.class);
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> {
                    if (method.getName().equals("createWallet")) {
                        created.add((CardListPage) args[0]);
                        return createError != null ? Observable.error(createError)
                                : Observable.just(ResponseBody.create(null, "{}"));
                    }
                    // Every call other than createWallet, including the eligibility lookups made
                    // by the services, answers the one-card eligibility.
                    return Observable.just(eligibility);
                });
        ErrorMessageMapper errors = new ErrorMessageMapper(RuntimeEnvironment.getApplication());
        EligibilityService eligibilityService = new EligibilityService(api, null, new PreferencesStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE)));
        // InstallationService, CardEligibilityService and the presenter all share the same
        // EligibilityService, and the presenter shares the same ErrorMessageMapper with
        // InstallationService.
        EnrolmentInstallationPresenter presenter = new EnrolmentInstallationPresenter(new InstallationService(api,
                eligibilityService, new CardEligibilityService(api, eligibilityService), errors), eligibilityService, errors);
        presenter.attachView(new InstallationView() {
            // The stub runs the retry at once, so the refusal test records both the service error
            // and whatever that retry leads to.
            @Override public void showServiceError(Runnable onRetry, String name, String code) {
                shown.add("error " + name + " " + code);
                onRetry.run();
            }
            // Unlike a service error, the functional error is recorded without running its retry.
            @Override public void showFunctionalError(Runnable onRetry) { shown.add("functional error"); }
            @Override public void showSuccess() { shown.add("success"); }
            @Override public void showTimeoutError() { shown.add("retry screen"); }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        // The progress subscriber is attached before runInstallation, because a PublishSubject
        // does not replay values emitted earlier.
        PublishSubject<Integer> steps = PublishSubject.create();
        steps.subscribe(progress::add);
        // The state carries credentials, card c1 as both the chosen card and the favourite, and
        // transaction id 42.
        presenter.runInstallation(EnrolmentState.empty().withCredentials("a@b.fr", "secret")
                .withCardsAndFavorite(Arrays.asList("c1"), "c1").withIdTransaction(42), steps);
        // The loop stops at the first recorded callback or after five seconds, and it does not
        // fail on timeout.
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void theWalletIsCreatedWithTheChosenCards() {
        install(null);

        assertEquals("[success]", shown.toString());
        // The three progress values reach 100 only when the creation succeeds.
        assertEquals("[30, 60, 100]", progress.toString());
        // createWallet was called exactly once.
        assertEquals(1, created.size());
    }

    @Test
    public void aRefusedCreationShowsTheServiceErrorAndItsRetry() {
        install(new BnppServiceException(ServiceError.create("E12", "refused", "createWallet")));

        assertEquals(2, shown.size());
        // Only the trailing code E12 is checked, not the name written before it.
        assertTrue(shown.get(0).toString(), shown.get(0).toString().endsWith(" E12"));
        // This second entry follows the retry that the stub runs from showServiceError.
        assertEquals("retry screen", shown.get(1));
        // When the creation fails, progress stops after its first value.
        assertEquals("[30]", progress.toString());
    }
}
