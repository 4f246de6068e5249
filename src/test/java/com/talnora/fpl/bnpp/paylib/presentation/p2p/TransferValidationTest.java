/*
 * Drives P2PTransferValidationPresenter through the real P2PTransferService, with proxy network
 * interfaces and an anonymous view. validate stores a current user, builds the fakes, attaches the
 * view, calls validateTransfer("t9") and then idles the main looper until the answers land or 5 s
 * pass. The tests then fire confirms and compare the ordered view log; wired counts how often the
 * view is asked for a confirm action.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthLoginResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PTransfer;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.FavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.domain.services.AuthService;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.domain.services.StoredDataExpiryChecker;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.history.PendingTransfersTest;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferValidationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferValidationView;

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

/** P2P: confirm a transfer; the server validates it and the confirm button opens the result (or the favorite bank offer). */
@RunWith(RobolectricTestRunner.class)
public class TransferValidationTest {

    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    /**
     * View output in order; the Action1s returned below add "result" or "favorite offer" only when
     * they are invoked.
     */
    private final List<String> shown = new CopyOnWriteArrayList<>();
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * One entry each time the presenter asks the view for a confirm action, whether or not that
     * action ever runs.
     */
    private final List<String> wired = new CopyOnWriteArrayList<>();
    /**
     * onNext(null) simulates a tap on the confirm button.
     */
    private final PublishSubject<Void> confirms = PublishSubject.create();

    private void validate(boolean validated, boolean phoneIsFavorite) {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("paylib", Context.MODE_PRIVATE);
        // A current user id is written into the same "paylib" preferences that the expiry checker
        // receives through PreferencesStore.
        preferences.edit().putString("CURRENT_USER_ID", "u1").apply();
        P2PTransfer transfer = PendingTransfersTest.transfer("t9", "TO_PAY", System.currentTimeMillis(), "30");
        P2PApi api = (P2PApi) Proxy.newProxyInstance(P2PApi.class.getClassLoader(), new Class<?>[]{P2PApi.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "login":
                            return Observable.just(GSON.fromJson("{\"accessToken\":\"tok\"}", AuthLoginResponse.class));
                        case "validateTransfer":
                            // The expected line "validate t9 Bearer tok" shows args[0] is the
                            // transfer id and args[1] the header built from the login token.
                            asked.add("validate " + args[0] + " " + args[1]);
                            // validated false makes validation fail, which the refused test
                            // expects to end in showError.
                            return validated ? Observable.just(transfer) : Observable.error(new RuntimeException("refused"));
                        default:
                            // Every other P2PApi call answers the favorite bank status, with
                            // UserPhoneNumber1FavoriteStatus set to phoneIsFavorite.
                            return Observable.just(GSON.fromJson("{\"UserPhoneNumber1FavoriteStatus\":" + phoneIsFavorite + "}",
                                    FavoriteBankResponse.class));
                    }
                });
        MPaiementApi config = (MPaiementApi) Proxy.newProxyInstance(MPaiementApi.class.getClassLoader(),
                new Class<?>[]{MPaiementApi.class}, (proxy, method, args) -> Observable.just(null));
        // No eligibility service and no limits are given, since validation is the only flow these
        // tests use.
        P2PTransferValidationPresenter presenter = new P2PTransferValidationPresenter(
                new P2PTransferService(api, new AuthService(api, config), null, config, null),
                new StoredDataExpiryChecker(new PreferencesStore(preferences)));
        presenter.attachView(new P2PTransferValidationView() {
            @Override public Observable<Void> confirmClicks() { return confirms; }
            @Override public void showError() { shown.add("error"); }
            @Override public Action1<Void> showValidationResult() { wired.add("result"); return v -> shown.add("result"); }
            @Override public Action1<Void> showFavoriteResult() { wired.add("favorite"); return v -> shown.add("favorite offer"); }
            @Override public void showPopup(PopupModel model) { shown.add("popup"); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        presenter.validateTransfer("t9");
        long deadline = System.currentTimeMillis() + 5000;
        // the transfer answer and the favorite bank answer (which wires the confirm button again) both land
        while ((shown.size() < 2 || wired.size() < 2) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void aValidatedTransferLeadsToTheResult() {
        validate(true, true);
        // Fired after validate has returned, so the tap reaches whichever action is wired at that
        // point.
        confirms.onNext(null);

        assertEquals("[validate t9 Bearer tok]", asked.toString());
        assertEquals("[loading, hide, result]", shown.toString());
    }

    @Test
    public void aPhoneNotYetFavoriteIsOfferedTheFavoriteBankScreen() {
        // A false favorite status is the case where the favorite bank screen must be offered.
        validate(true, false);
        confirms.onNext(null);

        // the favorite bank answer replaces the first wiring, so only the offer is asked for
        assertEquals("[loading, hide, favorite offer]", shown.toString());
    }

    @Test
    public void aRefusedTransferShowsTheError() {
        validate(false, true);
        // No tap is needed: the error follows the loading pair straight away.
        assertEquals("[loading, hide, error]", shown.toString());
    }
}
