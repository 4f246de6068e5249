package com.talnora.fpl.bnpp.paylib.presentation.migration;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibSessionChecker;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.HomePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.HomeView;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationIncentivePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationIncentiveView;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.NoCardActivePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.NoCardActiveView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Payments home, wallet to migrate: a wallet without a session here shows the migration incentive, whose button
 * opens the key pass; an enrolled wallet without an active card shows "no active card", whose button opens the cards.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationScreensTest {

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    private final List<Object> shown = new CopyOnWriteArrayList<>();
    /**
     * Only the tags passed to the host's onNavigate are kept; the bundle is ignored.
     */
    private final List<Integer> navigations = new CopyOnWriteArrayList<>();
    /**
     * Serves both follow-up views. onNext(null) stands for one button press and reaches only
     * presenters already subscribed.
     */
    private final PublishSubject<Void> clicks = PublishSubject.create();
    private final FragmentListener host = new FragmentListener() {
        @Override public void onMessage(String message) { }
        @Override public void onNavigate(int tag, Bundle args) { navigations.add(tag); }
        @Override public void onAction(String action) { }
    };

    /** Opens the payments home on the given eligibility answer, the settings saying whether the SDK is enabled and ready. */
    private void openHome(boolean enabled, boolean ready, String answer) {
        // Clears the shared manager first, so this test's settings are the ones installed rather
        // than a previous test's.
        PaylibManager.instance = null;
        PaylibSettings settings = (PaylibSettings) Proxy.newProxyInstance(PaylibSettings.class.getClassLoader(),
                new Class<?>[]{PaylibSettings.class}, (proxy, method, args) -> {
                    // Only getEnabled and isReady are answered from the arguments. Any other
                    // boolean method reads false and any other method returns null.
                    switch (method.getName()) {
                        case "getEnabled": return enabled;
                        case "isReady": return ready;
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        PaylibManager.getInstance().setSettings(settings);
        EligibilityResponse eligibility = GSON.fromJson(answer, EligibilityResponse.class);
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> Observable.just(eligibility));
        Context app = RuntimeEnvironment.getApplication();
        PreferencesStore store = new PreferencesStore(app.getSharedPreferences("paylib", Context.MODE_PRIVATE));
        // The session checker and the eligibility service share one store, and the checker reads
        // the settings through a supplier.
        EligibilityService service = new EligibilityService(api, new PaylibSessionChecker(() -> settings, store), store);
        // The host is handed over lazily as a supplier, and the same `api` backs both the
        // eligibility and the card eligibility services.
        HomePresenter home = new HomePresenter(service, new ErrorMessageMapper(app), () -> host, app,
                new CardEligibilityService(api, service));
        home.attachView(new HomeView() {
            @Override public void showEligibility(EligibilityResponse e) { shown.add("eligibility"); }
            @Override public void showPhoneMismatch() { shown.add("migration failed"); }
            @Override public void showErrorMessage(String msg) { shown.add("error " + msg); }
            @Override public void showAccountBlocked() { shown.add("migration incentive"); }
            @Override public void showTermsAccepted() { shown.add("no active card"); }
            @Override public void showStep(int step) { shown.add("step " + step); }
            @Override public void showEnrolled() { shown.add("enrolled"); }
            @Override public void showPopup(PopupModel model) { shown.add(model.getContent()); }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        });
        // The wait below stops at the first recorded view call or after 5 s. The extra idle after
        // it lets callbacks posted just after the first one, such as "no active card" after
        // "enrolled", run before the assertions.
        home.checkEligibility(false);
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aWalletWithoutSessionShowsTheIncentiveWhoseButtonOpensTheKeyPass() {
        // Enabled but not ready, so there is no session here, and walletExist is "true"; the home
        // answers with the incentive screen.
        openHome(true, false, "{\"user\":{\"userId\":\"u1\"},\"cards\":[],\"walletExist\":\"true\"}");
        assertEquals("[migration incentive]", shown.toString());

        // The incentive presenter also takes the host lazily. Its click is expected to navigate
        // with tag 102.
        new MigrationIncentivePresenter(() -> host).attachView(new MigrationIncentiveView() {
            @Override public Observable<Void> activateClicks() { return clicks; }
            @Override public void showPopup(PopupModel model) { }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        });
        clicks.onNext(null);

        assertEquals("[102]", navigations.toString());
    }

    @Test
    public void anEnrolledWalletWithoutActiveCardShowsNoActiveCardWhoseButtonOpensTheCards() {
        // The only card has status "opposed", so the wallet holds no active card.
        String opposedCard = "{\"cardId\":\"c1\",\"personalLabel\":\"P\",\"cardLabel\":\"L\",\"genericLabel\":\"G\","
                + "\"cypheredAccountNumber\":\"A\",\"cardType\":\"T\",\"debitType\":\"D\",\"cardVisual\":\"V\",\"css\":\"C\","
                + "\"expirationDate\":\"12/2030\",\"supportTypeAccount\":\"S\",\"supportAccount\":\"S\","
                + "\"cypheredSupportType\":\"****1111\",\"selected\":true,\"preferential\":true,\"status\":\"opposed\","
                + "\"hceVisualCode\":\"H\"}";
        // Disabled but ready, with wallet status "008"; the home reports "enrolled" and then "no
        // active card".
        openHome(false, true, "{\"user\":{\"userId\":\"u1\"},\"cards\":[" + opposedCard + "],"
                + "\"walletInfo\":{\"statusCode\":\"008\"},\"walletExist\":\"true\"}");
        assertEquals("[enrolled, no active card]", shown.toString());

        NoCardActivePresenter noCard = new NoCardActivePresenter();
        noCard.attachView(new NoCardActiveView() {
            @Override public Observable<Void> discoverOrCloseClicks() { return clicks; }
            @Override public void navigateToManageCards() { shown.add("manage cards"); }
            @Override public void showPopup(PopupModel model) { }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        });
        // This subscribes the presenter to `clicks`. A click pushed before it would be lost, since
        // a PublishSubject does not replay.
        noCard.observeDiscoverClicks();
        clicks.onNext(null);

        assertEquals("[enrolled, no active card, manage cards]", shown.toString());
    }
}
